// Stand-in for Google Play's install-referrer library (com.android.installreferrer is served only
// from Google's repository, not Maven Central); CleverTap's client asks it for the install's referrer.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
