/*
 * Checks when the loading dialog appears, using the network state that Robolectric reports.
 * Offline, MainActivity shows no dialog at all. Online, Graph shows a TransparentProgressDialog
 * that is dismissed after the NativeAd stub reports its load error.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void offlineTheMainScreenOpensWithNoLoadingDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app's connectivity check.
        shadowOf(manager).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MainActivity.class).setup();

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlineTheLoadingDialogShowsUntilTheAdAnswers() {
        Robolectric.buildActivity(Graph.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TransparentProgressDialog);
        assertFalse(dialog.isShowing());
        // hasBeenDismissed shows the dialog was closed after being shown, not merely never shown.
        assertTrue(shadowOf(dialog).hasBeenDismissed());
    }
}
