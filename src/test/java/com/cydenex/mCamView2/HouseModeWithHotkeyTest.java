/*
 * Runs the house-mode and hotkey page on phone and tablet layouts against the gateway that
 * TestGateway starts. It covers house-mode switching and pushes, adding, renaming, deleting,
 * running and reordering hotkeys, name and count limits, the alarm button, and guest rights.
 * Tablet tests set sw600dp qualifiers and open the page from GatewayMainPageActivity's house-mode
 * entry, while phone tests build HouseModeWithHotkey directly or from the home page's intent.
 * Gateway answers come off the main thread, so waitFor polls a condition while moving the main
 * looper's clock in 50 ms steps. Each test keeps its controller so that tearDown can finish and
 * destroy the page before stopping the gateway.
 */
package com.cydenex.mCamView2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.Fragments.EventMessage;
import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.mCamView2.hotkey.HotkeyDragAdapter;
import com.cydenex.mCamView2.hotkey.HotkeyMainPageFragment;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.CameraTask.StopCameraConnecttion;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.ZwaveDeviceUpdateListener;
import com.cydenex.utility.ZwaveSceneAllInfoData;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gateway.GatewayStandIn;
import io.realm.Realm;

/** The house-mode and hotkey page, on a phone (activity) and a tablet (fragment), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseModeWithHotkeyTest {
    private GatewayStandIn g;
    private Activity page;
    /**
     * Set by the open helpers; tearDown checks it to finish and destroy whichever page was opened.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        // SplashScreen.isTablet is static and openTablet sets it, so every test starts again as a
        // phone.
        SplashScreen.isTablet = false;
        g = TestGateway.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // the pages' listeners are static: a finishing page removes them
            page.finish();
            controller.pause().stop().destroy();
        }
        TestGateway.stop();
        // Only reorders() registers the test on the EventBus, and unregistering keeps that
        // subscriber out of later tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Idles the main looper, moving its clock on, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        TestGateway.await(() -> {
            // idleFor moves the clock on, so delayed posts and timers on the page run as well as
            // messages that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private void openPhone() {
        openPhone(new Intent(RuntimeEnvironment.getApplication(), HouseModeWithHotkey.class));
    }

    private void openPhone(Intent intent) {
        controller = Robolectric.buildActivity(HouseModeWithHotkey.class, intent).setup();
        page = controller.get();
        // The page counts as loaded once the first hotkey tile is bound.
        waitFor(() -> tile(0) != null);
    }

    /** The tablet home page with the house-mode entry opened in its right pane. */
    private void openTablet() {
        SplashScreen.isTablet = true;
        controller = Robolectric.buildActivity(GatewayMainPageActivity.class).setup();
        page = controller.get();
        // On tablet the page appears in the home page's right pane rather than as its own
        // activity.
        page.findViewById(R.id.houseModeEntry).performClick();
        waitFor(() -> tile(0) != null);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private View tile(int position) {
        // Null while the list has not bound that position, which the waits rely on.
        RecyclerView.ViewHolder holder = ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String hotkeyName(int i) {
        // Names as the gateway holds them, to compare with what the tiles show.
        return g.hotkeys.optJSONObject(i).optString("hotkeyName");
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** Types the name into the add / rename dialog and presses OK. */
    private static AlertDialog enterName(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.hotkeyNameEditText)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void switchesHouseMode() {
        assertEquals("ON", text(R.id.homeModeStatus));
        click(page.getWindow().getDecorView(), R.id.houseModeSleep);
        // The change is applied when the gateway answers, so the test waits for Sleep to read ON;
        // Home then reads OFF and the gateway's house_mode is 2.
        waitFor(() -> "ON".equals(text(R.id.sleepModeStatus)));
        assertEquals("OFF", text(R.id.homeModeStatus));
        assertEquals(2, g.camera.optInt("house_mode"));
    }

    @Test
    public void phoneSwitchesHouseModeAndReturnsIt() {
        NewHomeListPage home = Robolectric.buildActivity(NewHomeListPage.class).setup().get();
        home.findViewById(R.id.houseModeEntry).performClick();
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        openPhone(started);
        switchesHouseMode();
        // Back finishes the phone page, and its result intent, fed to the home page, updates the
        // home page's house-mode text.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("House mode: Sleep", ((TextView) home.findViewById(R.id.houseModeText)).getText().toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletSwitchesHouseModeAndTellsTheHomePage() {
        openTablet();
        switchesHouseMode();
        assertEquals("House mode: Sleep", text(R.id.houseModeText));
        // stopped and shown again with the same view: pushes still reach the page
        controller.pause().stop().restart().resume();
        // After the restart, a push for CAM0001 with mode 4 must still reach the page and turn
        // Away on.
        new C2DMMessageReceiver().onReceive(page, new Intent().putExtra("camId", "CAM0001").putExtra("houseMode", "4"));
        assertEquals("ON", text(R.id.awayModeStatus));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletHotkeyUpdateBeforeTheFirstLoadIsHarmless() {
        // Holding the hotkey answer back 500 ms lets the update report below reach the page before
        // its first list has loaded.
        g.register("hotkeys", b -> {
            Thread.sleep(500);
            return GatewayStandIn.ok().put("hotkeys", g.hotkeys);
        });
        SplashScreen.isTablet = true;
        controller = Robolectric.buildActivity(GatewayMainPageActivity.class).setup();
        page = controller.get();
        page.findViewById(R.id.houseModeEntry).performClick();
        // A HOTKEY_UPDATE with an empty payload arrives while the first load is still pending; the
        // test passes if the tiles still appear afterwards.
        ZwaveDeviceUpdateListener.instance().report(ZwaveDeviceUpdateListener.UpdateState.UPDATED, new byte[0],
                ZwaveDeviceUpdateListener.DeviceType.HOTKEY_UPDATE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> tile(0) != null);
    }

    @Test
    public void failureShowsToastAndReason20TheDialog() {
        openPhone();
        // Reason 5 gives only a toast, with no dialog.
        g.register("set_house_mode", b -> GatewayStandIn.fail(5));
        click(page.getWindow().getDecorView(), R.id.houseModeAway);
        waitFor(() -> "The operation failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, latest());
        g.register("set_house_mode", b -> GatewayStandIn.fail(20));
        click(page.getWindow().getDecorView(), R.id.houseModeAway);
        waitFor(() -> latest() != null);
        // Reason 20 gives a dialog with the remote password error, and after both failures the
        // tile and the gateway still hold Home, house_mode 1.
        assertEquals(page.getString(R.string.fail_code_remote_pass_error), message(latest()));
        assertEquals("ON", text(R.id.homeModeStatus));
        assertEquals(1, g.camera.optInt("house_mode"));
    }

    @Test
    public void pushForThisCameraOnlyUpdatesTheTiles() {
        openPhone();
        // A push for another camera changes nothing on the page.
        Intent push = new Intent().putExtra("camId", "OTHER").putExtra("houseMode", "4");
        new C2DMMessageReceiver().onReceive(page, push);
        assertEquals("OFF", text(R.id.awayModeStatus));
        new C2DMMessageReceiver().onReceive(page, push.putExtra("camId", "CAM0001"));
        assertEquals("ON", text(R.id.awayModeStatus));
        assertEquals("OFF", text(R.id.homeModeStatus));
        // The push also updates the house_mode kept on the current camera in LocalData.
        assertEquals(4, LocalData.getCurrentCamera().house_mode);
    }

    @Test
    public void houseModePushIsTurnedOnWhenOff() {
        // The gateway starts with bit 0x100 of push_event clear; opening the page sets it at the
        // gateway first and then on the local camera.
        assertEquals(0, g.camera.optInt("push_event") & 0x100);
        openPhone();
        waitFor(() -> (g.camera.optInt("push_event") & 0x100) != 0);
        waitFor(() -> (LocalData.getCurrentCamera().push_event & 0x100) != 0);
    }

    private String name(View tile) {
        return ((TextView) tile.findViewById(R.id.mainHotkeyName)).getText().toString();
    }

    /**
     * Finds the tablet's action page among the home page's fragments, or null once it is closed.
     */
    private HotkeyMainPageFragment actionPage() {
        return (HotkeyMainPageFragment) ((GatewayMainPageActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotkeyMainPageFragment).findFirst().orElse(null);
    }

    /** Add, open the action page (the list is loaded again on return), rename, delete. */
    private void addsOpensRenamesDeletes() throws Exception {
        View decor = page.getWindow().getDecorView();
        click(decor, R.id.addhotkey);
        // OK with a valid name closes the dialog, and the new hotkey is third after the two the
        // gateway starts with.
        AlertDialog add = enterName(latest(), "Movie");
        assertFalse(add.isShowing());
        waitFor(() -> g.hotkeys.length() == 3 && tile(2) != null);
        assertEquals("Movie", name(tile(2)));
        click(decor, R.id.edithotkey);
        // Edit mode shows each tile's edit controls.
        assertEquals(View.VISIBLE, tile(2).findViewById(R.id.editLayout).getVisibility());
        if (SplashScreen.isTablet) {
            // a new hotkey's action page opens at once
            waitFor(() -> actionPage() != null);
            assertEquals("Movie", LocalData.getSelectedHotkey().getHotkeyName());
            // Renaming at the gateway while the action page is open shows whether the grid reloads
            // on return: the tile must then read "Film".
            g.hotkeys.getJSONObject(2).put("hotkeyName", "Film");
            click(actionPage().getView(), R.id.zwave_back);
            waitFor(() -> actionPage() == null);
        } else {
            click(tile(2), R.id.hotkeyDetail);
            // On phone the action page is an activity started for a result, and LocalData keeps
            // the picked hotkey for it.
            Intent detail = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(HotkeyMainPage.class.getName(), detail.getComponent().getClassName());
            assertEquals("Movie", LocalData.getSelectedHotkey().getHotkeyName());
            g.hotkeys.getJSONObject(2).put("hotkeyName", "Film");
            // Returning RESULT_OK makes the grid load the hotkeys again from the gateway.
            shadowOf(page).receiveResult(detail, Activity.RESULT_OK, null);
        }
        waitFor(() -> tile(2) != null && "Film".equals(name(tile(2))));

        click(tile(2), R.id.editHotkeyName);
        enterName(latest(), "Cinema");
        // Renaming through the tile's dialog must update both the gateway and the tile.
        waitFor(() -> "Cinema".equals(hotkeyName(2)) && "Cinema".equals(name(tile(2))));

        click(tile(2), R.id.deleteHotkey);
        // Delete asks first; confirming removes the hotkey at the gateway and its tile from the
        // grid.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> g.hotkeys.length() == 2 && tile(2) == null);
    }

    @Test
    public void phoneAddsRenamesAndDeletesHotkeys() throws Exception {
        openPhone();
        addsOpensRenamesDeletes();
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletAddsRenamesAndDeletesHotkeys() throws Exception {
        openTablet();
        addsOpensRenamesDeletes();
    }

    @Test
    public void nameRules() {
        openPhone();
        click(page.getWindow().getDecorView(), R.id.addhotkey);
        AlertDialog add = enterName(latest(), "");
        // An empty name leaves the dialog open and shows the error as the field's hint.
        assertEquals(page.getString(R.string.video_password_cant_empty), ((EditText) add.findViewById(R.id.hotkeyNameEditText)).getHint().toString());
        // 24 bytes: 24 letters, or 12 two-byte letters
        String[] refused = {"abcdefghijklmnopqrstuvwx", "\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9", "Good night", "Morning"};
        int[] why = {R.string.hotkey_name_exceeds_max_length, R.string.hotkey_name_exceeds_max_length,
                R.string.hotkeynamecannotbethesame, R.string.scenenamecannotbethesame};
        // Each refused name keeps the dialog open and shows its reason in a new dialog: two are
        // over the byte limit, one matches an existing hotkey and one matches a scene.
        for (int i = 0; i < refused.length; i++) {
            enterName(add, refused[i]);
            assertTrue(add.isShowing());
            assertEquals(page.getString(why[i]), message(latest()));
        }
        // 23 letters, one byte under the limit, are accepted and close the dialog.
        enterName(add, "abcdefghijklmnopqrstuvw");
        assertFalse(add.isShowing());

        click(page.getWindow().getDecorView(), R.id.edithotkey);
        click(tile(0), R.id.editHotkeyName);
        // Renaming hotkey 0 to the other hotkey's name is refused, while renaming it to its own
        // current name is accepted.
        AlertDialog edit = enterName(latest(), "Leave home");
        assertEquals(page.getString(R.string.hotkeynamecannotbethesame), message(latest()));
        enterName(edit, "Good night");
        assertFalse(edit.isShowing());
    }

    @Test
    public void sixtyHotkeysAndScenesAreTheCap() {
        Realm.getDefaultInstance().executeTransaction(r -> {
            // Adds 58 scenes, ids 10 to 67, so that the add button then shows only the
            // maximum-count title with no name field.
            for (int i = 10; i < 68; i++) {
                ZwaveSceneAllInfoData scene = new ZwaveSceneAllInfoData();
                scene.scene_id = i;
                r.copyToRealmOrUpdate(scene);
            }
        });
        openPhone();
        click(page.getWindow().getDecorView(), R.id.addhotkey);
        assertEquals(page.getString(R.string.exceeded_the_maximum_number_of_scene_hotkey), String.valueOf(shadowOf(latest()).getTitle()));
        assertTrue(latest().findViewById(R.id.hotkeyNameEditText) == null);
    }

    @Test
    public void phoneRunsHotkeys() throws Exception {
        runs(this::openPhone);
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletRunsHotkeys() throws Exception {
        runs(this::openTablet);
    }

    /** A sequencer hotkey: the running indicator follows bit 0, from the run and from the camera connection. */
    private void runs(Runnable open) throws Exception {
        // The action is added before the page opens, so the first tile's hotkey loads with it.
        g.hotkeys.getJSONObject(0).getJSONArray("actionList").put(new JSONObject().put("room_id", 255).put("node_id", 1)
                .put("camera_value", 0).put("cmd_class", 0).put("value", 0));
        open.run();
        View running = tile(0).findViewById(R.id.hotkeyRunningStatus);
        assertEquals(View.GONE, running.getVisibility());
        // The first click runs hotkey 0, which sets house_mode 2 at the gateway and turns the
        // indicator on; a second click stops it.
        click(tile(0), R.id.mainLayout);
        assertEquals("Do Hotkey: Good night", ShadowToast.getTextOfLatestToast());
        waitFor(() -> tile(0).findViewById(R.id.hotkeyRunningStatus).getVisibility() == View.VISIBLE);
        assertEquals(2, g.camera.getInt("house_mode"));
        click(tile(0), R.id.mainLayout);
        assertEquals("Stop Hotkey: Good night", ShadowToast.getTextOfLatestToast());
        waitFor(() -> tile(0).findViewById(R.id.hotkeyRunningStatus).getVisibility() == View.GONE);
        // the connection breaks: the page starts a new one, which brings what the device reports by itself
        new StopCameraConnecttion().execute(LocalData.getCurrentCamera());
        // A RECONNECT report after the connection is stopped makes the page connect again.
        ZwaveDeviceUpdateListener.instance().report(ZwaveDeviceUpdateListener.UpdateState.RECONNECT, new byte[0],
                ZwaveDeviceUpdateListener.DeviceType.NONE);
        JSONObject event = new JSONObject().put("type", "hotkey").put("hotkey",
                new JSONObject(g.hotkeys.getJSONObject(0).toString()).put("added_function", 1));
        // The event is posted on every poll because it may arrive before the new connection is
        // listening; a copy of hotkey 0 with added_function 1 must turn the indicator on.
        waitFor(() -> {
            g.postEvent(event);
            return tile(0).findViewById(R.id.hotkeyRunningStatus).getVisibility() == View.VISIBLE;
        });
    }

    private Object refreshed;

    @Subscribe
    public void onEventMessage(EventMessage message) {
        // Keeps a message addressed to HotkeyFragment that asks it to refresh.
        if (HotkeyFragment.class.getName().equals(message.getTo()) && message.getBoolean("RefreshHotkey")) refreshed = message;
    }

    /** A drop moves the hotkey at the gateway and in the grid; tablets refresh HotkeyFragment. */
    private void reorders() {
        EventBus.getDefault().register(this);
        refreshed = null;
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // what the drag manager calls on a drop
        HotkeyDragAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(grid.getAdapter(), HotkeyDragAdapter.class);
        // Moving item 0 to 1 and then ending the drag as a drop swaps the two starting hotkeys,
        // both at the gateway and in the grid.
        adapter.onMoveItem(0, 1);
        adapter.onItemDragFinished(0, 1, true);
        waitFor(() -> "Leave home".equals(hotkeyName(0)) && "Leave home".equals(name(tile(0))));
        assertEquals("Good night", hotkeyName(1));
    }

    @Test
    public void phoneDragReorders() {
        openPhone();
        reorders();
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletDragReordersAndRefreshesHotkeyFragment() {
        openTablet();
        reorders();
        // On tablet the reorder also sends the refresh message, and the HotkeyFragment list must
        // show the new order.
        waitFor(() -> refreshed != null);
        LinearLayout list = page.findViewById(R.id.hotkeyList);
        waitFor(() -> "Leave home".equals(((TextView) list.getChildAt(0)).getText().toString()));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletAlarmButtonTurnsNotificationsOff() {
        openTablet();
        View push = page.findViewById(R.id.pushBtn);
        assertEquals(View.VISIBLE, push.getVisibility());
        // The button starts as alarm on; a click sets home_alarm_status to 0 at the gateway, shows
        // the disabled notice and swaps the drawable.
        assertEquals(R.drawable.new_home_btn_alarm_on, shadowOf(push.getBackground()).getCreatedFromResId());
        push.performClick();
        waitFor(() -> latest() != null);
        assertEquals(page.getString(R.string.alarm_notification_disabled), message(latest()));
        assertEquals(0, g.camera.optInt("home_alarm_status"));
        assertEquals(R.drawable.new_home_btn_alarm_off, shadowOf(push.getBackground()).getCreatedFromResId());
    }

    @Test
    public void guestsGetNoAddOrEdit() {
        // With authority 2 the add, edit and alarm buttons are all hidden.
        LocalData.getCurrentCamera().authority = 2;
        openPhone();
        assertEquals(View.GONE, page.findViewById(R.id.addhotkey).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.edithotkey).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.pushBtn).getVisibility());
    }
}
