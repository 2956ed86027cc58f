// Stand-in for Play services vision's BarcodeDetector (play-services-vision is not served from Maven Central).
// There is no detection engine here: the detector is never operational, so nothing is detected
// from camera frames; a test may hand a code to the processor with deliver().
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    @Override
    public boolean isOperational() {
        return false;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
