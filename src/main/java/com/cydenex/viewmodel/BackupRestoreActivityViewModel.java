/*
 * Keeps the backup page's state in observable flags, filled from the gateway's "backup_info" reply
 * when the view model is built. It also sends the backup, firmware update and auto-backup
 * commands. A reply whose responseCode is not 0 leaves the flags as they were. showRestoreEvent is
 * a one-shot event the page observes.
 */
package com.cydenex.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SingleLiveEvent;

import org.json.JSONObject;

/** Backup, restore and firmware update of the gateway (activity_backup_restore). */
public class BackupRestoreActivityViewModel extends AndroidViewModel {
    /**
     * True when the gateway reports an update; cleared after a successful update.
     */
    private final ObservableBoolean updateable = new ObservableBoolean();
    private final ObservableBoolean autoBackupStatus = new ObservableBoolean();
    private final SingleLiveEvent<Void> showRestoreEvent = new SingleLiveEvent<>();

    public BackupRestoreActivityViewModel(@NonNull Application application) {
        super(application);
        // Sent once per view model; if it fails, both flags stay false.
        GatewayClient.request(application, "backup_info", new JSONObject(), reply -> {
            if (reply.optInt("responseCode", -1) == 0) {
                updateable.set(reply.optBoolean("updateable"));
                autoBackupStatus.set(reply.optBoolean("auto_backup"));
            }
        });
    }

    public ObservableBoolean getUpdateable() {
        return updateable;
    }

    public ObservableBoolean getAutoBackupStatus() {
        return autoBackupStatus;
    }

    public SingleLiveEvent<Void> getShowRestoreEvent() {
        return showRestoreEvent;
    }

    public void doBackupNow() {
        // The reply is ignored, so nothing about the backup reaches the page.
        GatewayClient.request(getApplication(), "backup_now", new JSONObject(), reply -> {
        });
    }

    public void doUpdate() {
        GatewayClient.request(getApplication(), "update_firmware", new JSONObject(), reply -> {
            if (reply.optInt("responseCode", -1) == 0) {
                updateable.set(false);
                CameraData cd = LocalData.getCurrentCamera();
                // Keeps the stored camera's old version when the reply has none.
                if (cd != null) cd.firmware_version = reply.optString("firmware_version", cd.firmware_version);
            }
        });
    }

    /** Sends the toggle's new state; a refused one puts the toggle back. */
    public void changeAutoBackupStatus(View view) {
        // The toggle has already flipped when the click arrives, so isChecked is the requested
        // state.
        boolean on = ((CompoundButton) view).isChecked();
        GatewayClient.request(getApplication(), "set_auto_backup", GatewayClient.body("enable", on), reply -> {
            if (reply.optInt("responseCode", -1) == 0) {
                autoBackupStatus.set(on);
            } else {
                // Notifying without changing the value makes bound views re-read the old state and
                // flip the toggle back. For example, a refused switch-on keeps the flag false and
                // redraws the toggle off.
                autoBackupStatus.notifyChange();
            }
        });
    }

    public void callShowRestoreEvent() {
        showRestoreEvent.call();
    }
}
