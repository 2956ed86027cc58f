package app.consumer.android.qrscanner.view.barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.application.zomato.qrScanner.view.GraphicOverlay
import com.google.android.gms.vision.barcode.Barcode

/** Draws a read code's value over the preview while the code stays in view. */
class BarcodeGraphic(overlay: GraphicOverlay<*>) : GraphicOverlay.Graphic(overlay) {

    @Volatile
    var barcode: Barcode? = null

    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 36f
    }

    override fun draw(canvas: Canvas) {
        val value = barcode?.displayValue ?: return
        canvas.drawText(value, 16f, canvas.height / 2f, textPaint)
    }
}
