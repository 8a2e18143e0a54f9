/*
 * Drives the brand-and-model picker, as a phone activity and as a tablet fragment, against the
 * gateway that TestGateway starts. The tests check what each brand or model leads to: a started
 * add, remove or S2 screen, a direct gateway call, or dialogs, together with the result code the
 * picker closes with. Helpers open the picker from the phone home page, lay out the RecyclerView
 * so its rows exist, find and click rows by their text, answer the latest AlertDialog, and run a
 * started child screen to its outcome. Clicks are followed by idling the main looper, and anything
 * that waits on the gateway is polled with TestGateway.await.
 */
package com.cydenex.mCamView2.BrandAndModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.AllNewAddDeviceSetting;
import com.cydenex.mCamView2.AllNewRemoveDeviceSetting;
import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.mCamView2.NewHomeListPage;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.s2Device.S2DeviceAddingActivity;
import com.cydenex.mCamView2.s2Device.S2DeviceAddingFragment;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.CustomProgressDialog;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SVBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class BrandAndModelActivityTest {
    /**
     * The gateway state the tests seed and read: its devices array, and its camera object with
     * ext_devices and the flags the picker sets.
     */
    private GatewayStandIn gateway;

    @Before
    public void setUp() {
        // Each test gets a fresh gateway; tearDown stops it, and one test stops it early to make
        // it unreachable.
        gateway = TestGateway.start();
    }

    @After
    public void tearDown() {
        TestGateway.stop();
    }

    /** Opens the screen from the phone home page's add or remove entry. */
    static BrandAndModelActivity open(boolean remove) {
        // The picker is opened by clicking the home page's entry and reusing the intent that click
        // started, so the picker reads whatever add or remove extras the home page sets.
        NewHomeListPage home = Robolectric.buildActivity(NewHomeListPage.class).setup().get();
        home.findViewById(remove ? R.id.removeDeviceEntry : R.id.addDeviceEntry).performClick();
        return Robolectric.buildActivity(BrandAndModelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static void layout(RecyclerView list, int height) {
        // Measuring and laying out at 480 px wide and the given height makes the RecyclerView bind
        // the rows in view; without it there are no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first and laying out at 600 px binds the row at that position, so rows far
        // down the list are not null.
        list.scrollToPosition(position);
        layout(list, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the list's rows, in order. */
    static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // Each row is reached through row(), which scrolls to it, so a list longer than the screen
        // is read whole; three rows A, B, C give "A;B;C;".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(((TextView) row(list, i).findViewById(R.id.item_name)).getText()).append(';');
        }
        return names.toString();
    }

    static void click(RecyclerView list, String name) {
        // The position is the name's index among the ';'-split texts, so a name that is not in the
        // list gives -1.
        row(list, Arrays.asList(names(list).split(";")).indexOf(name)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** Clicks a button of the latest dialog, after typing text into its view when given. */
    static void answer(int which, String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text goes into the dialog's custom view, cast to EditText; dialogs without a text
        // field are answered with null.
        if (text != null) ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void close(Dialog dialog) {
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    /** Runs a started add/remove/S2 screen: types the DSK if given, presses Start, waits for the outcome. */
    @SuppressWarnings("unchecked")
    static Activity runChild(Intent intent, String dsk) throws Exception {
        // The class comes from the intent's component, so one helper runs the add, remove and S2
        // screens alike.
        Activity child = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        if (dsk != null) ((EditText) child.findViewById(R.id.dsk_edit)).setText(dsk);
        child.findViewById(R.id.inclusion_start).performClick();
        // A child ends in one of two ways: it finishes on success, or it shows its outcome and
        // enables Start again for another try.
        TestGateway.await(() -> child.isFinishing() || child.findViewById(R.id.inclusion_start).isEnabled());
        return child;
    }

    static JSONObject lastDevice(GatewayStandIn g) throws Exception {
        // New devices are appended, so the last entry is the one just included.
        return g.devices.getJSONObject(g.devices.length() - 1);
    }

    static JSONArray extDevices(GatewayStandIn g) {
        // optJSONArray gives null while ext_devices has never been written, which the Wi-Fi IR
        // test checks before permission is granted.
        return g.camera.optJSONArray("ext_devices");
    }

    @Test
    public void addS0Model_includesTheDeviceAndCloses37() throws Exception {
        BrandAndModelActivity activity = open(false);
        assertEquals("Add device", ((TextView) activity.findViewById(R.id.brand_list_title)).getText().toString());
        // Clicking a brand replaces the brand rows with that brand's models in the same list.
        click(list(activity), "Homeline");
        assertEquals("Wall Plug;Door Sensor;Motion Sensor;", names(list(activity)));
        click(list(activity), "Wall Plug");
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllNewAddDeviceSetting.class.getName(), next.intent.getComponent().getClassName());
        // runChild returns only once the add screen has finished, so its RESULT_OK and the
        // gateway's new device are both in place.
        Activity add = runChild(next.intent, null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("Wall Plug", lastDevice(gateway).getString("model"));
        assertEquals("none", lastDevice(gateway).getString("security"));
        // Passing the child's RESULT_OK back to the picker makes it finish with 37.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(37, shadowOf(activity).getResultCode());
    }

    @Test
    public void addS2Model_refusesAMalformedDskThenIncludesWithIt() throws Exception {
        BrandAndModelActivity activity = open(false);
        click(list(activity), "Homeline");
        click(list(activity), "Door Sensor");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The S2 model is flagged in the intent, which the S2 adding screen is built from.
        assertEquals("S2", intent.getStringExtra("instantMethod"));
        Activity s2 = Robolectric.buildActivity(S2DeviceAddingActivity.class, intent).setup().get();
        ((EditText) s2.findViewById(R.id.dsk_edit)).setText("12a45");
        // "12a45" holds a letter, so Start is refused and the status line shows the invalid-DSK
        // text.
        s2.findViewById(R.id.inclusion_start).performClick();
        assertEquals(s2.getString(R.string.s2_dsk_invalid), ((TextView) s2.findViewById(R.id.inclusion_status)).getText().toString());
        // A second screen from the same intent, given an all-digit DSK, includes the device as S2
        // with that DSK stored.
        runChild(intent, "12345");
        assertEquals("S2", lastDevice(gateway).getString("security"));
        assertEquals("12345", lastDevice(gateway).getString("dsk"));
    }

    @Test
    public void removeDevice_excludesIt_backFromTheScreenClosesBoth() throws Exception {
        BrandAndModelActivity activity = open(true);
        assertEquals("Remove device", ((TextView) activity.findViewById(R.id.brand_list_title)).getText().toString());
        click(list(activity), "Zentra");
        click(list(activity), "Siren");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AllNewRemoveDeviceSetting.class.getName(), intent.getComponent().getClassName());
        Activity refused = runChild(intent, null);   // no device of that model: the outcome is shown
        assertFalse(refused.isFinishing());
        assertEquals(refused.getString(R.string.inclusion_failed, 1), ((TextView) refused.findViewById(R.id.inclusion_status)).getText().toString());
        // Seeding a Siren node gives the second run something to exclude; afterwards no Siren is
        // left at the gateway.
        gateway.devices.put(new JSONObject().put("node_id", 9).put("model", "Siren"));
        Activity removed = runChild(intent, null);
        assertEquals(Activity.RESULT_OK, shadowOf(removed).getResultCode());
        assertEquals(-1, gateway.devices.toString().indexOf("Siren"));

        // Back on the child ends it with R.id.back as its result code, and the picker answers that
        // code by finishing with RESULT_CANCELED instead of one of its own codes.
        refused.findViewById(R.id.back).performClick();
        assertEquals(R.id.back, shadowOf(refused).getResultCode());
        shadowOf(activity).receiveResult(intent, R.id.back, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void mcsAdd_typeCThroughTheNoticeAndTypeQuestion_closes35() throws Exception {
        BrandAndModelActivity activity = open(false);
        click(list(activity), "MCS");
        // Adding MCS first shows a notice; its OK raises a question whose negative button picks
        // Type C.
        assertEquals(activity.getString(R.string.daikin_notice), message(ShadowDialog.getLatestDialog()));
        answer(AlertDialog.BUTTON_POSITIVE, null);
        answer(AlertDialog.BUTTON_NEGATIVE, null);   // Type C (firmware 2.1.3 has it)
        // No child screen is started: the picker writes the type to the gateway itself and
        // finishes with 35 once the gateway answers.
        TestGateway.await(activity::isFinishing);
        assertEquals(35, shadowOf(activity).getResultCode());
        assertEquals("mcs_type_c", extDevices(gateway).getJSONObject(0).getString("type"));
    }

    @Test
    public void extensionGateway_addsByIdThenRemovesWith37_anUnknownIdIsRefused() throws Exception {
        BrandAndModelActivity add = open(false);
        click(list(add), "Extension gateway");
        // The extension gateway asks for an id in the dialog's text field; adding one finishes
        // with 35.
        answer(AlertDialog.BUTTON_POSITIVE, "EXT-7");
        TestGateway.await(add::isFinishing);
        assertEquals(35, shadowOf(add).getResultCode());
        assertEquals("EXT-7", extDevices(gateway).getJSONObject(0).getString("id"));

        BrandAndModelActivity remove = open(true);
        click(list(remove), "Extension gateway");
        answer(AlertDialog.BUTTON_POSITIVE, "EXT-8");
        // An unknown id ends in a failure dialog formatted with 1, and the picker stays open, so
        // the same row can be clicked again.
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(ShadowDialog.getLatestDialog()).equals(remove.getString(R.string.ext_device_failed, 1)));
        assertFalse(remove.isFinishing());
        click(list(remove), "Extension gateway");
        answer(AlertDialog.BUTTON_POSITIVE, "EXT-7");
        TestGateway.await(remove::isFinishing);
        // Removing a known id finishes with 37, not the 35 of adding, and leaves ext_devices
        // empty.
        assertEquals(37, shadowOf(remove).getResultCode());
        assertEquals(0, extDevices(gateway).length());
    }

    @Test
    public void abusRemoval_showsDoneThenCloses36_noneLeftOrUnreachableGivesTheError() throws Exception {
        // One abus entry is seeded so the first removal has something to remove.
        gateway.camera.put("ext_devices", new JSONArray().put(new JSONObject().put("type", "abus").put("id", "")));
        BrandAndModelActivity activity = open(true);
        click(list(activity), "ABUS");
        click(list(activity), "Smartvest");
        // The removal goes to the gateway with no child screen; the await waits for the dialog
        // that reports its answer.
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.abus_remove_devices_done), message(done));
        assertEquals(0, extDevices(gateway).length());
        close(done);
        assertEquals(36, shadowOf(activity).getResultCode());

        BrandAndModelActivity again = open(true);
        again.findViewById(R.id.abus_test).performClick();   // the hidden button: the same removal
        // The check against done skips the earlier dialog, which stays the latest until a new one
        // is shown.
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != done);
        assertEquals(again.getString(R.string.remove_device_failed), message(ShadowDialog.getLatestDialog()));
        Dialog failed = ShadowDialog.getLatestDialog();
        // With no abus entry left, the removal fails and the picker stays open.
        close(failed);
        assertFalse(again.isFinishing());

        TestGateway.stop();   // unreachable: the same error, and the loading dialog goes
        again.findViewById(R.id.abus_test).performClick();
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != failed);
        assertEquals(again.getString(R.string.remove_device_failed), message(ShadowDialog.getLatestDialog()));
        // No CustomProgressDialog shown during the test may still be showing, so the failed call
        // must have taken its loading dialog down.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }

    @Test
    public void mcsRemoval_removesTheAirConditionersAndCloses36() throws Exception {
        // One daikin and one zmote entry are seeded, so the test can show that MCS removal drops
        // only the daikin one.
        gateway.camera.put("ext_devices", new JSONArray().put(new JSONObject().put("type", "daikin").put("id", ""))
                .put(new JSONObject().put("type", "zmote").put("id", "Z1")));
        BrandAndModelActivity activity = open(true);
        click(list(activity), "MCS");
        // Removing MCS shows no notice: the call goes straight to the gateway, and the test waits
        // for the done dialog.
        TestGateway.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(activity.getString(R.string.remove_daikin_done), message(ShadowDialog.getLatestDialog()));
        close(ShadowDialog.getLatestDialog());
        assertEquals(36, shadowOf(activity).getResultCode());
        assertEquals("zmote", extDevices(gateway).getJSONObject(0).getString("type"));
        assertEquals(1, extDevices(gateway).length());
    }

    @Test
    public void ring_addTurnsItOnRemoveOff_bothClose38() {
        BrandAndModelActivity add = open(false);
        // Ring starts nothing and finishes at once with 38; the gateway's ring_function changes
        // afterwards, so it is awaited.
        click(list(add), "Ring");
        assertTrue(add.isFinishing());
        assertEquals(38, shadowOf(add).getResultCode());
        TestGateway.await(() -> gateway.camera.optBoolean("ring_function"));
        BrandAndModelActivity remove = open(true);
        click(list(remove), "Ring");
        assertEquals(38, shadowOf(remove).getResultCode());
        // optBoolean with a default of true counts a missing key as on, so the wait ends only when
        // ring_function is really false.
        TestGateway.await(() -> !gateway.camera.optBoolean("ring_function", true));
    }

    @Test
    public void tabletFragment_routesAnS2ModelToItsAddingScreenInThePane() throws Exception {
        // On the tablet home page the picker is a BrandAndModelFragment in the right pane, and its
        // child screens replace it in that pane.
        GatewayMainPageActivity home = Robolectric.buildActivity(GatewayMainPageActivity.class).setup().get();
        home.findViewById(R.id.addDeviceEntry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.rightFrameLayout) instanceof BrandAndModelFragment);
        click(list(home), "MCS");   // firmware with Type C: the models as text only
        assertEquals("Type A/B;Type C;", names(list(home)));
        // Text-only rows hide the model picture.
        assertEquals(View.GONE, list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.model_picture).getVisibility());
        // Back from the model list returns to the brands instead of closing the pane.
        home.onBackPressed();
        click(list(home), "Homeline");
        click(list(home), "Door Sensor");
        assertTrue(fm.findFragmentById(R.id.rightFrameLayout) instanceof S2DeviceAddingFragment);
        ((EditText) home.findViewById(R.id.dsk_edit)).setText("54321");
        home.findViewById(R.id.inclusion_start).performClick();
        // The S2 fragment leaves the pane empty once inclusion succeeds.
        TestGateway.await(() -> fm.findFragmentById(R.id.rightFrameLayout) == null);
        assertEquals("54321", lastDevice(gateway).getString("dsk"));
    }

    @Test
    public void search_filtersAtEachKeystroke_theSearchActionHidesTheKeyboard() {
        BrandAndModelActivity activity = open(false);
        EditText search = activity.findViewById(R.id.search_edit_text);
        // Filtering runs on every text change with no search action, and it ignores case: "z"
        // keeps "Other Z-Wave device", "zmote" and "Zentra".
        search.setText("z");
        assertEquals("Other Z-Wave device;zmote;Zentra;", names(list(activity)));
        search.setText("zen");
        assertEquals("Zentra;", names(list(activity)));
        search.setText("");
        // An empty query brings back all 13 brands.
        assertEquals(13, list(activity).getAdapter().getItemCount());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(search, 0);
        // The search action only hides the keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void back_fromTheModelListRestoresTheBrandListAtItsRow_thenCloses() {
        BrandAndModelActivity activity = open(false);
        RecyclerView list = list(activity);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // Scrolling to position 12 in a 200 px tall list moves the top brands off screen; first
        // records where the list stands before row 11 is clicked.
        list.scrollToPosition(12);
        layout(list, 200);
        int first = manager.findFirstVisibleItemPosition();
        assertTrue(first > 5);
        // Row 11 is already bound after that layout, so it is clicked directly rather than through
        // row().
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Door Lock;Dimmer;Siren;", names(list));
        activity.onBackPressed();
        layout(list, 200);
        // After Back, the brand list must again show the row that was first visible before, not
        // start over from the top.
        assertTrue(manager.findFirstVisibleItemPosition() <= first && first <= manager.findLastVisibleItemPosition());
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.setting_the_room_for_add_node), ((TextView) activity.findViewById(R.id.brand_list_title)).getText().toString());
        assertFalse(activity.isFinishing());
        // Back from the model list did not close the picker; the cancel button does.
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void s2Question_onlyWhenAddingOnACameraThatSupportsIt() {
        BrandAndModelActivity supported = open(false);
        // On add, with the default camera, the abus_other_devices button first asks whether the
        // device is S2; OK then starts the S2 adding screen.
        supported.findViewById(R.id.abus_other_devices).performClick();
        assertEquals(supported.getString(R.string.add_s2_device), message(ShadowDialog.getLatestDialog()));
        answer(AlertDialog.BUTTON_POSITIVE, null);
        assertEquals(S2DeviceAddingActivity.class.getName(), shadowOf(supported).getNextStartedActivity().getComponent().getClassName());

        // Kept so the later cases can show that no new question dialog appeared.
        Dialog question = ShadowDialog.getLatestDialog();
        BrandAndModelActivity removing = open(true);
        removing.findViewById(R.id.abus_other_devices).performClick();
        // Removing skips the question and starts the remove screen.
        assertEquals(AllNewRemoveDeviceSetting.class.getName(), shadowOf(removing).getNextStartedActivity().getComponent().getClassName());

        // With function_bits set to 1, adding skips the S2 question and goes straight to the plain
        // add screen.
        LocalData.getCurrentCamera().function_bits = 1;
        BrandAndModelActivity unsupported = open(false);
        unsupported.findViewById(R.id.abus_other_devices).performClick();
        assertEquals(AllNewAddDeviceSetting.class.getName(), shadowOf(unsupported).getNextStartedActivity().getComponent().getClassName());
        assertTrue(question == ShadowDialog.getLatestDialog());
    }

    @Test
    public void wifiIrController_asksForLocationFirstThenAdds37_removes36() throws Exception {
        BrandAndModelActivity activity = open(false);
        click(list(activity), "Wi-Fi IR controller");
        // The Wi-Fi IR controller first asks for location permission, and nothing is written to
        // the gateway before it is granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        assertNull(extDevices(gateway));
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // The permission result is delivered by hand, with request code 0x11 and both permissions
        // granted.
        activity.onRequestPermissionsResult(0x11, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestGateway.await(activity::isFinishing);
        assertEquals(37, shadowOf(activity).getResultCode());
        assertEquals("wifi_ir", extDevices(gateway).getJSONObject(0).getString("type"));

        BrandAndModelActivity remove = open(true);
        click(list(remove), "Wi-Fi IR controller");
        // Removal asks nothing and finishes with 36 once the gateway's ext_devices is empty.
        TestGateway.await(remove::isFinishing);
        assertEquals(36, shadowOf(remove).getResultCode());
        assertEquals(0, extDevices(gateway).length());

        // Hosted as the root fragment of SVBaseActivity, the picker's add closes that activity
        // with the same 37; the permission granted above still holds.
        SVBaseActivity host = Robolectric.buildActivity(SVBaseActivity.class).setup().get();
        host.setRootFragment(new BrandAndModelFragment());
        click(list(host), "Wi-Fi IR controller");
        TestGateway.await(host::isFinishing);
        assertEquals(37, shadowOf(host).getResultCode());
    }
}
