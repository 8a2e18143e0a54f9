/*
 * Drives the HotkeyMainPage activity against a GatewayStandIn that TestGateway starts before each
 * test with the local data loaded, and stops afterwards. Each test selects a hotkey in LocalData,
 * builds the page, then clicks tiles, dialogs and buttons, draining the main looper after each
 * step. It then checks both what the page shows and what LocalData's selected hotkey or the
 * gateway's stored hotkeys hold. The update button (zwave_update) is expected to be visible
 * exactly when there are unsaved changes.
 */
package com.cydenex.mCamView2.hotkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.HotkeyMainPage;
import com.cydenex.mCamView2.R;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.LocalData;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gateway.GatewayStandIn;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HotkeyMainPageTest {
    /**
     * Holds the server returned by TestGateway.start, so tests can read its hotkeys JSON or
     * register failing handlers on it.
     */
    private GatewayStandIn gateway;

    @Before
    public void setUp() {
        gateway = TestGateway.start();
    }

    @After
    public void tearDown() {
        TestGateway.stop();
    }

    private static void idle() {
        // Runs every task posted to the main looper, so clicks that post work or show dialogs have
        // taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HotkeyMainPage open(int hotkeyId) {
        // The selection has to be made before the activity is built, because setup() runs
        // onCreate, which renders whatever hotkey is selected at that moment.
        LocalData.selectHotkey(hotkeyId);
        HotkeyMainPage page = Robolectric.buildActivity(HotkeyMainPage.class).setup().get();
        idle();
        return page;
    }

    private static List<HotkeyActionInfo> actions() {
        // Reads through LocalData's current selection, so callers that change the list before open
        // must call selectHotkey first.
        return LocalData.getSelectedHotkey().getActionList();
    }

    private static View tile(Activity page, int position) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // helper only works for tiles the RecyclerView has actually bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(Activity page, int position) {
        return ((TextView) tile(page, position).findViewById(R.id.scene_then_node_name)).getText().toString();
    }

    private static void tap(Activity page, int position) {
        tile(page, position).findViewById(R.id.scene_then_button).performClick();
        idle();
    }

    private static void answer(int button) {
        // Only the most recently shown dialog is answered, so each call must follow the click that
        // opened it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    private static boolean updateShown(Activity page) {
        return page.findViewById(R.id.zwave_update).getVisibility() == View.VISIBLE;
    }

    @Test
    public void editsAHotkeysActionsAndSavesThemOnTheGateway() throws Exception {
        HotkeyMainPage page = open(1);
        // Hotkey 1 from the gateway data starts with two actions, so position 2 is the add tile
        // and the update button starts hidden.
        assertEquals("Good night", ((TextView) page.findViewById(R.id.title_textView)).getText().toString());
        assertEquals("Ceiling light", name(page, 0));
        assertEquals("House mode: Sleep", name(page, 1));
        assertEquals(View.VISIBLE, tile(page, 0).findViewById(R.id.zwave_select_view).getVisibility());
        assertFalse(updateShown(page));

        // the add tile opens the selection page; Plug is chosen
        tile(page, 2).findViewById(R.id.add_btn).performClick();
        // The selection list must leave out devices already in the hotkey, which is why Ceiling
        // light may not appear among the choices.
        idle();
        ListView choices = page.findViewById(R.id.then_list);
        int plug = -1;
        for (int i = 0; i < choices.getCount(); i++) {
            assertFalse("no second Ceiling light", "Ceiling light".equals(choices.getItemAtPosition(i)));
            if ("Plug".equals(choices.getItemAtPosition(i))) plug = i;
        }
        // If Plug were missing, plug would stay -1 and the click would select nothing, so the name
        // check below would fail.
        choices.performItemClick(null, plug, plug);
        page.findViewById(R.id.then_done).performClick();
        idle();
        // A null then_list shows the selection page was removed after Done, returning to the tile
        // list.
        assertNull(page.findViewById(R.id.then_list));
        assertEquals("Plug", name(page, 2));
        assertTrue(updateShown(page));

        // the device's dialog switches it on; the house mode steps from sleep to home
        tap(page, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming the device dialog stores 255 in the first action and hides the tile's
        // zwave_select_view marker.
        assertEquals(255, actions().get(0).getValue());
        assertEquals(View.GONE, tile(page, 0).findViewById(R.id.zwave_select_view).getVisibility());
        tap(page, 1);
        // The house-mode tile opens no dialog; one tap moves it from Sleep to Home directly.
        assertEquals("House mode: Home", name(page, 1));

        // a long press removes the house-mode action after confirming
        tile(page, 1).findViewById(R.id.scene_then_button).performLongClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        // After removing the house-mode action, Ceiling light and Plug remain, which are the two
        // entries checked in the saved actionList below.
        assertEquals(2, actions().size());

        page.findViewById(R.id.zwave_update).performClick();
        // The save reply arrives off the main thread, so the test waits until the page finishes
        // instead of checking right after the click.
        TestGateway.await(page::isFinishing);
        JSONArray stored = gateway.hotkeys.getJSONObject(0).getJSONArray("actionList");
        assertEquals(2, stored.length());
        assertAction(stored.getJSONObject(0), 1, 2, 0, 37, 255);
        assertAction(stored.getJSONObject(1), 3, 5, 0, 37, 255);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static void assertAction(JSONObject a, int room, int node, int camera, int cmdClass, int value) {
        // Comparing whole lists makes a failure show every field, with the JSON as the message;
        // optInt gives 0 for a missing key, so an absent camera_value still matches 0.
        assertEquals(a.toString(), List.of(room, node, camera, cmdClass, value), List.of(a.optInt("room_id"),
                a.optInt("node_id"), a.optInt("camera_value"), a.optInt("cmd_class"), a.optInt("value")));
    }

    @Test
    public void theAddTileGoesAtTwelveActions() {
        // The list is padded to 11 actions before the page opens, so the adapter should hold 11
        // action tiles plus the add tile at position 11.
        LocalData.selectHotkey(1);
        while (actions().size() < 11) actions().add(new HotkeyActionInfo(0, 0, 1, 0, 1));
        HotkeyMainPage page = open(1);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(12, adapter.getItemCount());
        RecyclerView.ViewHolder add = adapter.createViewHolder(list, adapter.getItemViewType(11));
        adapter.bindViewHolder(add, 11);
        assertEquals(View.VISIBLE, add.itemView.getVisibility());
        assertEquals(View.VISIBLE, add.itemView.findViewById(R.id.add_btn).getVisibility());

        actions().add(new HotkeyActionInfo(0, 0, 2, 0, 1));
        // With a twelfth action, the tile at position 12 is where the add tile would go; it must
        // collapse to GONE with zero width, so no add tile is offered at twelve actions.
        adapter.bindViewHolder(add, 12);
        assertEquals(View.GONE, add.itemView.getVisibility());
        assertEquals(0, add.itemView.getLayoutParams().width);
    }

    @Test
    public void aRoomTheGatewayNoLongerHasOffersRemoval() {
        // Room 10 is removed only from Realm, so hotkey 2's first action still points at a room
        // the local data no longer has.
        Realm.getDefaultInstance().where(ZwaveRoomInfo.class).equalTo("room_id", 10).findFirst().deleteFromRealm();
        HotkeyMainPage page = open(2);
        assertEquals(2, actions().size());
        tap(page, 0);
        assertEquals(page.getString(R.string.zwave_room_not_exist),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Accepting the room_not_exist dialog drops that action, leaving the node 4 action, and
        // counts as an unsaved change.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, actions().size());
        assertEquals(4, actions().get(0).getNode_id());
        assertTrue(updateShown(page));
    }

    @Test
    public void noLeavesWithoutSendingTheChanges() throws Exception {
        HotkeyMainPage page = open(1);
        tap(page, 1);
        assertTrue(updateShown(page));
        // Back with unsaved changes asks whether to send them; answering no must still finish the
        // page with RESULT_OK.
        page.onBackPressed();
        idle();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The gateway still holds 2 for the house-mode action, the value before the tap, proving
        // nothing was sent.
        assertEquals(2, gateway.hotkeys.getJSONObject(0).getJSONArray("actionList").getJSONObject(1).getInt("value"));
    }

    @Test
    public void anEmptyListOpensTheSelectionPageAndLeavesIfNothingIsChosen() {
        LocalData.selectHotkey(1);
        // With no actions, the page must open straight onto the selection page instead of an empty
        // tile list.
        actions().clear();
        HotkeyMainPage page = open(1);
        assertNotNull(page.findViewById(R.id.then_list));
        assertEquals(View.VISIBLE, page.findViewById(R.id.scene_add_then).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        // Leaving the selection page with nothing chosen closes the whole activity, since there is
        // no list to go back to.
        page.onBackPressed();
        idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDeviceWithNothingToSetOpensNoDialog() {
        ZwaveDeviceInfo sensor = new ZwaveDeviceInfo();
        sensor.node_id = 9;
        sensor.room_id = 1;
        sensor.name = "Motion sensor";
        sensor.cmd_class = 48;
        // The device is written into Realm before the page opens, so the tile can show its name;
        // copyToRealmOrUpdate replaces any stored node 9.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(sensor));
        LocalData.selectHotkey(1);
        actions().add(new HotkeyActionInfo(1, 9, 0, 48, 0));
        HotkeyMainPage page = open(1);
        assertEquals("Motion sensor", name(page, 2));
        tap(page, 2);
        // A null latest dialog works here because Robolectric resets the shadow dialog state
        // between tests.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(updateShown(page));
    }

    @Test
    public void aRefusedSaveKeepsThePageOpen() throws Exception {
        // The handler answers every set_hotkey_actions request with GatewayStandIn.fail(3), so the
        // save is refused.
        gateway.register("set_hotkey_actions", body -> GatewayStandIn.fail(3));
        HotkeyMainPage page = open(1);
        tap(page, 1);
        page.findViewById(R.id.zwave_update).performClick();
        TestGateway.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.hotkey_save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // A refused save keeps the page open and the update button visible, so the unsaved change
        // can still be sent later.
        assertTrue(updateShown(page));
    }
}
