/*
 * Tests the tablet screen that chooses when a scene runs. In the first test, a starter fragment in
 * GatewayMainPageActivity's right pane starts the screen for a result, and the every-week page it
 * opens is filled and saved. The result must then reach the starter, with both pages gone from the
 * pane. The second test calls date_convert_epoch_time on a bare fragment and checks the epoch
 * seconds it derives from the every-day and fixed-time strings. Before each test, setUp starts the
 * gateway and marks scene 2 in Realm as selected.
 */
package com.cydenex.mCamView2.HDFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.mCamView2.R;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.ZwaveSceneAllInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The tablet screen that chooses when a scene runs, opened by its starter in the right pane. */
@RunWith(RobolectricTestRunner.class)
public class SceneWhenSelectionFragmentTest {

    /** Stands for the scene page (not part of this app) that starts the screen for a result. */
    public static class Starter extends SVFragment {
        /**
         * Hold the last result delivered, so the test can see what reached the starter.
         */
        int requestCode, resultCode;
        Intent data;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Before
    public void setUp() {
        TestGateway.start();
        Realm.getDefaultInstance().where(ZwaveSceneAllInfoData.class).equalTo("scene_id", 2).findFirst().selected = true;
    }

    @After
    public void tearDown() {
        TestGateway.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyWeekPageResultReachesTheStarter() {
        GatewayMainPageActivity home = Robolectric.buildActivity(GatewayMainPageActivity.class).setup().get();
        Starter starter = new Starter();
        home.showRightFragment(starter);
        idle();
        Bundle bundle = new Bundle();
        // House mode 0 is passed in the bundle that newInstance receives.
        bundle.putInt("selectHouseMode", 0);
        SceneWhenSelectionFragment screen = SceneWhenSelectionFragment.newInstance(bundle);
        // Request code 7 must come back to the starter together with the result.
        starter.startFragmentForResult(R.id.rightFrameLayout, screen, 7);
        idle();

        // The week button replaces the screen in the right pane with the every-week page.
        screen.findViewById(R.id.zwave_week_button).performClick();
        idle();
        SceneEveryWeekFragment page = (SceneEveryWeekFragment) home.getSupportFragmentManager().findFragmentById(R.id.rightFrameLayout);
        ((CheckBox) ((ViewGroup) page.findViewById(R.id.scene_weekdays)).getChildAt(0)).setChecked(true); // Sunday
        ((CheckBox) ((ViewGroup) page.findViewById(R.id.scene_weekdays)).getChildAt(6)).setChecked(true); // Saturday
        ((TimePicker) page.findViewById(R.id.scene_start_time)).setCurrentHour(0);
        ((TimePicker) page.findViewById(R.id.scene_start_time)).setCurrentMinute(5);
        ((TimePicker) page.findViewById(R.id.scene_end_time)).setCurrentHour(6);
        ((TimePicker) page.findViewById(R.id.scene_end_time)).setCurrentMinute(0);
        // Saving sends the result past the when screen to the starter: method value 2, the times
        // as "HH:mm-HH:mm", and the weekdays as bits, Sunday bit 0 and Saturday bit 6, giving 0x41
        // = 1 + 64.
        page.findViewById(R.id.scene_time_save).performClick();
        idle();

        assertEquals(7, starter.requestCode);
        assertEquals(-1, starter.resultCode);
        assertEquals(2, starter.data.getIntExtra("schedule_method_value", 0));
        assertEquals("00:05-06:00", starter.data.getStringExtra("every_week_time_show"));
        assertEquals(0x41, starter.data.getIntExtra("weekday_flag_return_v", -1));
        // Both the when screen and the week page are removed, leaving the starter on top of the
        // pane.
        assertFalse(screen.isAdded());
        assertFalse(page.isAdded());
        assertSame(starter, home.getSupportFragmentManager().findFragmentById(R.id.rightFrameLayout));
    }

    @Test
    public void dateConvertEpochTimeReadsEachFormat() {
        SceneWhenSelectionFragment screen = new SceneWhenSelectionFragment();
        // Method 1 reads every_day_time_return; the two epochs differ by 30600 s, the 8 h 30 min
        // from 08:30 to 17:00.
        screen.schedule_method_value = 1;
        screen.every_day_time_return = "08:30-17:00";
        screen.date_convert_epoch_time();
        assertEquals(1201854600, screen.start_time_epoch);
        assertEquals(1201885200, screen.end_time_epoch);

        // kk: "24:00" is midnight at the start of that day.
        screen.schedule_method_value = 4;
        // Method 4 reads fixed_time_return as two date-and-time stamps joined by '-'.
        screen.fixed_time_return = "2026/03/01 24:00-2026/12/31 23:59";
        screen.date_convert_epoch_time();
        // The start is a whole multiple of 86400 s; the end lies 26438340 s later, which is 305
        // days, 23 h and 59 min.
        assertEquals(1772323200, screen.start_time_epoch);
        assertEquals(1798761540, screen.end_time_epoch);
    }
}
