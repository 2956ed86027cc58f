package app.consumer.android.qrscanner.view.barcode

import com.application.zomato.qrScanner.view.GraphicOverlay
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Makes the tracker of each code the detector finds: the code is drawn on the [overlay] and
 * handed to the [callback].
 */
class BarcodeProcessor(
    private val overlay: GraphicOverlay<BarcodeGraphic>?,
    private val callback: BarcodeScanner.Callback
) : MultiProcessor.Factory<Barcode> {

    override fun create(item: Barcode): Tracker<Barcode> = object : Tracker<Barcode>() {
        private var graphic: BarcodeGraphic? = null

        override fun onNewItem(id: Int, item: Barcode) {
            overlay?.let { o ->
                graphic = BarcodeGraphic(o).also { g ->
                    g.barcode = item
                    o.add(g)
                }
            }
            callback.onBarcodeScanned(item)
        }

        override fun onDone() {
            graphic?.let { overlay?.remove(it) }
        }
    }
}
