package app.consumer.android.qrscanner.view.barcode

import com.google.android.gms.vision.barcode.Barcode

/** The scanner's listener side. */
class BarcodeScanner {
    /** Told of each code the camera reads. */
    interface Callback {
        fun onBarcodeScanned(barcode: Barcode?)
    }
}
