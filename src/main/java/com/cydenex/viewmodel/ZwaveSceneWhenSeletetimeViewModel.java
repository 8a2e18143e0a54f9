package com.cydenex.viewmodel;

import androidx.lifecycle.ViewModel;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.ZwaveSceneAllInfoData;

/**
 * The view model of the page that chooses when a scene runs: it reads the selected scene and the
 * current camera from the local data.
 */
public class ZwaveSceneWhenSeletetimeViewModel extends ViewModel {

    public ZwaveSceneAllInfoData getSelectSceneInfoFromRealm() {
        return LocalData.getSelectedScene();
    }

    public CameraData getCurrentCameraDataFromRealm() {
        return LocalData.getCurrentCamera();
    }
}
