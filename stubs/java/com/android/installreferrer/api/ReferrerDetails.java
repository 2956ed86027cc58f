// Stand-in for Google Play's install-referrer library (not served from Maven Central): the referrer
// of an install, as the Play Store would hand it. Only the members CleverTap's client calls.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    private final Bundle details;

    public ReferrerDetails(Bundle details) {
        this.details = details;
    }

    public String getInstallReferrer() {
        return details.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return details.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return details.getLong("install_begin_timestamp_seconds");
    }
}
