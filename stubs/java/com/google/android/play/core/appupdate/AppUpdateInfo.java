// Stand-in for Google Play Core's in-app update API (com.google.android.play:core), which Maven
// Central does not serve. Only the members the app calls. Built by the caller; a default one
// says no update is available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UpdateAvailability codes: 1 not available, 2 available, 3 in progress. */
    private final int updateAvailability;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    public AppUpdateInfo() {
        this(1, false, false);
    }

    public AppUpdateInfo(int updateAvailability, boolean immediateAllowed, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.immediateAllowed = immediateAllowed;
        this.flexibleAllowed = flexibleAllowed;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** appUpdateType 0 is FLEXIBLE, 1 is IMMEDIATE. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return appUpdateType == 1 ? immediateAllowed : appUpdateType == 0 && flexibleAllowed;
    }
}
