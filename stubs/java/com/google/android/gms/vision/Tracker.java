// Stand-in for Play services vision's Tracker (play-services-vision is not served from Maven Central).
// Follows one detected item.
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onDone() {
    }
}
