/*
 * Tests the phone screen that picks when a scene runs, and the tablet fragment that mirrors its
 * highlighting and house-mode check. Always and house-mode choices return at once; day, week and
 * fixed choices open a page for request 11, and that page's saved result is forwarded to the
 * screen, which finishes with it. The scene read in setUp is shared by each test, and its
 * schedule_method and houseMode fields decide which row starts highlighted. The schedule codes
 * used are 1 day, 2 week, 4 fixed, 8 always and 16 house mode; house modes are 1 home, 2 sleep and
 * 4 away.
 */
package com.cydenex.mCamView2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cydenex.mCamView2.HDFragments.SceneWhenSelectionFragment;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.SVBaseActivity;
import com.cydenex.utility.ZwaveSceneAllInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Realm;

/** The phone screen that chooses when a scene runs, with its three pages. */
@RunWith(RobolectricTestRunner.class)
public class ZwaveSceneWhenSeletetimeTest {
    /**
     * The scene that setUp selects; tests change its fields before opening the screen so that the
     * screen reads them.
     */
    private ZwaveSceneAllInfoData scene;

    @Before
    public void setUp() {
        TestGateway.start();
        // The scene page (not part of this app) selects its scene before it opens the screen.
        scene = Realm.getDefaultInstance().where(ZwaveSceneAllInfoData.class).equalTo("scene_id", 1).findFirst();
        // Tests run with this flag already set, before any screen is opened.
        scene.selected = true;
    }

    @After
    public void tearDown() {
        TestGateway.stop();
    }

    /** Opened as the scene page opens it: for a result, with the bundle it reads. */
    static Bundle callerBundle() {
        // Static so the tablet fragment can be given the same bundle as the phone screen.
        Bundle bundle = new Bundle();
        bundle.putInt("selectHouseMode", 0);
        return bundle;
    }

    private ZwaveSceneWhenSeletetime open() {
        Intent intent = new Intent().putExtras(callerBundle());
        return Robolectric.buildActivity(ZwaveSceneWhenSeletetime.class, intent).setup().get();
    }

    private static Intent resultOf(Activity activity) {
        // A screen that did not finish, or finished with any other code, fails here rather than
        // yielding a result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    static void setTime(Activity page, int id, int hour, int minute) {
        TimePicker picker = page.findViewById(id);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    /** Clicks a time choice, checks the page it opens for request 11, and opens that page. */
    private SVBaseActivity openPage(ZwaveSceneWhenSeletetime screen, int button, Class<?> page, int code) {
        // Checks the request code, the target class, the schedule code passed on and the
        // CameraData extra, then builds the page from that exact intent so it sees those extras.
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        assertEquals(page.getName(), started.intent.getComponent().getClassName());
        assertEquals(code, started.intent.getIntExtra("schedule_method_value", 0));
        assertNotNull(started.intent.getSerializableExtra("CameraData"));
        // The cast is unchecked; each caller passes an activity class that extends SVBaseActivity.
        return (SVBaseActivity) Robolectric.buildActivity((Class<? extends Activity>) page, started.intent).setup().get();
    }

    /** Saves the page and hands its result to the screen, as Android does. */
    private Intent saveAndForward(ZwaveSceneWhenSeletetime screen, SVBaseActivity page) {
        // Save must finish the page with RESULT_OK, since resultOf checks both before the result
        // is forwarded.
        page.findViewById(R.id.scene_time_save).performClick();
        // peekNextStartedActivity leaves the started intent queued while it is handed back as the
        // request being answered.
        shadowOf(screen).receiveResult(shadowOf(screen).peekNextStartedActivity(),
                shadowOf(page).getResultCode(), resultOf(page));
        return resultOf(screen);
    }

    @Test
    public void alwaysReturnsAtOnce() {
        ZwaveSceneWhenSeletetime screen = open();
        screen.findViewById(R.id.zwave_always).performClick();
        Intent result = resultOf(screen);
        // Always maps to 8 and carries no houseMode extra.
        assertEquals(8, result.getIntExtra("schedule_method_value", 0));
        assertFalse(result.hasExtra("houseMode"));
    }

    @Test
    public void houseModeReturnsAtOnceWithTheMode() {
        ZwaveSceneWhenSeletetime screen = open();
        screen.findViewById(R.id.when_sleep).performClick();
        Intent result = resultOf(screen);
        assertEquals(16, result.getIntExtra("schedule_method_value", 0));
        // The sleep row gives schedule code 16 with house mode 2.
        assertEquals(2, result.getIntExtra("houseMode", 0));
    }

    @Test
    public void everyDayPageResultIsForwarded() {
        ZwaveSceneWhenSeletetime screen = open();
        SVBaseActivity page = openPage(screen, R.id.zwave_day_button, ZwaveSceneEveryDay.class, 1);
        setTime(page, R.id.scene_start_time, 8, 30);
        setTime(page, R.id.scene_end_time, 17, 0);
        Intent result = saveAndForward(screen, page);
        assertEquals(1, result.getIntExtra("schedule_method_value", 0));
        // Hours and minutes are zero-padded, so 8:30 appears as 08:30.
        assertEquals("08:30-17:00", result.getStringExtra("every_day_time_show"));

        screen.date_convert_epoch_time();
        // The two epochs differ by 30600 s, which is 8.5 hours, the span from 08:30 to 17:00.
        assertEquals(1201854600, screen.start_time_epoch);
        assertEquals(1201885200, screen.end_time_epoch);
    }

    @Test
    public void everyWeekPageResultIsForwardedWithTheWeekdayBits() {
        ZwaveSceneWhenSeletetime screen = open();
        SVBaseActivity page = openPage(screen, R.id.zwave_week_button, ZwaveSceneEveryWeek.class, 2);
        android.view.ViewGroup days = page.findViewById(R.id.scene_weekdays);
        ((CheckBox) days.getChildAt(1)).setChecked(true); // Monday
        ((CheckBox) days.getChildAt(5)).setChecked(true); // Friday
        setTime(page, R.id.scene_start_time, 22, 0);
        setTime(page, R.id.scene_end_time, 23, 30);
        Intent result = saveAndForward(screen, page);
        assertEquals(2, result.getIntExtra("schedule_method_value", 0));
        assertEquals("22:00-23:30", result.getStringExtra("every_week_time_show"));
        // Children 1 and 5 are checked, and 0x22 is bit 1 (0x02) plus bit 5 (0x20), so each
        // checked child sets the bit of its own index.
        assertEquals(0x22, result.getIntExtra("weekday_flag_return_v", -1));
    }

    @Test
    public void fixedTimePageResultIsForwarded() {
        ZwaveSceneWhenSeletetime screen = open();
        SVBaseActivity page = openPage(screen, R.id.zwave_fixed_button, ZwaveSceneFixedTime.class, 4);
        ((DatePicker) page.findViewById(R.id.scene_start_date)).updateDate(2026, 2, 1);
        setTime(page, R.id.scene_start_time, 9, 15);
        ((DatePicker) page.findViewById(R.id.scene_end_date)).updateDate(2026, 2, 2);
        setTime(page, R.id.scene_end_time, 18, 45);
        Intent result = saveAndForward(screen, page);
        assertEquals(4, result.getIntExtra("schedule_method_value", 0));
        assertEquals("2026/03/01 09:15-2026/03/02 18:45", result.getStringExtra("fixed_time_show"));

        screen.date_convert_epoch_time();
        // The epochs differ by 120600 s, which is 33.5 hours: one day plus 09:15 to 18:45.
        assertEquals(1772356500, screen.start_time_epoch);
        assertEquals(1772477100, screen.end_time_epoch);
    }

    @Test
    public void cancelledPageLeavesTheScreenOpen() {
        ZwaveSceneWhenSeletetime screen = open();
        SVBaseActivity page = openPage(screen, R.id.zwave_fixed_button, ZwaveSceneFixedTime.class, 4);
        page.findViewById(R.id.zwave_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // Forwarding a cancel with no data must leave the screen open, so another choice can still
        // be made.
        shadowOf(screen).receiveResult(shadowOf(screen).peekNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());

        // After the cancel, the screen can still open a page; the day page is then left with the
        // system back action and cancels as well.
        SVBaseActivity day = openPage(screen, R.id.zwave_day_button, ZwaveSceneEveryDay.class, 1);
        day.onBackPressed();
        assertTrue(day.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(day).getResultCode());
    }

    /** The rows highlighted (blue, with a white label) in a screen's view. */
    private static String highlighted(View root) {
        // Pairs each row layout with its label, in the order always, day, week, fixed, home,
        // sleep, away.
        int[][] rows = {{R.id.alwaysLayout, R.id.textView1}, {R.id.dayLayout, R.id.textView3},
                {R.id.weekLayout, R.id.textView2}, {R.id.fixLayout, R.id.textView4},
                {R.id.homeRelayout, R.id.when_home_textview}, {R.id.sleepRelayout, R.id.when_sleep_textview},
                {R.id.awayRelayout, R.id.when_away_textview}};
        int blue = root.getResources().getColor(R.color.abus_active_blue);
        int white = root.getResources().getColor(R.color.white);
        StringBuilder found = new StringBuilder();
        for (int[] row : rows) {
            View layout = root.findViewById(row[0]);
            boolean on = layout.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) layout.getBackground()).getColor() == blue;
            // The label must be white exactly when its row is blue, so a row with only one of the
            // two changes fails here.
            assertEquals(on, ((TextView) root.findViewById(row[1])).getCurrentTextColor() == white);
            // The names of highlighted rows are joined with no separator; an empty string means no
            // row is highlighted.
            if (on) found.append(root.getResources().getResourceEntryName(row[0]));
        }
        return found.toString();
    }

    @Test
    public void theStoredChoiceIsHighlightedOnOpen() {
        Object[][] cases = {{1, 0, "dayLayout"}, {2, 0, "weekLayout"}, {4, 0, "fixLayout"}, {8, 0, "alwaysLayout"},
                {16, 1, "homeRelayout"}, {16, 2, "sleepRelayout"}, {16, 4, "awayRelayout"}, {16, 3, ""}, {0, 0, ""}};
        for (Object[] c : cases) {
            scene.schedule_method = (int) c[0];
            scene.houseMode = (int) c[1];
            String message = "schedule " + c[0] + " house mode " + c[1];
            // A new screen is opened for each case, so it reads the scene fields just set.
            assertEquals(message, c[2], highlighted(open().findViewById(R.id.relayout)));

            SceneWhenSelectionFragment fragment = SceneWhenSelectionFragment.newInstance(callerBundle());
            // The fragment is hosted in a bare SVBaseActivity; idling lets it create its view
            // before it is read.
            Robolectric.buildActivity(SVBaseActivity.class).setup().get().setRootFragment(fragment);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tablet " + message, c[2], highlighted(fragment.getView()));
        }
    }

    @Test
    public void checkHouseModeOverTwoCountsTheModeBits() {
        ZwaveSceneWhenSeletetime screen = open();
        SceneWhenSelectionFragment fragment = new SceneWhenSelectionFragment();
        // 5 sets both the home (1) and away (4) bits, and the test expects true from both the
        // screen and the fragment.
        assertTrue(screen.checkHouseModeOverTwo(5));
        assertTrue(fragment.checkHouseModeOverTwo(5));
        // 4 is away alone, and 24 contains none of the bits 1, 2 or 4; both must give false.
        for (int flag : new int[] {4, 24}) {
            assertFalse("" + flag, screen.checkHouseModeOverTwo(flag));
            assertFalse("" + flag, fragment.checkHouseModeOverTwo(flag));
        }
    }
}
