// Stand-in for Play services vision's Barcode (play-services-vision is not served from Maven Central).
// A detected code: its value as read and as shown.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
    public String displayValue;

    public Barcode(String value) {
        this.rawValue = value;
        this.displayValue = value;
    }
}
