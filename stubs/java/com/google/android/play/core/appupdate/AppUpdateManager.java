// Stand-in for Google Play Core's in-app update API (com.google.android.play:core), which Maven
// Central does not serve. Only the members the app calls. Off the Play store no update is ever
// downloaded, so no listener is ever called.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);

    /** Installs a downloaded flexible update (restarts the app). */
    void completeUpdate();

    /**
     * Starts the update screen for [appUpdateInfo] with [activity]; its result comes back to the
     * activity under [requestCode]. False when that update is not available or not allowed.
     */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode);
}
