/*
 * Covers MainActivity's tab switching and back-key handling. launch is shared with other tests: it
 * starts the activity the way a launcher would, passing through any extras. assertTab checks the
 * five-fragment state together with the label and status-bar colour, and assertLabel and
 * assertIcon check single views, so each test pairs a trigger with these checks.
 */
package com.bralavan.sportst.UI.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Main.Home.HomeFragment;
import com.bralavan.sportst.UI.Main.Member.MemberFragment;
import com.bralavan.sportst.UI.Main.RegProgramme.RegProgrammeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Adds the MAIN action and LAUNCHER category so the activity sees a launcher start. The
     * controller is returned so callers can drive later lifecycle steps.
     */
    public static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class,
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** Asserts that only the tab at index shows, as type, with its label marked and the status bar colored. */
    private static void assertTab(MainActivity activity, int index, Class<?> type, int label, int statusBar) {
        // The activity is expected to add all five tab fragments up front, in the order of its tab
        // index constants.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, fragments.size());
        for (int i = 0; i < 5; i++) {
            // Hidden state must match exactly: every tab but index is hidden, and index is not.
            assertEquals(i != index, fragments.get(i).isHidden());
        }
        assertEquals(type, fragments.get(index).getClass());
        // The selected label is black at 11 sp; the other labels are checked separately at 10 sp.
        assertLabel(activity, label, R.color.black, 11);
        assertEquals(activity.getColor(statusBar), activity.getWindow().getStatusBarColor());
    }

    private static void assertLabel(MainActivity activity, int id, int color, float sp) {
        TextView label = activity.findViewById(id);
        assertEquals(activity.getColor(color), label.getCurrentTextColor());
        // getTextSize is in pixels, so sp is scaled first; at scaledDensity 2, 11 sp must read 22
        // px, within 0.01 for float error.
        assertEquals(sp * activity.getResources().getDisplayMetrics().scaledDensity, label.getTextSize(), 0.01);
    }

    private static void assertIcon(MainActivity activity, int id, int resource) {
        ImageView icon = activity.findViewById(id);
        // The shadow records which resource the drawable was loaded from, so the icon is compared
        // by id rather than by pixels.
        assertEquals(resource, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startShowsHomeAndMarksItsTab() {
        MainActivity activity = launch(new Intent()).get();
        assertTab(activity, MainActivity.HOME_FRAGMENT, HomeFragment.class, R.id.tv_home, R.color.colorAccent);
        assertLabel(activity, R.id.tv_reservation, R.color.color_d2, 10);
        assertIcon(activity, R.id.iv_home, R.mipmap.home_icon);
    }

    @Test
    public void tapOnMemberShowsMemberTab() {
        MainActivity activity = launch(new Intent()).get();
        activity.findViewById(R.id.cl_member).performClick();
        // The tab switch is queued on the main looper, so it is run before any checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, MainActivity.MEMBER_FRAGMENT, MemberFragment.class, R.id.tv_member, R.color.color_f9);
        assertLabel(activity, R.id.tv_home, R.color.color_d2, 10);
        assertIcon(activity, R.id.iv_member, R.mipmap.member_black);
    }

    @Test
    public void extraStartsOnRegProgrammeTab() {
        // The FRAGMENT_TYPE extra picks the starting tab; QR_CODE_FRAGMENT is expected to open on
        // RegProgrammeFragment.
        MainActivity activity = launch(new Intent().putExtra(MainActivity.FRAGMENT_TYPE, MainActivity.QR_CODE_FRAGMENT)).get();
        assertTab(activity, MainActivity.QR_CODE_FRAGMENT, RegProgrammeFragment.class, R.id.tv_reg_programme, R.color.color_f567);
        assertLabel(activity, R.id.tv_home, R.color.color_d2, 10);
    }

    @Test
    public void backGoesToLauncherHomeAndKeepsActivity() {
        ActivityController<MainActivity> controller = launch(new Intent());
        MainActivity activity = controller.get();
        // True means the activity consumed the back key rather than passing it on.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The flags must equal NEW_TASK exactly, so any added flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // Back sends the user to the home screen without finishing this activity.
        assertFalse(activity.isFinishing());
        // Runs the remaining lifecycle steps so the activity is torn down at the end of the test.
        controller.pause().stop().destroy();
    }
}
