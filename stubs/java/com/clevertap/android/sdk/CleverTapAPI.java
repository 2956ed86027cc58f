// Stand-in for the CleverTap analytics SDK (com.clevertap.android:clevertap-android-sdk, which
// Maven Central does not serve here): profile pushes and the location are kept in memory and
// sent nowhere.
package com.clevertap.android.sdk;

import android.location.Location;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    private Location location;
    private final List<Map<String, Object>> pushedProfiles = new ArrayList<>();

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void pushProfile(Map<String, Object> profile) {
        pushedProfiles.add(new HashMap<>(profile));
    }

    public List<Map<String, Object>> getPushedProfiles() {
        return pushedProfiles;
    }
}
