/*
 * The main screen of a data-usage app. It applies a saved colour theme and starts or stops the
 * DataService from the saved settings. It then shows today's mobile and Wi-Fi usage, read as byte
 * counts from the "todaydata" preferences and shown in megabytes. It also loads a Facebook native
 * ad and, when online, an AdMob interstitial behind a progress dialog. Back presses need a double
 * press to exit. onCreate runs everything once through iniViews, and onDestroy cancels the pending
 * interstitial and destroys the native ad.
 */
package com.obravio.liveinternetspedmetr;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Its content is inflated into ll_body from BaseActivity rather than set as its own content view.
 */
public class MainActivity extends BaseActivity {

    View childView;
    static int count = 1;
    /**
     * Suffix added after every megabyte figure; the leading space separates it from the number.
     */
    static final String MEGABYTE = " MB";
    static final String GIGABYTE = " GB";
    /**
     * The first back press sets this flag and a 5-second timer clears it; a back press while it is
     * set exits.
     */
    private boolean doubleBackToExitPressedOnce;
    TextView textView_;
    TextView tv_mobile;
    Typeface font;
    ImageView i1, i2, i3, imagelogo;
    TextView mbl;
    TextView wifi;
    LinearLayout linearLayoutBannerAds;
    TextView total;
    LinearLayout ll_bg_colr;
    Button imgViewGraph;
    Context mContext;
    TextView wifiuse;
    Typeface typeF;
    public static LinearLayout layout1, layout2, layout3;
    /**
     * Created only when a connection exists. It is not cancelable, so only the interstitial
     * callbacks close it.
     */
    TransparentProgressDialog transparentProgressDialog;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private TextView datalimit;
    /**
     * Created in showNativeAd during iniViews and released in onDestroy.
     */
    private NativeAd nativeAd;
    /**
     * Runs the timer that disarms the double-back exit.
     */
    private Handler mHandler = new Handler();
    private TextView tTotal;
    private TextView wTotal;
    private TextView mTotal;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the delayed interstitial show, so onDestroy can cancel it by clearing this handler
     * alone.
     */
    private Handler vHandler = new Handler();
    Thread dataUpdate;
    public static boolean isClicked;
    String mobieleuse;
    String wifiUse;
    private double today_wifi = 0, total_wifi, today_mobile = 0, total_mobile;
    List<DataInfo> monthData;
    ImageButton nextscreen;
    String colrCode;
    public static AppWidgetManager appWidgetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // iniViews adds its layout to ll_body and looks up views, so it runs after the base
        // class's onCreate.
        super.onCreate(savedInstanceState);
        iniViews();
    }

    /**
     * Builds the whole screen in one pass: theme, service state, logo size, ads, then today's
     * usage figures. Nothing here refreshes later, so the figures are a snapshot taken at
     * creation.
     */
    private void iniViews() {
        // Inflated with no parent and then added to ll_body, so the layout's root params come from
        // the addView call.
        childView = getLayoutInflater().inflate(R.layout.activity_main2, null);
        ll_body.addView(childView);

        typeF = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        tv_locname = (TextView) findViewById(R.id.tv_locname);
        tv_locname.setText("Speed Check");
        tv_locname.setTypeface(typeF);
        // Only starts the native ad request; its views are filled later in the listener's
        // onAdLoaded.
        showNativeAd();

        textView_ = (TextView) findViewById(R.id.textView_);

        ll_bg_colr = (LinearLayout) findViewById(R.id.ll_bg_colr);

        wifi = (TextView) findViewById(R.id.wifiuse);

        mbl = (TextView) findViewById(R.id.tv_mobile);

        total = (TextView) findViewById(R.id.text_total);
        textView_.setTypeface(typeF);

        wifi.setTypeface(typeF);

        mbl.setTypeface(typeF);

        total.setTypeface(typeF);
        nextscreen = (ImageButton) findViewById(R.id.nextscreen);
        // Defaults to true, so a fresh install takes the colour-code branch and, with no code
        // saved, gets the green theme.
        boolean isColor = AppPreferences.readBoolean(MainActivity.this, AppPreferences.isColor, true);

        if (isColor == true)
        {

            colrCode = AppPreferences.readString(MainActivity.this, AppPreferences.colorCode, "");
            // An empty code and "col_def" set the same green theme. A code matching no branch sets
            // no colours at all, so the views keep their inflated look.
            if (colrCode.isEmpty()) {
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up);
                total.setTextColor(getResources().getColor(R.color.text_gr_yellow));
                textView_.setTextColor(getResources().getColor(R.color.bg_green));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button));
            } else if (colrCode.equals("col_blue")) {
                textView_.setTextColor(getResources().getColor(R.color.bg_blue));
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up_blue);
                total.setTextColor(getResources().getColor(R.color.text_gr_blue));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button_blue));
            } else if (colrCode.equals("col_cyan")) {
                textView_.setTextColor(getResources().getColor(R.color.bg_Cyan));
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up_cyan);
                total.setTextColor(getResources().getColor(R.color.text_gr_Cyan));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button_cyan));
            } else if (colrCode.equals("col_purple")) {
                textView_.setTextColor(getResources().getColor(R.color.bg_purple));
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up_purple);
                total.setTextColor(getResources().getColor(R.color.text_gr_blue));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button_purple));
            } else if (colrCode.equals("col_indi")) {
                textView_.setTextColor(getResources().getColor(R.color.bg_indigo));
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up_indigo);
                total.setTextColor(getResources().getColor(R.color.text_gr_blue));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button_indigo));
            } else if (colrCode.equals("col_def")) {
                textView_.setTextColor(getResources().getColor(R.color.bg_green));
                ll_bg_colr.setBackgroundResource(R.drawable.bg_up);
                total.setTextColor(getResources().getColor(R.color.text_gr_yellow));
                nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button));
            }
        }
        else
        {
            // With theming off, the same green theme as the empty-code case is applied.
            textView_.setTextColor(getResources().getColor(R.color.bg_green));
            ll_bg_colr.setBackgroundResource(R.drawable.bg_up);
            total.setTextColor(getResources().getColor(R.color.text_gr_yellow));
            nextscreen.setBackground(getResources().getDrawable(R.drawable.round_button));
        }
        boolean isStats = AppPreferences.readBoolean(MainActivity.this, AppPreferences.isStats, true);
        boolean isLock = AppPreferences.readBoolean(MainActivity.this, AppPreferences.isLock, true);
        // The data service runs only while both switches are on; turning either off stops it.
        if (isStats) {
            startService(new Intent(getApplicationContext(), DataService.class));
        } else {

            Intent svc = new Intent(getApplicationContext(), DataService.class);
            stopService(svc);
        }

        if (isStats && isLock)
            startService(new Intent(getApplicationContext(), DataService.class));
        else {
            Intent svc = new Intent(getApplicationContext(), DataService.class);
            stopService(svc);
        }
        doubleBackToExitPressedOnce = false;


        // setZero is called only when StoredData.isSetData is false.
        if (!StoredData.isSetData) {
            StoredData.setZero();
        }


        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Width in pixels of the default display; the logo below takes a third of it.
        int width = display.getWidth();
        imagelogo = (ImageView) findViewById(R.id.imagelogo);
        // For example, a 1080-pixel-wide display gives the logo a width of 360.
        imagelogo.getLayoutParams().width = width / 3;
        mobieleuse = "Mobile use";
        wifiUse = "Wifi Use";
        nextscreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

         /* code for ads*/
        if (MyApicheck.hasConnection(this)) {
            // Without a connection there is no dialog and no interstitial, so nothing waits on ad
            // callbacks.
            transparentProgressDialog = new TransparentProgressDialog(this, R.drawable.loading);
            transparentProgressDialog.setCancelable(false);
            transparentProgressDialog.show();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.insta_ad));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                                              @Override
                                              public void onAdLoaded() {
                                                  Log.i("Ads", "onAdLoaded");
                                                  if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                                      // The interstitial is shown 30 seconds after it
                                                      // finishes loading, unless the screen is destroyed
                                                      // first. The dialog is dismissed at once, not when
                                                      // the ad appears.
                                                      vHandler.postDelayed(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              mInterstitialAd.show();
                                                          }
                                                      }, 30000);
                                                      // The dialog is dismissed at once, but the ad is
                                                      // shown later, so the screen is usable during the
                                                      // delay.
                                                      transparentProgressDialog.dismiss();
                                                  } else {
                                                      // In this branch the dialog stays open, since only
                                                      // the other callbacks dismiss it.
                                                      Log.d("TAG", "The interstitial wasn't loaded yet.");
                                                  }
                                              }

                                              @Override
                                              public void onAdFailedToLoad(int i) {
                                                  Log.i("Ads", "onAdFailedToLoad");
                                                  // Dismissing here keeps a failed load from leaving
                                                  // the non-cancelable dialog on screen.
                                                  transparentProgressDialog.dismiss();
                                              }

                                              @Override
                                              public void onAdOpened() {
                                                  Log.i("Ads", "onAdOpened");
                                                  transparentProgressDialog.dismiss();
                                              }

                                              @Override
                                              public void onAdLeftApplication() {
                                                  Log.i("Ads", "onAdLeftApplication");
                                                  transparentProgressDialog.dismiss();
                                              }

                                              @Override
                                              public void onAdClosed() {
                                                  Log.i("Ads", "onAdClosed");
                                                  transparentProgressDialog.dismiss();
                                              }
                                          }
            );
        }
        // Reads the stored byte counts once, with 0 if a key is missing, so a first run shows 0 MB
        // everywhere.
        SharedPreferences preferences = getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        long mobile_data = preferences.getLong("MOBILE_DATA", 0);
        long wifi_data = preferences.getLong("WIFI_DATA", 0);
        // Keeps at most two decimals and drops trailing zeros: 1.50 is shown as "1.5" and 5.00 as
        // "5".
        DecimalFormat dformat = new DecimalFormat("#.##");
        // Bytes to megabytes by dividing by 1024 × 1024. For example, 1,572,864 bytes gives 1.5
        // and 5,242,880 bytes gives 5.
        double wifimb = wifi_data / (1024.0 * 1024);
        double mobilemb = mobile_data / (1024.0 * 1024);
        // The label is bold, and the number follows it with no space between, e.g. "Mobile use1.5
        // MB".
        mbl.setText(Html.fromHtml("  <font><b>" + mobieleuse + "</b></font>" + dformat.format(mobilemb) + MEGABYTE));
        wifi.setText(Html.fromHtml("  <font><b>" + wifiUse + "</b></font>" + dformat.format(wifimb) + MEGABYTE));
        total.setTypeface(typeF);
        // The total adds the two unrounded megabyte values before formatting, so it can differ
        // from the sum of the two rounded figures shown.
        total.setText(dformat.format((wifimb + mobilemb)) + MEGABYTE);
        // The Notificaton service is started on every creation of this screen, regardless of the
        // stats settings.
        startService(new Intent(this, Notificaton.class));
    }

    @Override
    public void onBackPressed() {
        // When StaticData.ismain is set, this press only clears it and neither arms nor triggers
        // the exit.
        if (StaticData.ismain) {
            StaticData.ismain = false;
        } else {
            // A second press within the 5-second window passes to the default back handling, which
            // finishes the activity.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // An open drawer is closed without arming the exit, so closing it costs one press.
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT)
                        .show();
                // Clears the flag after 5000 ms, so a later press must arm the exit again.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 5000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending 30-second interstitial show, so it cannot run after the activity is
        // gone.
        vHandler.removeCallbacksAndMessages(null);
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Creates the native ad with the unit id from resources, attaches a listener that builds the
     * ad view when content arrives, then starts loading with all media cached. Load errors, clicks
     * and impressions are ignored.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.fv_nat));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each successful load inflates a new ad layout and adds it to the container, with
                // parent params but without attaching on inflate.
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                ImageView adIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView adMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView adSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView adBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button adCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                adTitle.setText(nativeAd.getAdTitle());
                adSocialContext.setText(nativeAd.getAdSocialContext());
                adBody.setText(nativeAd.getAdBody());
                adCallToAction.setText(nativeAd.getAdCallToAction());
                // The icon is fetched asynchronously into its view, while the media view takes the
                // ad directly.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
                adMedia.setNativeAd(nativeAd);

                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                // The AdChoices control goes in its own container outside the inflated ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are registered as clickable within
                // the container.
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
        // Caching all media loads the images and video before onAdLoaded fires.
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }


}
