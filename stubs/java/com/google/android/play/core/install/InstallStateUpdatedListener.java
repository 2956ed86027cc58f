// Stand-in for Google Play Core's in-app update API (com.google.android.play:core), which Maven
// Central does not serve. Only the members the app calls.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
