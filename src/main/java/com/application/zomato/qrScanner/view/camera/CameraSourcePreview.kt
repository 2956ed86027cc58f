/*
 * Starts the camera preview only once two conditions hold, a start request and a live surface, in
 * whichever order they arrive. start() records the request and then tries; surfaceCreated marks
 * the surface as live and tries again. A successful start clears the request, so a later surface
 * recreation does not restart the camera by itself.
 */
package com.application.zomato.qrScanner.view.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import app.consumer.android.qrscanner.view.camera.CameraSource
import com.application.zomato.qrScanner.view.GraphicOverlay
import java.io.IOException

/**
 * Shows the [cameraSource]'s preview on a surface filling the view. [start] asks for the preview
 * ([startRequested]); it begins once the surface exists. Children (e.g. overlays) fill the view.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    var cameraSource: CameraSource? = null
    var graphicOverlay: GraphicOverlay<*>? = null
    var startRequested: Boolean = false
    /**
     * Set and cleared only by the surface callbacks.
     */
    private var surfaceAvailable = false
    private val surfaceView = SurfaceView(context)

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                    // A failed start inside the callback is logged and the source is stopped,
                    // because no caller is there to catch the IOException.
                    stop()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start() {
        startRequested = true
        startIfReady()
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        // With no source set nothing happens, and the request stays pending for a later try.
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            // Cleared only after start returns; if start throws, the request stays set.
            startRequested = false
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every child gets the full bounds, so the surface and any overlay added later line up
        // exactly.
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}
