/*
 * Lets the user pick a color token with radio buttons, stores it in AppPreferences under colorCode
 * (with isColor set to true), and previews it by tinting tv_olor. On create it inflates its
 * content into the inherited ll_body, applies the Ruda font, and reads the stored preferences to
 * restore the preview color. Each click handler both saves the choice and recolors the preview at
 * once. It also loads a native ad into native_ad_container and destroys that ad in onDestroy.
 * onClear and onSubmit only act on the radio group's checked state and never write preferences.
 */
package com.obravio.liveinternetspedmetr;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class ThemeColorChanger extends BaseActivity {


    /**
     * Content layout inflated in initViews and appended to ll_body.
     */
    View childView;
    RadioGroup rdg;
    RadioButton rd_purple, rb_blue, rd_cyan, rb_indi, rd_def;
    TextView tv_olor;
    Typeface font;
    /**
     * Tokens written under colorCode and compared with equals when restoring; changing a value
     * means previously stored choices match no branch and leave the preview uncolored.
     */
    String col_purple, col_blue, col_cyan, col_indi, col_def;
    String colrCode;
    boolean isColor;
    /**
     * Created in showNativeAd and released in onDestroy; the two layouts are only filled once the
     * ad loads.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs after the base class's onCreate and uses the inherited ll_body and
        // tv_locname.
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // With a null parent the root's layout_* attributes are not applied; the view takes
        // ll_body's defaults when added.
        childView = (getLayoutInflater().inflate(R.layout.activity_theme_cloro_chanfre, null));
        ll_body.addView(childView);
        tv_locname = (TextView) findViewById(R.id.tv_locname);
        tv_locname.setText("Theme Change");
        font = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        rdg = (RadioGroup) findViewById(R.id.rdg);
        rb_blue = (RadioButton) findViewById(R.id.rb_blue);
        rb_indi = (RadioButton) findViewById(R.id.rb_indi);
        tv_olor = (TextView) findViewById(R.id.tv_olor);
        // Only starts an asynchronous load; the ad views are built later in onAdLoaded.
        showNativeAd();
        col_blue =   "col_blue";
        col_indi =   "col_indi" ;
        col_purple =  "col_purple";
        col_cyan = "col_cyan";
        col_def =   "col_def";


        rd_purple = (RadioButton) findViewById(R.id.rd_purple);
        rd_cyan = (RadioButton) findViewById(R.id.rd_cyan);
        rd_def = (RadioButton) findViewById(R.id.rd_def);
        rd_purple.setTypeface(font);
        rb_blue.setTypeface(font);
        rb_indi.setTypeface(font);
        rd_cyan.setTypeface(font);
        rd_def.setTypeface(font);
        tv_locname.setTypeface(font);
        tv_olor.setTypeface(font);
        // Defaults to true, so on first launch the isColor branch runs and finds colorCode empty.
        isColor = AppPreferences.readBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);

        if (isColor) {
            // The colorCode key holds the color token last picked, one of the col_* strings set
            // above.
            colrCode = AppPreferences.readString(ThemeColorChanger.this, AppPreferences.colorCode, "");

            if (colrCode.isEmpty()) {
                tv_olor.setTextColor(getResources().getColor(R.color.colorPrimary));
                setTheme(R.style.AppTheme);

            } else {
                // Example: a stored "col_cyan" selects noti_Cyan; a token matching none of these
                // branches leaves the text color from the layout.
                if (colrCode.equals(col_blue)) {
                    tv_olor.setTextColor(getResources().getColor(R.color.noti_blue));

                } else if (colrCode.equals(col_cyan)) {
                    tv_olor.setTextColor(getResources().getColor(R.color.noti_Cyan));

                } else if (colrCode.equals(col_purple)) {
                    tv_olor.setTextColor(getResources().getColor(R.color.noti_purple));

                } else if (colrCode.equals(col_indi)) {
                    tv_olor.setTextColor(getResources().getColor(R.color.noti_ndigo));

                } else if (colrCode.equals(col_def)) {
                    tv_olor.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        } else {
            // Nothing in this class writes false, so this path needs isColor set false elsewhere.
            tv_olor.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The five handlers differ only in token and color resource; isColor is rewritten as true
        // every time so the restore branch above is taken next launch.
        rb_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.writeBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);
                AppPreferences.writeString(ThemeColorChanger.this, AppPreferences.colorCode, col_blue);
                tv_olor.setTextColor(getResources().getColor(R.color.noti_blue));
            }
        });

        rb_indi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.writeBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);
                AppPreferences.writeString(ThemeColorChanger.this, AppPreferences.colorCode, col_indi);
                tv_olor.setTextColor(getResources().getColor(R.color.noti_ndigo));
            }
        });

        rd_purple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.writeBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);
                AppPreferences.writeString(ThemeColorChanger.this, AppPreferences.colorCode, col_purple);
                tv_olor.setTextColor(getResources().getColor(R.color.noti_purple));
            }
        });
        rd_cyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.writeBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);
                AppPreferences.writeString(ThemeColorChanger.this, AppPreferences.colorCode, col_cyan);

                tv_olor.setTextColor(getResources().getColor(R.color.noti_Cyan));
            }
        });

        rd_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.writeBoolean(ThemeColorChanger.this, AppPreferences.isColor, true);
                AppPreferences.writeString(ThemeColorChanger.this, AppPreferences.colorCode, col_def);
                tv_olor.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    public void onClear(View v) {
        // Unchecks every button in the group; the saved color and preview stay as they are.
        rdg.clearCheck();
    }

    public void onSubmit(View v) {
        // With nothing checked this is -1, and findViewById(-1) returns null, which the guard
        // below catches.
        int selectedId = rdg.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) rdg.findViewById(selectedId);
        // Nothing is checked
        if (radioButton == null) {
            return;
        }
        // Shows the checked button's label only; saving already happened in the click handlers.
        Toast.makeText(this, radioButton.getText(), Toast.LENGTH_SHORT).show();
    }

    private void showNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.fv_nat));
        // Only onAdLoaded does work; load errors, clicks and impressions are ignored, so a failed
        // load leaves the container empty.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(ThemeColorChanger.this);


                // attachToRoot is false so the container's layout params are applied, and the view
                // is then added explicitly.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                ImageView iv_close = (ImageView) adView.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empties the container but keeps nativeAd alive until onDestroy.
                        nativeAdContainer.removeAllViews();

                    }
                });
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                // Download and display the cover image.

                nativeAdMedia.setNativeAd(nativeAd);
                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                // The AdChoices container is looked up on the activity, not inside adView.
                final AdChoicesView adChoicesView = new AdChoicesView(ThemeColorChanger.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and call-to-action button are passed as clickable; the container
                // itself is registered for interaction.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad was clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);

    }

    @Override
    protected void onDestroy() {
        // nativeAd is set in onCreate through initViews, so it is non-null here; it is destroyed
        // before the base class tears down.
        nativeAd.destroy();
        super.onDestroy();
    }
}
