package com.cydenex.utility.CameraTask;

import com.cydenex.mCamView2.CameraData;

/** Ends the camera connections to this camera; they report nothing more. */
public class StopCameraConnecttion {
    public void execute(CameraData cd) {
        synchronized (CamreaConnecttionTask.RUNNING) {
            for (CamreaConnecttionTask task : CamreaConnecttionTask.RUNNING) {
                if (task.camId.equals(cd.camId)) task.stopped = true;
            }
        }
    }
}
