/*
 * Stand-in for Google Play services' location entry point. The real clients talk to the location
 * service of the Play services app, which is not on this host. The fused client here answers the
 * device's last fix from Android's own LocationManager (the newest last-known fix of its enabled
 * providers); whatever else it is asked fails as the real client fails without Play services. The
 * settings client can't check the location settings and fails the same way.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;

public class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) return Tasks.forResult(lastFix(app));
                    return answer(proxy, method, args);
                });
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return getSettingsClient((Context) activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[] {SettingsClient.class}, LocationServices::answer);
    }

    /** The newest last-known fix of the enabled providers; null when there is none. */
    @SuppressLint("MissingPermission")
    private static Location lastFix(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager == null) return null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }

    /** A call the clients can't serve here: a task that fails as without Play services. */
    private static Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "location client without Play services";
            default:
                if (!Task.class.isAssignableFrom(method.getReturnType())) return null;
                return Tasks.forException(new ApiException(new Status(ConnectionResult.SERVICE_MISSING, "Play services are not on this device")));
        }
    }
}
