/*
 * Makes a geo URI that puts the restaurant's coordinates both as the map centre and as a query
 * labelled with its name, then asks the system to view it.
 */
package app.maps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.RestaurantLocation;

/**
 * Opens the device's map app on a restaurant: its coordinates, labelled with its name.
 */
public class MapLauncher {
    private final Activity activity;
    private final RestaurantCompact restaurant;

    public MapLauncher(Activity activity, RestaurantCompact restaurant) {
        this.activity = activity;
        this.restaurant = restaurant;
    }

    public void launch() {
        RestaurantLocation location = restaurant != null ? restaurant.getLocation() : null;
        // A missing location or coordinate falls back to 0.
        double lat = location != null && location.getLatitude() != null ? location.getLatitude() : 0;
        double lng = location != null && location.getLongitude() != null ? location.getLongitude() : 0;
        // A missing name gives an empty label.
        String name = restaurant != null && restaurant.getName() != null ? restaurant.getName() : "";
        // Example: 12.9, 77.6 and the name "Cafe A" give geo:12.9,77.6?q=12.9,77.6(Cafe%20A);
        // encoding keeps spaces and brackets in the name from breaking the URI.
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
