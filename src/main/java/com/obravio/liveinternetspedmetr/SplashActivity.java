/*
 * Shows a full-screen splash with a ripple animation. It first writes the default theme choice,
 * isColor true and the code col_def, into preferences, and then colours the status bar from those
 * values. After SPLASH_TIME_OUT milliseconds it starts MainActivity and finishes, so Back from
 * the main screen does not return here.
 */
package com.obravio.liveinternetspedmetr;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;

public class SplashActivity extends Activity {
    private ImageView foundDevice;
    private static int SPLASH_TIME_OUT = 3000;
    RippleBackground content;
    String colrCode,col_def="col_def";
    boolean isColor;
    Window window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the splash layout is laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window = getWindow();
        setContentView(R.layout.activity_splash);
        // This local variable hides the content field, so the ripple is started through this
        // reference only.
        RippleBackground content=(RippleBackground)findViewById(R.id.content);
        final Handler handler = new Handler();
         // These two preferences are overwritten on every launch before they are read. With
         // isColor true and the code col_def, the chain below takes the col_def branch and sets
         // colorPrimaryDark.
         AppPreferences.writeBoolean(SplashActivity.this, AppPreferences.isColor, true);

        AppPreferences.writeString(SplashActivity.this, AppPreferences.colorCode, col_def);

        isColor = AppPreferences.readBoolean(SplashActivity.this, AppPreferences.isColor, true);
        if (isColor) {
            colrCode = AppPreferences.readString(SplashActivity.this, AppPreferences.colorCode, "");
            // colorPrimaryDark is set first as a fallback. A code that matches none of the
            // branches leaves this colour in place, and any match overwrites it.
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            if (colrCode.isEmpty()) {

                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));



            } else if (colrCode.equals("col_blue")) {
                window.setStatusBarColor(getResources().getColor(R.color.primary_dark_blue));



            } else if (colrCode.equals("col_cyan")) {

                window.setStatusBarColor(getResources().getColor(R.color.primary_dark_Cyan));




            } else if (colrCode.equals("col_purple")) {
                window.setStatusBarColor(getResources().getColor(R.color.primary_dark_purple));




            } else if (colrCode.equals("col_indi")) {
                window.setStatusBarColor(getResources().getColor(R.color.primary_dark_ndigo));



            } else if (colrCode.equals("col_def")) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));



            }

        }
        else
        {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));



        }
        content.startRippleAnimation();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
            }
        }, SPLASH_TIME_OUT);

        // After SPLASH_TIME_OUT ms, MainActivity is started and the splash is finished, which removes it
        // from the back stack.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Makes foundDevice visible and then grows it from scale 0 to 1.2 and settles it at 1 on both
     * axes. Both animators play together over 400 ms with accelerate-decelerate easing.
     */
    private void foundDevice() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        ObjectAnimator scaleXFound = ObjectAnimator.ofFloat(foundDevice, "ScaleX", 0f, 1.2f, 1f);
        animatorList.add(scaleXFound);
        ObjectAnimator scaleYFound = ObjectAnimator.ofFloat(foundDevice, "ScaleY", 0f, 1.2f, 1f);
        animatorList.add(scaleYFound);

        animatorSet.playTogether(animatorList);
        foundDevice.setVisibility(View.VISIBLE);

        animatorSet.start();
    }


}
