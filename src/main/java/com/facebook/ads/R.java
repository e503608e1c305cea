package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130903074;
        public static final int adSizes = 2130903075;
        public static final int adUnitId = 2130903076;
        public static final int buttonSize = 2130903114;
        public static final int circleCrop = 2130903127;
        public static final int colorScheme = 2130903144;
        public static final int imageAspectRatio = 2130903225;
        public static final int imageAspectRatioAdjust = 2130903226;
        public static final int layoutManager = 2130903239;
        public static final int reverseLayout = 2130903348;
        public static final int scopeUris = 2130903350;
        public static final int spanCount = 2130903364;
        public static final int stackFromEnd = 2130903370;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034168;
        public static final int common_google_signin_btn_text_dark_default = 2131034169;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034170;
        public static final int common_google_signin_btn_text_dark_focused = 2131034171;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034172;
        public static final int common_google_signin_btn_text_light = 2131034173;
        public static final int common_google_signin_btn_text_light_default = 2131034174;
        public static final int common_google_signin_btn_text_light_disabled = 2131034175;
        public static final int common_google_signin_btn_text_light_focused = 2131034176;
        public static final int common_google_signin_btn_text_light_pressed = 2131034177;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099787;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099788;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099789;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165303;
        public static final int common_google_signin_btn_icon_dark = 2131165304;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165305;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165306;
        public static final int common_google_signin_btn_icon_light = 2131165309;
        public static final int common_google_signin_btn_icon_light_focused = 2131165310;
        public static final int common_google_signin_btn_icon_light_normal = 2131165311;
        public static final int common_google_signin_btn_text_dark = 2131165313;
        public static final int common_google_signin_btn_text_dark_focused = 2131165314;
        public static final int common_google_signin_btn_text_dark_normal = 2131165315;
        public static final int common_google_signin_btn_text_light = 2131165318;
        public static final int common_google_signin_btn_text_light_focused = 2131165319;
        public static final int common_google_signin_btn_text_light_normal = 2131165320;
    }

    public static final class id {
        public static final int adjust_height = 2131230749;
        public static final int adjust_width = 2131230750;
        public static final int auto = 2131230768;
        public static final int center = 2131230777;
        public static final int dark = 2131230796;
        public static final int icon_only = 2131230831;
        public static final int item_touch_helper_previous_elevation = 2131230846;
        public static final int light = 2131230854;
        public static final int none = 2131230890;
        public static final int normal = 2131230891;
        public static final int radio = 2131230905;
        public static final int standard = 2131230953;
        public static final int text = 2131230962;
        public static final int text1 = 2131230963;
        public static final int text2 = 2131230964;
        public static final int toolbar = 2131230979;
        public static final int wide = 2131231011;
        public static final int wrap_content = 2131231015;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296263;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131492899;
        public static final int common_google_play_services_enable_text = 2131492900;
        public static final int common_google_play_services_enable_title = 2131492901;
        public static final int common_google_play_services_install_button = 2131492902;
        public static final int common_google_play_services_install_text = 2131492903;
        public static final int common_google_play_services_install_title = 2131492904;
        public static final int common_google_play_services_notification_ticker = 2131492905;
        public static final int common_google_play_services_unknown_issue = 2131492906;
        public static final int common_google_play_services_unsupported_text = 2131492907;
        public static final int common_google_play_services_update_button = 2131492908;
        public static final int common_google_play_services_update_text = 2131492909;
        public static final int common_google_play_services_update_title = 2131492910;
        public static final int common_google_play_services_updating_text = 2131492911;
        public static final int common_google_play_services_wear_update_text = 2131492912;
        public static final int common_open_on_phone = 2131492913;
        public static final int common_signin_button_text = 2131492914;
        public static final int common_signin_button_text_long = 2131492915;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131558715;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130903074, 2130903075, 2130903076};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130903127, 2130903225, 2130903226};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903239, 2130903348, 2130903364, 2130903370};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {2130903114, 2130903144, 2130903350};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
