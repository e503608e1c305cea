/*
 * Runs the settings screen inside the body of BaseActivity. It tints three headings from the saved
 * theme colour and sets two switches from the stored isStats and isLock flags. Turning the
 * switches on or off starts or stops DataService and saves the new flag. Two text rows open the
 * system data-usage screen and the theme picker. A native ad is loaded in the background and shown
 * only when it arrives. onCreate does all of this through iniViews, which restores the switch
 * states before it attaches their listeners.
 */
package com.obravio.liveinternetspedmetr;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public class SettingsActivity extends BaseActivity{
    View childView;
    TextView tv_not;
    TextView tv_internet;
    TextView tv_theme;
   TextView data,scolor;
    private LinearLayout adView;
    private NativeAd nativeAd;
    Typeface font;
    private int SETTINGS_ACTION=1;
    ImageView iv_back;
    private LinearLayout nativeAdContainer;
    Switch switchButton1;
    Switch switchButton3,switchButton7;
    TextView  textView;
    public static int  notificationColor,themaColor;
    boolean isColor;
    String colrCode ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iniViews();


    }

    /**
     * Builds the whole screen in one pass. The layout must be added to ll_body before any
     * findViewById call, because the headings, switches and rows all come from activity_settings.
     */
    private void iniViews() {
        // The layout is inflated with a null parent and then added to ll_body, which BaseActivity
        // provides; only the added copy can be found by findViewById.
        childView = getLayoutInflater().inflate(R.layout.activity_settings, null);
        ll_body.addView(childView);
        // tv_locname is inherited from BaseActivity and serves as the screen title here.
        tv_locname = (TextView) findViewById(R.id.tv_locname);
        tv_locname.setText("Settings");

        // One typeface is loaded from assets and shared by every text view on the screen; if the
        // font file is missing from assets, createFromAsset throws at this point.
        font = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");


        tv_not =(TextView)findViewById(R.id.tv_not);
        tv_internet =(TextView)findViewById(R.id.tv_internet);
        tv_theme =(TextView)findViewById(R.id.tv_theme);
        data=(TextView)findViewById(R.id.datalimit);
        scolor=(TextView)findViewById(R.id.color);
        switchButton1 = (Switch)findViewById(R.id.switchButton1);
        switchButton3 = (Switch)findViewById(R.id.switchButton3);

        tv_not.setTypeface(font);
        tv_internet.setTypeface(font);
        tv_theme.setTypeface(font);

        switchButton1.setTypeface(font);
        switchButton3.setTypeface(font);
        tv_locname.setTypeface(font);

        // Both reads fall back to defaults when nothing is stored: isColor becomes true and the
        // colour code becomes "". An empty code gives the headings bg_green. For example,
        // "col_cyan" gives all three headings bg_Cyan, while "col_def" gives bg_green, the same as
        // when isColor is false.
        isColor = AppPreferences.readBoolean(SettingsActivity.this, AppPreferences.isColor, true);
        if (isColor) {
            colrCode = AppPreferences.readString(SettingsActivity.this, AppPreferences.colorCode, "");
            if (colrCode.isEmpty()) {

                tv_not.setTextColor((getResources().getColor(R.color.bg_green)));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_green));

                tv_theme.setTextColor((getResources().getColor(R.color.bg_green)));
            } else if (colrCode.equals("col_blue")) {
                tv_not.setTextColor(getResources().getColor(R.color.bg_blue));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_blue));
                tv_theme.setTextColor(getResources().getColor(R.color.bg_blue));


            } else if (colrCode.equals("col_cyan")) {
                tv_not.setTextColor(getResources().getColor(R.color.bg_Cyan));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_Cyan));
                tv_theme.setTextColor((getResources().getColor(R.color.bg_Cyan)));



            } else if (colrCode.equals("col_purple")) {
                tv_not.setTextColor(getResources().getColor(R.color.bg_purple));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_purple));
                tv_theme.setTextColor(getResources().getColor(R.color.bg_purple));


            } else if (colrCode.equals("col_indi")) {
                tv_not.setTextColor(getResources().getColor(R.color.bg_ndigo));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_ndigo));
                tv_theme.setTextColor(getResources().getColor(R.color.bg_ndigo));

            } else if (colrCode.equals("col_def")) {
                tv_not.setTextColor((getResources().getColor(R.color.bg_green)));
                tv_internet.setTextColor(getResources().getColor(R.color.bg_green));
                tv_theme.setTextColor((getResources().getColor(R.color.bg_green)));


            }
        }
        else
        {
            tv_not.setTextColor((getResources().getColor(R.color.bg_green)));
            tv_internet.setTextColor(getResources().getColor(R.color.bg_green));
            tv_theme.setTextColor((getResources().getColor(R.color.bg_green)));

        }



        // Both flags default to true, so on a fresh install the switches show as on.
        boolean isStats = AppPreferences.readBoolean(SettingsActivity.this, AppPreferences.isStats, true);
        boolean isLock = AppPreferences.readBoolean(SettingsActivity.this, AppPreferences.isLock, true);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
            }
        }, 30000);

        // Loading the ad is asynchronous, so the rest of the screen is ready before any ad content
        // exists.
        showNativeAd();
        // These setChecked calls happen before the listeners are attached further down, so
        // restoring the saved state never starts or stops DataService by itself.
        if(  isStats == true){
            switchButton1.setChecked(true);


        } else if (isStats == false) {
            switchButton1.setChecked(false);
            switchButton3.setClickable(false);
            switchButton3.setTextColor(Color.GRAY);

        }

        if(  isLock == true){
            switchButton3.setChecked(true);


        } else if (isLock == false) {
            switchButton3.setChecked(false);

        }

        data.setTypeface(font);
        scolor.setTypeface(font);


        // The theme-colour row is offered only from API 21 (Lollipop) upward, the same level the
        // switch listeners are annotated with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            scolor.setVisibility(View.VISIBLE);

        }
        else
        {
            scolor.setVisibility(View.GONE);

        }
      textView = (TextView)findViewById(R.id.textView);


        // Handles the stats switch. Turning it on makes the lock switch clickable with black text,
        // starts DataService and saves isStats as true. Turning it off greys out the lock switch,
        // makes it unclickable, stops the service, saves false and cancels the notification whose
        // id is DataService.nid.
        switchButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    switchButton1.setText(switchButton1.getText());
                        switchButton3.setClickable(true);
                        switchButton3.setTextColor(Color.BLACK);

                    startService(new Intent(getApplicationContext(), DataService.class));
                    AppPreferences.writeBoolean(SettingsActivity.this, AppPreferences.isStats, true);
                }
                else{switchButton1.setText(switchButton1.getText());
                        switchButton3.setClickable(false);
                        switchButton3.setTextColor(Color.GRAY);
                    // The static flag on DataService is cleared before stopService, so code that
                    // reads service_status sees the stopped state straight away.
                    DataService.service_status = false;
                    stopService(new Intent(getApplicationContext(), DataService.class));
                    AppPreferences.writeBoolean(SettingsActivity.this, AppPreferences.isStats, false);
                    // The notification is cancelled through the static notificationManager and nid
                    // held by DataService.
                    DataService.notificationManager.cancel(DataService.nid);

                }

            }
        });

        // Handles the lock switch. It saves isLock and starts or stops the same DataService as the
        // stats switch does, so turning either switch off stops that service.
        switchButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent(getApplicationContext(), DataService.class);
                if(isChecked){

                        switchButton3.setClickable(true);

                        AppPreferences.writeBoolean(SettingsActivity.this, AppPreferences.isLock, true);
                        startService(intent);
                }
                else{
                        switchButton3.setClickable(true);
                        AppPreferences.writeBoolean(SettingsActivity.this, AppPreferences.isLock, false);
                        stopService(intent);
                }

            }
        });
        // Opens the system data-usage screen by its explicit component name in the
        // com.android.settings package; a device without that activity gets a toast instead.
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$DataUsageSummaryActivity"));

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, "Data usage settings not available", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Opens ThemeColorChanger, where the colour code read at the top of iniViews is chosen.
        scolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SettingsActivity.this, ThemeColorChanger.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes this screen, and the item is still passed on to the
        // superclass.
        if ((item.getItemId() == android.R.id.home)) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Creates a NativeAd and loads it. Only onAdLoaded acts on the result; after an error nothing
     * is added, so the ad container stays empty.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SettingsActivity.this);
                // The ad layout is inflated against the container for its layout params but with
                // attachToRoot false, so the addView on the next line is the only place it gets
                // attached.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);

                nativeAdContainer.addView(adView);

                ImageView iv_close = (ImageView) adView.findViewById(R.id.iv_close);
                // The close icon removes every view from the container, the ad included, for the
                // rest of this screen's life.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        nativeAdContainer.removeAllViews();
                    }
                });

                ImageView adIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView adMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView adSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView adBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button adCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


                // The text fields are filled from the loaded ad's data, and the icon is fetched
                // and shown by the library's downloadAndDisplayImage helper.
                adTitle.setText(nativeAd.getAdTitle());
                adSocialContext.setText(nativeAd.getAdSocialContext());
                adBody.setText(nativeAd.getAdBody());
                adCallToAction.setText(nativeAd.getAdCallToAction());

                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);


                adMedia.setNativeAd(nativeAd);

                // The AdChoices container is looked up on the activity rather than inside adView,
                // so it has to exist in the screen's own layout.
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(SettingsActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are passed in as clickable views
                // for the ad, which is registered on the whole container.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(adCallToAction);

                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        // MediaCacheFlag.ALL asks the library to cache all of the ad's media as part of loading.
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);

    }

    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
