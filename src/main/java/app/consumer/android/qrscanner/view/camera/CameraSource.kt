package app.consumer.android.qrscanner.view.camera

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.graphics.ImageFormat
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The scanner's camera: opens the camera facing [facing] with the requested preview size, focus
 * and flash modes and frame rate, and shows its preview on a surface. Frames go to the [detector]
 * when its engine is operational.
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(
    private val context: Context,
    val detector: Detector<*>,
    private val facing: Int,
    private val previewWidth: Int,
    private val previewHeight: Int,
    private val focusMode: String?,
    private var requestedFlashMode: String?,
    private val fps: Float
) {
    private var camera: Camera? = null

    /** The flash mode in use ("off", "torch"...); the requested one before the camera opens. */
    val flashMode: String?
        get() = camera?.parameters?.flashMode ?: requestedFlashMode

    /** Switches the flash; false when the camera does not support [mode]. */
    fun setFlashMode(mode: String): Boolean {
        requestedFlashMode = mode
        val cam = camera ?: return true
        val params = cam.parameters
        if (params.supportedFlashModes?.contains(mode) != true) return false
        params.flashMode = mode
        cam.parameters = params
        return true
    }

    /** Opens the camera and starts its preview on [holder]. */
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        if (camera != null) return
        val cam = Camera.open(facing) ?: throw IOException("No camera")
        try {
        val params = cam.parameters
        params.setPreviewSize(previewWidth, previewHeight)
        focusMode?.takeIf { params.supportedFocusModes?.contains(it) == true }?.let { params.focusMode = it }
        requestedFlashMode?.takeIf { params.supportedFlashModes?.contains(it) == true }?.let { params.flashMode = it }
        val rate = (fps * 1000).toInt()
        params.supportedPreviewFpsRange?.firstOrNull { rate >= it[0] && rate <= it[1] }?.let {
            params.setPreviewFpsRange(it[0], it[1])
        }
        cam.parameters = params
        val size = cam.parameters.previewSize
        cam.setPreviewCallback { data, _ ->
            if (data != null && detector.isOperational) {
                detector.receiveFrame(
                    Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                        .build()
                )
            }
        }
        cam.setPreviewDisplay(holder)
        cam.startPreview()
        } catch (e: Exception) {
            cam.release()
            throw e
        }
        camera = cam
    }

    fun stop() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /** Stops the camera and releases the detector. */
    fun release() {
        stop()
        detector.release()
    }

    class Builder(private val context: Context, private val detector: Detector<*>) {
        private var facing = 0
        private var width = 1024
        private var height = 768
        private var focusMode: String? = null
        private var flashMode: String? = null
        private var fps = 30f

        fun setFacing(facing: Int) = apply { this.facing = facing }
        fun setRequestedPreviewSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setFocusMode(mode: String?) = apply { focusMode = mode }
        fun setFlashMode(mode: String?) = apply { flashMode = mode }
        fun setRequestedFps(fps: Float) = apply { this.fps = fps }

        fun build(): CameraSource = CameraSource(context, detector, facing, width, height, focusMode, flashMode, fps)
    }
}
