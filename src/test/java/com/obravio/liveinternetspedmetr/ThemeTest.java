/*
 * Checks ThemeColorChanger. Picking a radio button saves isColor and a colour code through
 * AppPreferences, and a MainActivity built later reads them to recolour its header and text.
 * Submit toasts the checked colour's name, and Clear unchecks the group. button finds Clear and
 * Submit by their position in the layout rather than by id.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private Activity activity;
    private RadioGroup group;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ThemeColorChanger.class).setup().get();
        group = activity.findViewById(R.id.rdg);
    }

    private int color(int res) {
        return activity.getResources().getColor(res);
    }

    /** The Clear (0) and Submit (1) buttons, in the row after the radio group. */
    private View button(int index) {
        ViewGroup body = (ViewGroup) group.getParent();
        // Depends on layout order: the button row must be the sibling right after the radio group,
        // with Clear first, or these tests break.
        return ((ViewGroup) body.getChildAt(body.indexOfChild(group) + 1)).getChildAt(index);
    }

    @Test
    public void pickingBlueSavesItAndRecoloursTheNextMainScreen() {
        activity.findViewById(R.id.rb_blue).performClick();
        assertTrue(AppPreferences.readBoolean(activity, AppPreferences.isColor, false));
        assertEquals("col_blue", AppPreferences.readString(activity, AppPreferences.colorCode, ""));
        // The preview text takes the picked colour's notification shade at once, before any other
        // screen opens.
        assertEquals(color(R.color.noti_blue), ((TextView) activity.findViewById(R.id.tv_olor)).getCurrentTextColor());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // This MainActivity is built after the pick and reads the saved code, so screens created
        // after saving show the new colours.
        assertEquals(color(R.color.bg_blue), ((TextView) main.findViewById(R.id.textView_)).getCurrentTextColor());
        assertEquals(color(R.color.text_gr_blue), ((TextView) main.findViewById(R.id.text_total)).getCurrentTextColor());
        ColorDrawable header = (ColorDrawable) main.findViewById(R.id.rl_header_global).getBackground();
        assertEquals(color(R.color.noti_blue), header.getColor());
    }

    @Test
    public void submitToastsOnlyACheckedColour() {
        button(1).performClick();
        // With nothing checked, Submit shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());

        activity.findViewById(R.id.rd_cyan).performClick();
        button(1).performClick();
        assertEquals("Cyan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearUnchecksTheGroup() {
        activity.findViewById(R.id.rb_indi).performClick();
        assertEquals(R.id.rb_indi, group.getCheckedRadioButtonId());
        button(0).performClick();
        // -1 is RadioGroup's id for no checked button.
        assertEquals(-1, group.getCheckedRadioButtonId());
    }
}
