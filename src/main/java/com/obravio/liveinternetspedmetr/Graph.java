/*
 * Shows a live line chart of download and upload speed history, the current speeds as text, and
 * interstitial and native ads. On creation the layout is inflated into the base activity body,
 * setGraph builds the first chart from the sample lists in StoredData, and liveData starts a
 * background thread that posts addDataSet to the main-thread Handler once a second. addDataSet
 * rereads StoredData, rescales the axes and the peak marker, and calls setSpeed for the text
 * readouts. onPause and onResume stop and restart that loop through the worker thread's name,
 * which serves as the shared stop flag.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Graph extends BaseActivity {
    /**
     * Created along with the activity, so it is tied to the main looper. liveData's worker posts
     * chart updates through it because views may only be touched on that thread.
     */
    private Handler vHandler = new Handler();
    View childView;
    LineChart mChart;
    protected ArrayList<Float> mDownload, mUpload;
    /**
     * Point at StoredData.downloadList and uploadList and are fetched again on every refresh, so
     * the chart always reflects the latest samples.
     */
    protected List<Long> dList, uList;
    private TextView dSpeed, uSpeed;
    private LinearLayout adView;
    Context mContext;
    String colrCode;
    TextView tv_1, tv_2, unit_right, unit_left;
    Typeface font, typeF;
    LinearLayout linearLayoutBannerAds;
    TransparentProgressDialog transparentProgressDialog;
    /**
     * Entry lists for download and upload, rebuilt from scratch on each refresh with the sample
     * index as x and KB/s as y.
     */
    private ArrayList<Entry> e1, e2;
    /**
     * Worker behind the refresh loop. Its name, "started" or "stopped", is the flag that onPause
     * and onResume use to end or keep the loop.
     */
    private Thread dataUpdate;
    private InterstitialAd mInterstitialAd;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    /**
     * Pattern "#.##" prints at most two decimals and drops trailing zeros, so 1.5 prints as "1.5"
     * and 2.0 as "2".
     */
    DecimalFormat df;

    public Graph() {
        df = new DecimalFormat("#.##");

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // iniViews must run first, because every findViewById below depends on the inflated layout
        // having been added to ll_body.
        iniViews();

        dSpeed = (TextView) findViewById(R.id.text_download);
        uSpeed = (TextView) findViewById(R.id.text_upload);

        showNativeAd();

        dSpeed.setText(" ");
        uSpeed.setText(" ");

        mChart = findViewById(R.id.lineChart);

        mDownload = new ArrayList<Float>();
        mUpload = new ArrayList<Float>();
        // setGraph must run before liveData, since addDataSet only refreshes once the chart
        // already has the data that setGraph supplies.
        setGraph();
        liveData();
    }

    private void iniViews() {
        // Inflated without a parent and then added to ll_body, a container from BaseActivity, so
        // its views become findable through the activity.
        childView = getLayoutInflater().inflate(R.layout.fragment_graph, null);
        ll_body.addView(childView);

        tv_locname = (TextView) findViewById(R.id.tv_locname);
        tv_locname.setText("Graph");

        dSpeed = (TextView) findViewById(R.id.text_download);
        uSpeed = (TextView) findViewById(R.id.text_upload);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        unit_right = (TextView) findViewById(R.id.tv_2);
        unit_left = (TextView) findViewById(R.id.tv_2);

        font = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        tv_1.setTypeface(font);
        tv_2.setTypeface(font);
        unit_right.setTypeface(font);
        unit_left.setTypeface(font);
        dSpeed.setTypeface(font);
        uSpeed.setTypeface(font);
        tv_locname.setTypeface(font);
        dSpeed.setText(" ");
        uSpeed.setText(" ");

        // The colour preference defaults to on. When it is on, the stored code picks tv_1's
        // colour: col_blue, col_cyan, col_purple and col_indi map to their colours and col_def
        // and the empty default map to green, while any other string leaves tv_1's colour
        // unchanged.
        boolean isColor = AppPreferences.readBoolean(Graph.this, AppPreferences.isColor, true);
        if (isColor) {

            colrCode = AppPreferences.readString(Graph.this, AppPreferences.colorCode, "");

            if (colrCode.isEmpty()) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_green));
            } else if (colrCode.equals("col_blue")) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_blue));
            } else if (colrCode.equals("col_cyan")) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_Cyan));
            } else if (colrCode.equals("col_purple")) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_purple));
            } else if (colrCode.equals("col_indi")) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_indigo));
            } else if (colrCode.equals("col_def")) {
                tv_1.setTextColor(getResources().getColor(R.color.bg_green));
            }
        } else {
            // With the colour option off, tv_1 is always green.
            tv_1.setTextColor(getResources().getColor(R.color.bg_green));

        }
        mChart = findViewById(R.id.lineChart);
        mDownload = new ArrayList<Float>();
        mUpload = new ArrayList<Float>();

        // The loading dialog and the interstitial are only set up when there is a connection;
        // offline the screen opens straight to the chart.
        if (MyApicheck.hasConnection(this)) {
            transparentProgressDialog = new TransparentProgressDialog(Graph.this, R.drawable.loading);
            // Not cancelable, so the dialog stays until one of the ad callbacks below dismisses
            // it, whether the ad loads, fails, opens, closes or leaves the app.
            transparentProgressDialog.setCancelable(false);
            transparentProgressDialog.show();
            //Ad Show
            mInterstitialAd = new InterstitialAd(Graph.this);
            mInterstitialAd.setAdUnitId(getString(R.string.insta_ad));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    Log.i("Ads", "onAdLoaded");
                    // The interstitial is shown as soon as it loads, and the dialog is dismissed
                    // at the same moment so it does not stay behind the ad.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        transparentProgressDialog.dismiss();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                public void onAdFailedToLoad(int errorCode) {
                    Log.i("Ads", "onAdFailedToLoad");
                    transparentProgressDialog.dismiss();
                }

                public void onAdOpened() {
                    Log.i("Ads", "onAdOpened");
                    transparentProgressDialog.dismiss();
                }

                public void onAdLeftApplication() {
                    Log.i("Ads", "onAdLeftApplication");
                    transparentProgressDialog.dismiss();
                }

                public void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                    transparentProgressDialog.dismiss();
                }
            });
        }
        setGraph();
        liveData();
    }


    /**
     * Starts a worker that posts addDataSet onto the main thread once per second. The first
     * refresh is posted at once, before the first sleep.
     */
    public void liveData() {
        dataUpdate = new Thread(new Runnable() {


            @Override
            public void run() {
                // The name is checked once per pass, so after onPause sets "stopped" the thread
                // exits within about a second, after its current sleep.
                while (!dataUpdate.getName().equals("stopped")) {
                    vHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            addDataSet();

                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Named before start so that the loop condition passes on its first check.
        dataUpdate.setName("started");
        dataUpdate.start();
    }

    /**
     * Builds the first chart from StoredData's samples. Values are divided by 1024, so a stored
     * 524288 plots as 512 KB/s, and the largest download or upload value becomes maxSpeed.
     */
    private void setGraph() {


        dList = StoredData.downloadList;
        uList = StoredData.uploadList;

        e1 = new ArrayList<Entry>();
        e2 = new ArrayList<>();

        float downSpeed, upSpeed, maxSpeed = 0, maxLimit;
        // uList is indexed with dList's indices, so uploadList must hold at least as many samples
        // as downloadList, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < dList.size(); i++) {
            Log.e("testing", String.valueOf(dList.size()));

            downSpeed = dList.get(i) / 1024F;
            upSpeed = uList.get(i) / 1024F;

            e1.add(new Entry(i, downSpeed));
            e2.add(new Entry(i, upSpeed));
            if (maxSpeed < downSpeed) {
                maxSpeed = downSpeed;
            }
            if (maxSpeed < upSpeed) {
                maxSpeed = upSpeed;
            }
        }
        // Initial left-axis ceiling: a peak under 256 KB/s gives 512 and anything else gives 1024.
        // With empty lists maxSpeed stays 0, so the ceiling is 512. addDataSet replaces this with
        // finer bands on the first refresh.
        maxLimit = (maxSpeed < 256) ? 512F : 1024F;

        LineDataSet dataSet1 = new LineDataSet(e1, "Download");
        LineDataSet dataSet2 = new LineDataSet(e2, "Upload");
        dataSet1.setLineWidth(2F);
        dataSet1.setCircleRadius(1F);
        dataSet1.setDrawValues(false);
        dataSet1.setColor(Color.rgb(0, 128, 0));
        dataSet1.setCircleColor(Color.rgb(0, 128, 0));
        dataSet1.setCircleColorHole(Color.rgb(0, 128, 0));
        dataSet2.setLineWidth(2F);
        dataSet2.setCircleRadius(1F);
        dataSet2.setDrawValues(false);
        dataSet2.setColor(Color.RED);
        dataSet2.setCircleColor(Color.RED);
        dataSet2.setCircleColorHole(Color.RED);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // Upload is added before download, so the green download line is drawn over the red upload
        // line where they overlap.
        dataSets.add(dataSet2);
        dataSets.add(dataSet1);

        String limitValue = df.format(maxSpeed) + " KB/s";
        // Dashed horizontal marker at the peak speed, labelled in KB/s; a 300.456 peak reads
        // "300.46 KB/s".
        LimitLine ll = new LimitLine(maxSpeed, limitValue);
        ll.setLineWidth(1F);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll.setTextSize(12f);
        ll.setTypeface(Typeface.DEFAULT);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(11, true);
        xAxis.setAxisMinValue(0);
        // The x range is fixed at 0 to 299, so 300 samples span the full width however many exist.
        // Labels are hidden here and turned on by addDataSet.
        xAxis.setAxisMaxValue(299);
        xAxis.setDrawLabels(false);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.enableGridDashedLine(5F, 5F, 1f);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setLabelCount(9, true);
        yAxis.setAxisMaxValue(maxLimit);
        yAxis.setAxisMinValue(0);
        yAxis.setAxisMinValue(0);
        yAxis.setTextSize(12F);
        yAxis.enableGridDashedLine(5F, 5F, 1F);
        // Cleared before adding, so each rebuild leaves exactly one peak marker.
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(ll);
        yAxis.setDrawLimitLinesBehindData(true);

        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(true);
        yAxisRight = mChart.getAxisRight();
        yAxisRight.enableGridDashedLine(5F, 5F, 1F);
        yAxisRight.setLabelCount(9, true);
        yAxisRight.setTextSize(12F);
        yAxisRight.setDrawGridLines(false);
        // The right axis is fixed at 0 to 1024 here; addDataSet rescales it to the left ceiling
        // divided by 1024.
        yAxisRight.setAxisMaxValue(1024);
        yAxisRight.setAxisMinValue(0);

        LineData lineData = new LineData(dataSets);
        mChart.setData(lineData);
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundColor(Color.rgb(230, 230, 230));
        // Touch is off, so the chart cannot be zoomed or panned while it refreshes every second.
        mChart.setTouchEnabled(false);
    }


    /**
     * Runs on the main thread once per second. It rebuilds both entry lists from StoredData,
     * updates the text readouts through setSpeed, picks an axis ceiling and a label unit from the
     * peak, and swaps the new data sets into the chart's existing LineData.
     */
    private void addDataSet() {
        LineData data = mChart.getData();
        Log.e("datatest", String.valueOf(StoredData.downloadList.size()));
        // Skipped until setGraph has given the chart its data.
        if (data != null) {

            dList = StoredData.downloadList;
            uList = StoredData.uploadList;

            e1 = new ArrayList<Entry>();
            e2 = new ArrayList<Entry>();

            setSpeed();


            float downSpeed, upSpeed, maxSpeed = 0, displaySpeed, maxLimit;
            String unit = " KB/s";
            for (int i = 0; i < dList.size(); i++) {

                downSpeed = dList.get(i) / 1024F;
                upSpeed = uList.get(i) / 1024F;
                e1.add(new Entry(i, downSpeed));
                e2.add(new Entry(i, upSpeed));
                if (maxSpeed < downSpeed) {
                    maxSpeed = downSpeed;
                }
                if (maxSpeed < upSpeed) {
                    maxSpeed = upSpeed;
                }
            }
            // The limit line stays at maxSpeed (KB/s); only its label is converted to MB/s
            if (maxSpeed <= 224) {
                displaySpeed = maxSpeed;
                maxLimit = 256;
            } else if (maxSpeed <= 256) {
                displaySpeed = maxSpeed;
                maxLimit = 512;
            } else if (maxSpeed <= 896) {
                displaySpeed = maxSpeed;
                maxLimit = 1024;

            } else if (maxSpeed < 1024) {
                unit = " KB/s";
                displaySpeed = maxSpeed;
                maxLimit = 2048;
            } else if (maxSpeed < 1792) {
                unit = " MB/s";
                displaySpeed = maxSpeed / 1024;
                maxLimit = 2048;
            } else if (maxSpeed < 1024 * 3.5) {
                unit = " MB/s";
                displaySpeed = maxSpeed / 1024;
                maxLimit = 4096;
            } else if (maxSpeed < 1024 * 7) {
                unit = " MB/s";
                displaySpeed = maxSpeed / 1024;
                maxLimit = 8192;

            } else if (maxSpeed < 1024 * 14) {
                unit = " MB/s";
                displaySpeed = maxSpeed / 1024;
                maxLimit = 16384;
            } else {
                displaySpeed = maxSpeed / 1024;
                unit = " MB/s";
                maxLimit = 32768;
            }
            LineDataSet dataSet1 = new LineDataSet(e1, "Download");
            LineDataSet dataSet2 = new LineDataSet(e2, "Upload");
            dataSet1.setLineWidth(2F);
            dataSet1.setCircleRadius(1F);
            dataSet1.setDrawValues(false);
            dataSet1.setColor(Color.rgb(0, 128, 0));
            dataSet1.setCircleColor(Color.rgb(0, 128, 0));
            dataSet1.setCircleColorHole(Color.rgb(0, 128, 0));
            dataSet1.setValueTextSize(15F);
            dataSet1.setDrawCircleHole(false);
            dataSet2.setLineWidth(2F);
            dataSet2.setCircleRadius(1F);
            dataSet2.setColor(Color.RED);
            dataSet2.setCircleColor(Color.RED);
            dataSet2.setCircleColorHole(Color.RED);
            dataSet2.setHighLightColor(Color.rgb(0, 102, 0));
            dataSet2.setDrawValues(false);
            dataSet2.setDrawCircleHole(false);


            String limitValue = df.format(displaySpeed) + unit;
            // Placed at maxSpeed in KB/s, the same scale as the left axis, whatever unit the label
            // uses.
            LimitLine ll = new LimitLine(maxSpeed, limitValue);
            ll.setLineWidth(1F);
            ll.enableDashedLine(10f, 10f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll.setTextSize(12f);
            ll.setLineColor(Color.rgb(51, 153, 51));
            ll.setTypeface(Typeface.DEFAULT);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(true);
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMinValue(0);
            xAxis.setAxisMaxValue(299);
            xAxis.setDrawLabels(true);
            xAxis.setTypeface(Typeface.DEFAULT);
            xAxis.enableGridDashedLine(5F, 5F, 1f);

            YAxis yAxis = mChart.getAxisLeft();
            yAxis.setLabelCount(9, true);
            yAxis.setAxisMaxValue(maxLimit);
            yAxis.setAxisMinValue(0);
            yAxis.enableGridDashedLine(5F, 5F, 1F);
            yAxis.removeAllLimitLines();
            yAxis.addLimitLine(ll);
            yAxis.setDrawLimitLinesBehindData(true);

            YAxis yAxisRight = mChart.getAxisRight();
            yAxisRight.setEnabled(true);
            yAxisRight = mChart.getAxisRight();
            yAxisRight.setLabelCount(9, true);
            // The right axis shows the same range in MB/s: a 4096 ceiling reads 0 to 4, and a 256
            // ceiling reads 0 to 0.25.
            yAxisRight.setAxisMaxValue(maxLimit / 1024);
            yAxisRight.setAxisMinValue(0);
            yAxisRight.enableGridDashedLine(5F, 5F, 1F);
            yAxisRight.setDrawGridLines(false);

            // Old data sets are removed and the values cleared before the new sets are added,
            // upload first as in setGraph.
            data.removeDataSet(0);
            data.removeDataSet(1);
            data.clearValues();
            data.addDataSet(dataSet2);
            data.addDataSet(dataSet1);
            Legend legend = mChart.getLegend();

            legend.setTextSize(15F);
            legend.setTypeface(Typeface.DEFAULT);
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);


            // notifyDataChanged recomputes the data bounds, notifyDataSetChanged makes the chart
            // read them again, and invalidate redraws; without these the new points would not
            // appear.
            mChart.setData(data);
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }
    //---------------Converting speed


    public void setSpeed() {
        // Formats the current download and upload speeds from StoredData through speedText.
        dSpeed.setText(speedText(StoredData.downloadSpeed));
        uSpeed.setText(speedText(StoredData.uploadSpeed));
        // Size and bold face are applied again on every refresh, replacing the font set in
        // iniViews.
        dSpeed.setTextSize(18);
        dSpeed.setTypeface(Typeface.DEFAULT_BOLD);
        uSpeed.setTextSize(18);
        uSpeed.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Formats a speed given in bytes per second, for the readouts and DataService's notification.
     * Below 1024 it shows as whole B/s, below 1048576 as KB/s, and otherwise as MB/s; 1536
     * becomes "1.5 KB/s" and 3145728 becomes "3 MB/s". A null speed is unboxed in the comparisons
     * below and throws NullPointerException.
     */
    static String speedText(Long speed) {
        DecimalFormat df = new DecimalFormat("#.##");
        String text = " ";

        if (speed < 1024) {
            text = speed + " B/s";
        } else if (speed < 1024 * 1024) {
            text = df.format(speed / 1024.0) + " KB/s";
        } else if (speed >= 1024 * 1024) {
            text = df.format(speed / (1024.0 * 1024.0)) + " MB/s";
        }
        return text;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only flags the worker. It exits on its next check, up to a second later, and posts no
        // refreshes after that.
        dataUpdate.setName("stopped");
        Log.e("astatus", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        DataService.notification_status = true;

        // Resetting the name lets a worker still in its last sleep keep running. A new one is
        // started only if the old thread has already ended, so two loops never post refreshes at
        // once.
        dataUpdate.setName("started");
        Log.e("astatus", "onResume");
        if (!dataUpdate.isAlive()) {
            liveData();
        }

    }

    /**
     * Requests a native ad. When it loads, its views are inflated into native_ad_container and
     * filled with the title, social context, body, call-to-action text, icon and media; if loading
     * fails, nothing is shown.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Create native UI using the ad metadata.
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(Graph.this);
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                ImageView close =(ImageView) adView.findViewById(R.id.iv_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Removes every view in the container, which hides the whole ad.
                            nativeAdContainer.removeAllViews();
                    }
                });

                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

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

                // Add the AdChoicesView
                LinearLayout adChoicesContainer =findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Graph.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button are registered as clickable, with
                // the container as the ad's view.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

}
