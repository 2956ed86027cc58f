/*
 * Runs a full-screen QR scanner. A barcode detector reads frames from the back camera and passes
 * each result to onBarcodeScanned, which hands matching codes to a QrScannerViewModel that it
 * builds from the query map in the launching intent. A bottom sheet moves between the string
 * states "collapsed", "expanded" and "progress" through the companion helpers. LiveData observers
 * registered in onCreate carry view-model results back to the screen. The lifecycle callbacks, the
 * keyboard listener and the permission result all build, stop and restart the camera source, and
 * updateCameraSource is the one place that starts it.
 */
package com.application.zomato.qrScanner.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.application.zomato.qrScanner.ScannerType
import com.application.zomato.qrScanner.view.camera.CameraSourcePreview
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.R.dimen
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke

import f.a.a.a.callbacks.ContextLauncher as PostLoginActionHandler
import app.ui.base.BaseActivity
import app.base.commons.android.permission.PermissionUtils
import app.base.helpers.strings.nonNull
import app.base.permissions.core.PermissionChecks
import app.base.permissions.core.android.PermissionRequest
import app.auth.token.NetworkUtils
import app.resources3.KeyboardListener
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.cache.LoginUtils
import app.consumer.android.qrscanner.view.BaseCartItemViewHolder
import app.consumer.android.qrscanner.view.CollapseEndAction
import app.consumer.android.qrscanner.view.ContentPreDrawListener
import app.consumer.android.qrscanner.view.ErrorObserver
import app.consumer.android.qrscanner.view.EventObserver
import app.consumer.android.qrscanner.view.PreviewOverlayView
import app.consumer.android.qrscanner.view.ProgressObserver
import app.consumer.android.qrscanner.view.QrScannerViewModelFactory
import app.consumer.android.qrscanner.view.SnackbarActionListener
import app.consumer.android.qrscanner.view.StatusObserver
import app.consumer.android.qrscanner.view.barcode.BarcodeGraphic
import app.consumer.android.qrscanner.view.barcode.BarcodeProcessor
import app.consumer.android.qrscanner.view.barcode.BarcodeScanner
import app.consumer.android.qrscanner.view.camera.CameraSource
import app.consumer.android.qrscanner.viewmodel.QrScannerViewModel
import app.consumer.android.qrscanner.viewmodel.QrScannerViewModelImpl

import java.io.IOException
import java.util.regex.Pattern

class QrCaptureActivity : BaseActivity(), BarcodeScanner.Callback, PostLoginActionHandler {
    public var cameraSource: CameraSource? = null
    public var graphicOverlay: GraphicOverlay<BarcodeGraphic>? = null
    /**
     * Holds one of "collapsed", "expanded" or "progress". Because it starts at "collapsed", the
     * first showCollapsedState call does nothing until another state has been set.
     */
    public var bottomSheetState: String = "collapsed"
    /**
     * True when the intent carries QR_DATA. onCreate then submits that value directly instead of
     * opening the camera preview.
     */
    public var hasQrData: Boolean = false
    public var inputFields: ArrayList<ZTextInputField> = ArrayList()
    /**
     * When true, updateCameraSource only stops the preview and starts nothing.
     */
    public var isPaused: Boolean = false
    public var lastRequestCode: Int = -1
    public var permissionFlag: Boolean = false
    public var pendingFlag: Int = 0
    /**
     * Set by withContext and consumed once by onActivityResult, which clears it whatever the
     * result.
     */
    public var postLoginCallback: ((Context) -> Unit)? = null
    /**
     * Created lazily by getCachedView and keyed by view id.
     */
    var viewCache: HashMap<Int, View?>? = null
    public var viewModel: QrScannerViewModel? = null
    /**
     * Assigned only when the intent's qr_type equals CONTACTLESS_DINING's type, so readers must
     * check isInitialized first, as onBarcodeScanned does.
     */
    public lateinit var scannerType: ScannerType

    /**
     * Joins the text of every input field in list order and treats empty or null text as "". For
     * example, fields holding "AB", nothing and "12" give "AB12".
     */
    public fun getInputText(): String {
        val __inputFields = this.inputFields
        var text = ""

        for (inputField in __inputFields) {
            val inputText: CharSequence? = inputField.getInputText()
            text += if (TextUtils.isEmpty(inputText)) "" else inputText!!
        }
        return text
    }

    /**
     * Returns early while the view model is submitting. Otherwise it builds the camera source if
     * permission is already granted, but does not start it; updateCameraSource starts it later,
     * from onResume.
     */
    public fun showPreview() {
        val __viewModel = this.viewModel
        if (__viewModel != null) {
            if (__viewModel.isSubmitting()) return
        }
        if (PermissionChecks.isCameraPermissionGranted(this)) startCamera()
        val __viewModel2 = this.viewModel
        if (__viewModel2 != null) __viewModel2.getInitialData()
        // A translationZ of 1 lifts the overlay above the preview's other children so it draws on
        // top of the camera image.
        val previewOverlayView: View = PreviewOverlayView(this)
        previewOverlayView.translationZ = 1.0f
        val __preview: CameraSourcePreview? =
            this.getCachedView(R.id.preview) as CameraSourcePreview?
        if (__preview != null) __preview.addView(previewOverlayView)
        val __viewModel3 = this.viewModel
        if (__viewModel3 != null) __viewModel3.setScanning(true)
    }

    @SuppressLint("InlinedApi")
    public fun startCamera() {
        val detector: BarcodeDetector = BarcodeDetector.Builder(this).build()
        val barcodeFactory: BarcodeProcessor = BarcodeProcessor(this.graphicOverlay, this)
        // MultiProcessor passes each detected barcode through the BarcodeProcessor factory, which
        // is tied to the graphic overlay and calls back into this activity.
        detector.setProcessor(MultiProcessor.Builder<Barcode>(barcodeFactory).build())
        // A detector can be non-operational while its native parts are not yet available on the
        // device. Low storage is the one cause checked here, and it only produces a toast.
        if (!detector.isOperational) {
            val lowStorageFilter: IntentFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Registering a null receiver returns the current sticky broadcast for the filter. A
            // non-null result therefore means the low-storage broadcast is active.
            val hasLowStorage: Boolean = this.registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(this, "Low Storage", Toast.LENGTH_LONG).show()
            }
        }
        // The requested preview size and frame rate are requests, not guarantees: the source asks
        // for 1600x1024 at 15 fps, with continuous autofocus and the flash off.
        val cameraSource: CameraSource =
            CameraSource.Builder(this, detector)
                // 0 is the back-facing camera
                .setFacing(0)
                .setRequestedPreviewSize(1600, 1024).setFocusMode("continuous-picture")
                .setFlashMode("off").setRequestedFps(15.0f).build()
        this.cameraSource = cameraSource
    }

    override fun onBarcodeScanned(barcode: Barcode?) {
        // A code is submitted only when the scanner type is CONTACTLESS_DINING and the value
        // contains the http or https shortlinks.example/qr/ prefix. Null barcodes, null values and
        // every other scanner type are ignored.
        var shouldSubmit: Boolean = false
        if (barcode != null) {
            val qrValue: String? = barcode.displayValue
            if (qrValue != null) {
                if (this::scannerType.isInitialized && scannerType === ScannerType.CONTACTLESS_DINING) {
                    shouldSubmit =
                        Pattern.compile("(?:(?:https\\:\\/\\/shortlinks\\.example\\/qr\\/))|(?:(?:http\\:\\/\\/shortlinks\\.example\\/qr\\/))")
                            .matcher(qrValue).find()
                }
            }
        }
        if (shouldSubmit) {
            val container: FrameLayout = this.getCachedView(R.id.bottomSheetContainer) as FrameLayout
            container.performHapticFeedback(3)
            val vm: QrScannerViewModel? = this.viewModel
            if (vm != null) {
                val parsed: String = Uri.parse(barcode?.displayValue.nonNull()).toString()
                // The false flag marks a live scan. onCreate passes true when the code arrived
                // through the intent.
                vm.submitQrCode(parsed, false)
            }
        }
    }

    /**
     * Stops the preview when paused. Otherwise it checks Play Services and attaches the current
     * camera source, the overlay and a start request to the preview.
     */
    public fun updateCameraSource() {
        if (this.isPaused) {
            val previewStop: CameraSourcePreview? =
                this.getCachedView(R.id.preview) as CameraSourcePreview?
            if (previewStop != null) previewStop.stop()
            return
        }
        val code: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // A non-zero code means Play Services is not ready. The error dialog is shown, but the
        // method still goes on to try the camera.
        if (code != 0) {
            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9002)
            dialog!!.show()
        }
        if (this.cameraSource != null) {
            try {
                val __preview: CameraSourcePreview? =
                    this.getCachedView(R.id.preview) as CameraSourcePreview?
                if (__preview != null) {
                    val cameraSource: CameraSource? = this.cameraSource
                    __preview.graphicOverlay = this.graphicOverlay
                    if (cameraSource == null) __preview.stop()
                    __preview.cameraSource = cameraSource
                    // startRequested is set before start() so that the preview knows a start is
                    // wanted once its surface is ready.
                    if (cameraSource != null) {
                        __preview.startRequested = true
                        __preview.start()
                    }
                }
            } catch (exception: IOException) {
                // On an IOException the source is released and cleared. onResume then builds a new
                // one, provided camera permission is granted.
                val __cameraSource: CameraSource? = this.cameraSource
                __cameraSource!!.release()
                this.cameraSource = null
            }
        }
    }

    /**
     * Keeps the post-login action and opens login. The action runs only after onActivityResult
     * sees a successful result.
     */
    public override fun withContext(onPostLogin: (Context) -> Unit, isLoginRequired: Boolean?) {
        this.postLoginCallback = onPostLogin
        LoginUtils.launchLogin(true, this, "QR_SCAN_PAGE")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the login flow started from withContext
        if (requestCode == 19993) {
            // Any other result code drops the stored action without running it.
            if (resultCode == -1) {
                val action: ((Context) -> Unit)? = this.postLoginCallback
                if (action != null) action.invoke(this)
            }
            this.postLoginCallback = null
        }
    }

    /**
     * Without a serializable key_map in the extras, the activity finishes straight away and
     * nothing else is set up.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_qr_capture)
        val window: Window? = this.window
        if (window != null) {
            val attributes: WindowManager.LayoutParams? = window.attributes
            if (attributes != null) attributes.windowAnimations = 2131886456
        }
        this.graphicOverlay = GraphicOverlay(this, null)
        this.graphicOverlay = this.findViewById(R.id.graphicOverlay)
        val queryMap: Any? = intent.extras?.getSerializable("key_map")
        val map: HashMap<String, Any?>? = queryMap as? HashMap<String, Any?>
        val qrData: String? = intent.extras?.getString("QR_DATA")
        this.hasQrData = (qrData != null)
        if (map != null) {
            if (map.containsKey("qr_type")) {
                // The cast assumes qr_type was stored as a String, as newIntent's parsed query map
                // provides.
                val qrType: String = map["qr_type"] as String
                val type: ScannerType = ScannerType.CONTACTLESS_DINING
                if (qrType == type.type) {
                    this.scannerType = type
                }
            }
            val factory: QrScannerViewModelFactory =
                QrScannerViewModelFactory(map)
            // ViewModelProvider keeps the same view model across configuration changes, so the
            // factory's map is only used when no instance exists yet.
            this.viewModel = ViewModelProvider(
                this,
                factory
            ).get(QrScannerViewModelImpl::class.java)
            val backButton: ZIconFontTextView = this.getCachedView(R.id.backButton) as ZIconFontTextView
            backButton.setOnClickListener { view ->
                this.onBackPressed()
            }
            val backButtonOverlay: ZIconFontTextView =
                this.getCachedView(R.id.backButtonOverlay) as ZIconFontTextView
            backButtonOverlay.setOnClickListener { view ->
                this.onBackPressed()
            }
            val collapsedViewGroup: LinearLayout =
                this.getCachedView(R.id.collapsedViewGroup) as LinearLayout
            // Tapping the collapsed sheet switches to "expanded". It hides the collapsed group and
            // shows the expanded group fully opaque, with no animation.
            collapsedViewGroup.setOnClickListener { view ->
                this.bottomSheetState = "expanded"
                collapsedViewGroup.visibility = View.GONE
                val expandedViewGroup: LinearLayout =
                    this.getCachedView(R.id.expandedViewGroup) as LinearLayout
                expandedViewGroup.alpha = 1.0f
                expandedViewGroup.visibility = View.VISIBLE
            }
            val bottomSheetContainer: FrameLayout =
                this.getCachedView(R.id.bottomSheetContainer) as FrameLayout
            var context: Context = bottomSheetContainer.getContext()
            val bottomSheetRadius: Float =
                getPixelOffset(context, dimen.sushi_spacing_base).toFloat()
            // Only the top corners of the bottom sheet are rounded
            val cornerRadii: FloatArray = floatArrayOf(
                bottomSheetRadius,
                bottomSheetRadius,
                bottomSheetRadius,
                bottomSheetRadius,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
            context = bottomSheetContainer.getContext()
            (bottomSheetContainer).setBackgroundWithCornersAndStroke(
                Color.WHITE,
                (cornerRadii),
                Color.WHITE,
                getPixelOffset(context, dimen.dimen_0)
            )
            val buttonRadius: Float = ResourceUtils.getDimension(R.dimen.corner_radius)
            // Eight entries, all set to the same corner radius, so every corner of the flash
            // button is rounded equally.
            val buttonRadii: FloatArray = FloatArray(8)
            for (index in 0 until buttonRadii.size) {
                buttonRadii[index] = buttonRadius
            }

            val flashButton: ZIconFontTextView = this.getCachedView(R.id.flashButton) as ZIconFontTextView
            ViewUtils.setRoundedBackgroundColor(
                (flashButton), ResourceUtils.getColor(
                    R.color.color_black_with_alpha
                ), (buttonRadii)
            )
            // Toggles between "torch" and any other mode. Switching off goes through turnOffTorch
            // so the button icon is reset too.
            flashButton.setOnClickListener { view ->
                if (this.cameraSource?.flashMode == "torch") {
                    this.turnOffTorch()
                } else {
                    this.cameraSource?.setFlashMode("torch")
                }
            }
            val expandedSheetButton: ZButton = this.getCachedView(R.id.expandedSheetButton) as ZButton
            // Submits the typed text from all input fields as a non-scanned code.
            expandedSheetButton.setOnClickListener { view ->
                this.viewModel?.submitQrCode(this.getInputText(), false)
            }
            val contentView: View? = this.findViewById(android.R.id.content)
            if (contentView != null) {
                val callback = ContentPreDrawListener(this@QrCaptureActivity, contentView)
                contentView.viewTreeObserver.addOnPreDrawListener(callback)
            }
            var vm: QrScannerViewModel? = viewModel
            if (vm != null) {
                // Each LiveData is observed with this activity as lifecycle owner, so updates stop
                // once the activity is destroyed. Status, page data, events, errors and progress
                // each get their own observer.
                val statusLD = vm.statusLiveData()
                if (statusLD != null) {
                    statusLD.observe(this@QrCaptureActivity, StatusObserver(this@QrCaptureActivity))
                }
            }
            vm = this.viewModel
            if (vm != null) {
                val pageDataLD = vm.getPageDataLD()
                if (pageDataLD != null) {
                    pageDataLD.observe(this@QrCaptureActivity, BaseCartItemViewHolder(this@QrCaptureActivity))
                }
            }
            vm = this.viewModel
            if (vm != null) {
                val eventLD = vm.eventLiveData()
                if (eventLD != null) {
                    eventLD.observe(this@QrCaptureActivity, EventObserver(this@QrCaptureActivity))
                }
            }
            vm = this.viewModel
            if (vm != null) {
                val errorLD = vm.errorLiveData()
                if (errorLD != null) {
                    errorLD.observe(this@QrCaptureActivity, ErrorObserver(this@QrCaptureActivity))
                }
            }
            vm = this.viewModel
            if (vm != null) {
                val progressLD = vm.progressLiveData()
                if (progressLD != null) {
                    progressLD.observe(
                        this@QrCaptureActivity,
                        ProgressObserver(this@QrCaptureActivity)
                    )
                }
            }

            // A code passed in the intent is submitted at once with scanning turned off. The
            // camera preview is then never prepared in onCreate.
            if (this.hasQrData) {
                // Extract data from bundle
                vm = this.viewModel
                if (vm != null) vm.setScanning(false)
                val data: String? = intent.extras?.getString("QR_DATA")
                if (data != null) {
                    vm = this.viewModel
                    if (vm != null) vm.submitQrCode(data, true)
                }
            } else {
                showPreview()
            }
        } else {
            finish()
        }
    }

    /**
     * The torch is switched off first, while the camera source still exists. The preview's source
     * is then released and detached so it is not reused.
     */
    public override fun onDestroy() {
        turnOffTorch()
        val previewRelease: CameraSourcePreview? =
            getCachedView(R.id.preview) as CameraSourcePreview?
        if (previewRelease != null) {
            val cs: CameraSource? = previewRelease.cameraSource
            if (cs != null) {
                cs.release()
                previewRelease.cameraSource = null
            }
        }
        super.onDestroy()
    }

    /**
     * The source is kept and only the preview is stopped, so onResume can restart it through
     * updateCameraSource.
     */
    public override fun onPause() {
        super.onPause()
        turnOffTorch()
        val previewStop: CameraSourcePreview? =
            this.getCachedView(R.id.preview) as CameraSourcePreview?
        if (previewStop != null) previewStop.stop()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A grant builds a new camera source and starts it right away. Any other result, including
        // an empty grantResults, re-requests the first permission through PermissionUtils when one
        // was named.
        if (requestCode == 4) {
            // A first result of 0 means the permission was granted.
            val validResults: Boolean =
                !(grantResults.size == 0) && grantResults[0] == 0
            if (validResults) {
                startCamera()
                this.updateCameraSource()
            } else if (!(permissions.size == 0)) {
                val request = PermissionRequest(permissions[0], this)
                PermissionUtils.requestPermission(
                    request, this, requestCode, true,
                    object : PermissionUtils.Callback {
                        // Both a denial and "never ask again" show the indefinite settings
                        // snackbar.
                        override fun onDenied() {
                            showErrorSnackbar(this@QrCaptureActivity)
                        }

                        override fun onGranted() {}

                        override fun onNeverAskAgain() {
                            showErrorSnackbar(this@QrCaptureActivity)
                        }

                        override fun onRetryClicked() {}

                        override fun onDismissed() {}
                    }
                )
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // The source is rebuilt only when none exists and camera permission is granted. An
        // IOException in updateCameraSource or a denied permission can leave it null.
        if (this.cameraSource == null && ContextCompat.checkSelfPermission(
                this,
                "android.permission.CAMERA"
            ) == 0
        ) startCamera()
        // The preview is stopped before updateCameraSource so that the start that follows always
        // begins from a stopped preview.
        val previewStop: CameraSourcePreview? =
            this.getCachedView(R.id.preview) as CameraSourcePreview?
        if (previewStop != null) previewStop.stop()
        this.updateCameraSource()
    }

    public override fun onStart() {
        super.onStart()
        // The keyboard covers the camera view, so the preview is stopped while the keyboard is
        // shown and restarted when it is hidden.
        this.registerKeyboardListener(object : KeyboardListener {
            override fun onKeyboardHidden() {
                this@QrCaptureActivity.updateCameraSource()
            }

            override fun onKeyboardShown() {
                val previewStop: CameraSourcePreview? =
                    this@QrCaptureActivity.getCachedView(R.id.preview) as CameraSourcePreview?
                if (previewStop != null) previewStop.stop()
            }
        })
    }

    /**
     * Acts only while the flash is in "torch" mode. It turns the flash off and resets the button
     * icon; in any other mode it does nothing.
     */
    public fun turnOffTorch() {
        if (this.cameraSource?.flashMode == "torch") {
            val cameraSource: CameraSource? = this.cameraSource
            if (cameraSource != null) cameraSource.setFlashMode("off")
            val flashButton: TextView = this.getCachedView(R.id.flashButton) as ZIconFontTextView
            flashButton.text = ResourceUtils.getString(R.string.icon_font_flash_off)
        }
    }

    /**
     * Looks up each id once and caches the result. A missing view is stored as null, and because a
     * null entry looks uncached, it is looked up again on every call.
     */
    fun getCachedView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }

        var view = cache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            cache[id] = view
        }

        return view
    }

    companion object {

        @JvmStatic
        fun showErrorSnackbar(activity: QrCaptureActivity) {
            val snackbar: Snackbar = Snackbar.make(
                activity.getCachedView(R.id.backButton) as ZIconFontTextView,
                R.string.qr_camera_permission_required,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.qr_open_settings, SnackbarActionListener(activity))
            snackbar.show()
        }

        @JvmStatic
        fun showCollapsedState(activity: QrCaptureActivity) {
            if (activity.bottomSheetState == "collapsed") return
            activity.bottomSheetState = "collapsed"
            val bottomSheetContainer: FrameLayout =
                activity.getCachedView(R.id.bottomSheetContainer) as FrameLayout
            KeyboardPaddingHelper.hideSoftInput(
                bottomSheetContainer.context,
                bottomSheetContainer
            )
            val expandedViewGroup: LinearLayout =
                activity.getCachedView(R.id.expandedViewGroup) as LinearLayout
            // The 150 ms fade-out and its end action run only when the expanded group is not
            // already transparent.
            if (expandedViewGroup.alpha != 0.0f) {
                expandedViewGroup.animate().alpha(0.0f).setDuration(150L)
                    .withEndAction(CollapseEndAction(activity))
                    .start()
            }
            val progressBar: ProgressBar = activity.getCachedView(R.id.progressBar) as ProgressBar
            progressBar.visibility = View.GONE
            // Restarts the preview, which the keyboard listener may have stopped while the sheet
            // was expanded.
            activity.updateCameraSource()
            val collapsedViewGroup: LinearLayout =
                activity.getCachedView(R.id.collapsedViewGroup) as LinearLayout
            collapsedViewGroup.alpha = 0.0f
            collapsedViewGroup.visibility = View.VISIBLE
            collapsedViewGroup.animate().alpha(1.0f).setDuration(150L).start()
        }

        @JvmStatic
        fun showProgress(activity: QrCaptureActivity) {
            if (activity.bottomSheetState == "progress") return
            activity.bottomSheetState = "progress"
            val progressBar: ProgressBar = activity.getCachedView(R.id.progressBar) as ProgressBar
            progressBar.visibility = View.VISIBLE
            val expandedViewGroup: LinearLayout =
                activity.getCachedView(R.id.expandedViewGroup) as LinearLayout
            expandedViewGroup.visibility = View.GONE
            val collapsedViewGroup: LinearLayout =
                activity.getCachedView(R.id.collapsedViewGroup) as LinearLayout
            collapsedViewGroup.visibility = View.GONE
            val currentFocus: View? = activity.currentFocus
            if (currentFocus != null) {
                currentFocus.clearFocus()
            }
            val bottomSheetContainer: FrameLayout =
                activity.getCachedView(R.id.bottomSheetContainer) as FrameLayout
            KeyboardPaddingHelper.hideSoftInput(
                bottomSheetContainer.context,
                bottomSheetContainer
            )
        }

        /**
         * Both key_map and QR_DATA are added only when query is non-null. Without a query the
         * intent carries no map, and onCreate finishes.
         */
        fun newIntent(context: Context, query: String?, qrData: String?): Intent {
            val result: Intent = Intent(context, QrCaptureActivity::class.java)
            val bundle: Bundle = Bundle()
            if (query != null) {
                val map: HashMap<String, Any?> = HashMap()
                // The query string is parsed into key/value entries, and qr_type is read from
                // these in onCreate.
                map.putAll(NetworkUtils.parseQueryString(query))
                bundle.putSerializable("key_map", map)
                bundle.putString("QR_DATA", qrData)
            }
            result.putExtras(bundle)
            return result
        }
    }
}
