/*
 * A loading dialog with a transparent background that shows the given image turning while it is
 * shown.
 */
package com.obravio.liveinternetspedmetr;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class TransparentProgressDialog extends Dialog {
    private ImageView image;

    public TransparentProgressDialog(Context context, int imageRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        image = new ImageView(context);
        image.setImageResource(imageRes);
        setContentView(image);
    }

    @Override
    public void show() {
        super.show();
        // One turn a second about the image's centre, for as long as the dialog shows.
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        image.startAnimation(turn);
    }
}
