/*
 * Binds an ActivityBackupRestoreBinding to a BackupRestoreActivityViewModel inside a plain
 * FragmentActivity and clicks its buttons against the gateway. show starts the gateway, builds the
 * activity and binding, attaches the view model, and waits for the update button to appear, which
 * marks the end of the view model's first load. The tests then check gateway state, bound view
 * state and the view model's events, waiting whenever a gateway reply decides the result.
 */
package com.cydenex.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydenex.mCamView2.databinding.ActivityBackupRestoreBinding;
import com.cydenex.testutil.TestGateway;
import com.cydenex.utility.LocalData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private FragmentActivity activity;
    private ActivityBackupRestoreBinding binding;
    private BackupRestoreActivityViewModel viewModel;

    @After
    public void tearDown() {
        TestGateway.stop();
    }

    private GatewayStandIn show() {
        GatewayStandIn g = TestGateway.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        binding = ActivityBackupRestoreBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        // The view model is created only after TestGateway.start has loaded LocalData, so its
        // first load can reach the gateway.
        viewModel = new BackupRestoreActivityViewModel(activity.getApplication());
        binding.setViewModel(viewModel);
        TestGateway.await(() -> binding.updateBtn.getVisibility() == View.VISIBLE);
        return g;
    }

    @Test
    public void theFourButtonsWorkOnTheGateway() throws Exception {
        GatewayStandIn g = show();
        assertFalse(binding.autoBackupBtn.isChecked());
        assertEquals("Update firmware", binding.updateBtn.getText().toString());

        binding.backupNowBtn.performClick();
        // Each backup request adds one to the gateway's backups count, so 1 means exactly one
        // request was sent.
        TestGateway.await(() -> g.backup.optInt("backups") == 1);

        binding.autoBackupBtn.performClick();
        TestGateway.await(() -> viewModel.getAutoBackupStatus().get());
        assertTrue(g.backup.getBoolean("auto_backup"));
        assertTrue(binding.autoBackupBtn.isChecked());

        binding.updateBtn.performClick();
        // The update button hides once the firmware update completes, and both the gateway and the
        // local camera then report 2.2.0.
        TestGateway.await(() -> binding.updateBtn.getVisibility() == View.INVISIBLE);
        assertEquals("2.2.0", g.camera.getString("firmware_version"));
        assertEquals("2.2.0", LocalData.getCurrentCamera().getFirmware_version());

        int[] offers = {0};
        // The activity is resumed after setup(), so the observer is active and receives events
        // right away.
        viewModel.getShowRestoreEvent().observe(activity, v -> offers[0]++);
        binding.restoreBtn.performClick();
        // No wait is needed: the restore click raises the event synchronously, once.
        assertEquals(1, offers[0]);
    }

    @Test
    public void aRefusedAutoBackupPutsTheToggleBack() {
        GatewayStandIn g = show();
        g.register("set_auto_backup", body -> GatewayStandIn.fail(3));
        binding.autoBackupBtn.performClick();
        // The toggle turns on at once when clicked, before the gateway answers.
        assertTrue(binding.autoBackupBtn.isChecked());
        // Once the refusal arrives, the toggle and the view model's status both return to off.
        TestGateway.await(() -> !binding.autoBackupBtn.isChecked());
        assertFalse(viewModel.getAutoBackupStatus().get());
    }
}
