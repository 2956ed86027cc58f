/*
 * Callback invoked with no arguments once a map finishes loading.
 */
package app.crystal.markers;

public interface MapLoadListener {
    void onMapLoaded();
}
