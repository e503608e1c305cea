/*
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher
 * activity, the main screen that the splash opens after 3 s, and the services the app asks for.
 * Prints the main screen's title and usage lines and saves a screenshot to target/main-screen.png.
 * Run it with the README's start command; the test command leaves it out.
 */
package com.obravio.liveinternetspedmetr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity main = launch(shadowOf(splash).getNextStartedActivity());
        for (Intent service = shadowOf(main).getNextStartedService(); service != null;
                service = shadowOf(main).getNextStartedService()) {
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        for (int id : new int[] {R.id.tv_locname, R.id.tv_mobile, R.id.wifiuse, R.id.text_total}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
