package com.cydenex.mCamView2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenex.Fragments.EventMessage;
import com.cydenex.mCamView2.FermaxHd.GatewayMainPageActivity;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.LocalData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gateway.GatewayStandIn;

/** The start: SplashScreen against the gateway stand-in, and the two home pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        TestGateway.stop();
    }

    /** Launches SplashScreen as Android would and returns the activity it opened (null if none). */
    private static Intent launch() {
        // Only the intent is returned, not an activity; the caller builds the next screen from it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TestGateway.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneStartShowsTheCameraAndItsHouseMode() {
        TestGateway.start();
        Intent next = launch();
        // isTablet is a static field set during the splash; the default test configuration makes
        // it false.
        assertFalse(SplashScreen.isTablet);
        assertEquals(NewHomeListPage.class.getName(), next.getComponent().getClassName());
        NewHomeListPage home = Robolectric.buildActivity(NewHomeListPage.class, next).setup().get();
        assertEquals("Front door", text(home, R.id.cameraName));
        assertEquals("House mode: Home", text(home, R.id.houseModeText));
    }

    @Test
    public void unreachableGatewayGivesTheMessage() {
        GatewayStandIn closed = new GatewayStandIn();
        closed.start(0);
        closed.stop();
        RuntimeEnvironment.getApplication().getSharedPreferences("gateway", Context.MODE_PRIVATE).edit()
                .putString("address", "http://127.0.0.1:" + closed.getPort()).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        String message = splash.getString(R.string.start_gateway_unreachable);
        // Waits for the failure message rather than for finishing, since on this path the splash
        // stays open.
        TestGateway.await(() -> message.equals(text(splash, R.id.splashMessage)));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp")
    public void tabletStartHandlesOnlyMessagesAddressedToIt() throws Exception {
        GatewayStandIn gateway = TestGateway.start();
        Intent next = launch();
        // sw600dp in the qualifiers is what makes the splash take the tablet route.
        assertTrue(SplashScreen.isTablet);
        assertEquals(GatewayMainPageActivity.class.getName(), next.getComponent().getClassName());
        GatewayMainPageActivity home = Robolectric.buildActivity(GatewayMainPageActivity.class, next).setup().get();
        // Lets work the page posts during setup fill in the name, house mode and hotkey list
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Front door", text(home, R.id.cameraName));
        assertEquals("House mode: Home", text(home, R.id.houseModeText));
        LinearLayout hotkeys = home.findViewById(R.id.hotkeyList);
        assertEquals(2, hotkeys.getChildCount());

        // Mode 4 is the one the next assertion expects to read as Away; this copy is addressed to
        // HotkeyFragment, so the page must leave its text unchanged.
        EventMessage toOther = new EventMessage("test", HotkeyFragment.class.getName());
        toOther.putInt("houseMode", 4);
        EventBus.getDefault().post(toOther);
        // No looper idle follows a post; each assertion relies on delivery finishing within
        // post().
        assertEquals("House mode: Home", text(home, R.id.houseModeText));
        EventMessage toPage = new EventMessage("test", GatewayMainPageActivity.class.getName());
        toPage.putInt("houseMode", 4);
        EventBus.getDefault().post(toPage);
        assertEquals("House mode: Away", text(home, R.id.houseModeText));

        // Showing a right-hand fragment hides the hint; the restoreStatus message below must bring
        // it back.
        home.showRightFragment(new HotkeyFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.rightHint).getVisibility());
        EventMessage restore = new EventMessage("test", GatewayMainPageActivity.class.getName());
        restore.putBoolean("restoreStatus", true);
        EventBus.getDefault().post(restore);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rightHint).getVisibility());

        gateway.hotkeys.put(new JSONObject().put("hotkeyID", 3).put("hotkeyName", "Movie").put("backgroundColor", 0xFF2E7D32)
                .put("added_function", 0).put("actionList", new JSONArray()));
        boolean[] reloaded = {false};
        LocalData.reloadHotkeys(home, () -> reloaded[0] = true);
        TestGateway.await(() -> reloaded[0]);
        // The reload alone leaves the displayed list at two; the view is rebuilt only when the
        // RefreshHotkey message is posted below.
        assertEquals(2, hotkeys.getChildCount());
        EventMessage refresh = new EventMessage("test", HotkeyFragment.class.getName());
        refresh.putBoolean("RefreshHotkey", true);
        EventBus.getDefault().post(refresh);
        assertEquals(3, hotkeys.getChildCount());
        // The new hotkey is added last, at index 2, after the two original ones.
        assertEquals("Movie", ((TextView) hotkeys.getChildAt(2)).getText().toString());
    }

    @Test
    public void phoneHomeTellsOfNoNetworkUnlessTheCheckIsSkipped() {
        TestGateway.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the page see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewHomeListPage.skip_check_network = true;
        Robolectric.buildActivity(NewHomeListPage.class).setup();
        // The page clears the flag when it uses it, so the skip applies to one launch only; the
        // second launch below depends on this.
        assertFalse(NewHomeListPage.skip_check_network);
        assertNull(ShadowToast.getLatestToast());

        Robolectric.buildActivity(NewHomeListPage.class).setup();
        // With the flag now false, the same missing network produces the toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.start_no_network), ShadowToast.getTextOfLatestToast());
    }
}
