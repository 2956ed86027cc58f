// Stand-in for Google Play Core's in-app update API (com.google.android.play:core), which Maven
// Central does not serve. Only the members the app calls. State of a flexible update's install.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** One of {@link com.google.android.play.core.install.model.InstallStatus}. */
    public abstract int installStatus();
}
