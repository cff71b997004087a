/*
 * Drives the home tab of a freshly launched MainActivity. Each test taps a list row, shortcut or
 * banner, then uses assertOpens to check both the extras of the started activity and how that
 * activity displays them. A separate test checks DateTimeUtil's weekday lookup across a year
 * boundary.
 */
package com.bralavan.sportst.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Main.MainActivity;
import com.bralavan.sportst.UI.Main.MainActivityTest;
import com.bralavan.sportst.UI.Main.Publication.InfoActivity;
import com.bralavan.sportst.UI.Main.Publication.YuYueActivity;
import com.bralavan.sportst.utils.DateTimeUtil;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // Each test gets a new activity built through MainActivityTest's launch, so no state
        // carries over between tests.
        activity = MainActivityTest.launch(new Intent()).get();
    }

    /**
     * Checks the extras of the activity that the last tap started, starts it with them, and checks
     * that it shows each value once, on a line of its own or after a label.
     */
    private void assertOpens(Class<? extends Activity> type, String... extras) {
        // Takes the intent that the tap recorded, without really starting the activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built by hand from that intent so showExtras runs on exactly the extras
        // that were checked.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        String text = ((TextView) screen.findViewById(R.id.tv_detail)).getText().toString();
        // extras holds key, value pairs, so it steps by two; an odd count would overrun the array.
        for (int i = 0; i < extras.length; i += 2) {
            String value = extras[i + 1];
            assertEquals(value, intent.getStringExtra(extras[i]));
            int lines = 0;
            for (String line : text.split("\n")) {
                // A line counts if it is the bare value or ends with a full-width colon plus the
                // value; for example "名字：李华" matches the value 李华.
                lines += line.equals(value) || line.endsWith("：" + value) ? 1 : 0;
            }
            // Exactly one match is required, so a value missing or shown twice fails, and the
            // message is the whole text.
            assertEquals(text, 1, lines);
        }
    }

    /** Taps the row at position after checking what it shows. */
    private void tapRow(int list, int position, String top, String bottom) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Returns null if the row at that position is not laid out, which would fail here with a
        // NullPointerException.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(top, ((TextView) row.findViewById(R.id.tv_top)).getText().toString());
        assertEquals(bottom, ((TextView) row.findViewById(R.id.tv_bottom)).getText().toString());
        // Runs the click listener the adapter set on the row, which starts the detail activity.
        row.performClick();
    }

    @Test
    public void bannerHandsItsImagesToGlideAndAdvances() {
        // Fragments of the expected image addresses, checked by containment against each banner
        // child's Glide request.
        String[] urls = {"u=3836010369,196474655&fm=26&gp=0.jpg,", "sec=1596516572935&di=acd774def0b1aa367b",
                "sec=1596516572938&di=46b306f0a8f322c089"};
        Banner banner = activity.findViewById(R.id.banner);
        for (int i = 0; i < urls.length; i++) {
            // Glide keeps its request on the target view under this tag id, so the request text
            // shows which address was loaded.
            Object request = banner.getChildAt(i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertTrue(String.valueOf(request), String.valueOf(request).contains(urls[i]));
        }
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        // After six seconds of fake time the banner is expected to have moved exactly one step,
        // from image 0 to image 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(View.INVISIBLE, banner.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
    }

    @Test
    public void courseRowOpensInfoWithTomorrowsDate() {
        tapRow(R.id.rv_tuijian, 1, "篮球", "#中级班");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Expected text is tomorrow in the default locale plus a fixed time range; if today is
        // 2026-12-31 it reads "2027-1-1 Friday 9:00-1:00".
        String date = new SimpleDateFormat("yyyy-M-d EEEE").format(tomorrow.getTime()) + " 9:00-1:00";
        assertOpens(InfoActivity.class, "banji", "中级班", "qiulei", "篮球", "name", "李华",
                "jianjie", "荣获2007-2010全州体育先进个人", "date", date, "changdi", "浩洋羽毛球篮球管");
    }

    @Test
    public void coachRowOpensReservation() {
        tapRow(R.id.rv_jiao_l, 2, "陈晨", "乒乓球");
        assertOpens(YuYueActivity.class, "name", "乒乓球", "jianjie", "青年男子团体品势",
                "weizhi", "华美中学运动营", "banqiu", "基础班/乒乓球");
    }

    @Test
    public void shortcutOpensNews() {
        activity.findViewById(R.id.ll_2_home).performClick();
        assertOpens(ZiXunActivity.class, "title", "篮球资讯", "name", "篮球");
    }

    @Test
    public void weekdayIsThatOfTheRolledOverDate() {
        // "yyyy-M-d" accepts unpadded parts; 2027-1-2 is the Saturday after a rollover, and
        // 2026-12-31 the Thursday before it.
        assertEquals("Saturday", DateTimeUtil.getEEEE("2027-1-2"));
        assertEquals("Thursday", DateTimeUtil.getEEEE("2026-12-31"));
    }
}
