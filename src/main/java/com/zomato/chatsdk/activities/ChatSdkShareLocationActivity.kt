/*
 * Lets the user pick a point on a map and send it as a location into a conversation. onCreate
 * reads the conversation id, screen data, reply data and prefill text from the intent. It builds
 * the repository and ViewModel, observes send results, and hides the map view. It then either asks
 * for fine-location permission or calls requestLocation directly. requestLocation fetches the last
 * known location and moves the map camera; on the first call it also registers cameraIdleListener.
 * The first idle after that move reveals the map, pin and bottom sheet and wires up the send
 * button. The shared flags firstIdle and map tie these steps together, and any failure closes the
 * screen.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import chat.activity.BaseChatActivity
import app.feedback.listeners.LocationBackPressClickListener
import app.feedback.listeners.LocationPermissionCallback
import app.feedback.listeners.MyLocationClickListener
import app.feedback.listeners.SendLocationClickListener
import app.feedback.listeners.ShareLocationMapReadyCallback
import app.feedback.listeners.ShareLocationResponseObserver
import chat.support.analytics.ChatErrorReporter
import chat.support.network.LocationApi
import app.resources3.ResourceUtils
import f.b.c.viewmodel.ShareLocationViewModel
import lib.base.android.commons.resources.AppContextHolder
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.setEditTextBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.android.synthetic.main.share_location_activity.*
import uikit.helpers.setGradientColor
import uikit.helpers.showToast

class ChatSdkShareLocationActivity : BaseChatActivity() {
    /**
     * Only read in this class. requestLocation closes the screen with a retry toast if this is
     * still null when a location arrives.
     */
    var map: GoogleMap? = null
    /**
     * Supplies the bottom-sheet title, placeholder text and colour, and send-button data. All of
     * these are applied on the first camera idle, and every use tolerates null.
     */
    var shareLocationData: ShareLocationFragmentData? = null
    var replyData: ReplyData? = null
    var viewModel: ShareLocationViewModel? = null
    var conversationId: String? = null

    //Flag to capture cameraIdle event for initial idle state of map
    var firstIdle = true
    /**
     * Prefilled into the bottom-sheet edit text once the map first settles. It is empty when the
     * extra is missing.
     */
    var initialInputText = ""

    /**
     * The first location jump uses initialZoom (16) and then animates in to focusZoom (17). Later
     * recentring goes straight to 17.
     */
    companion object {
        var initialZoom = 16f
        var focusZoom = 17f
        var maxZoom = 22f
        var minZoom = 10f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.share_location_activity)
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        shareLocationData = intent.getSerializableExtra("DATA") as? ShareLocationFragmentData
        replyData = intent.getSerializableExtra("REPLY_DATA") as? ReplyData
        initialInputText = intent.getStringExtra("INITIAL_INPUT_TEXT") ?: initialInputText

        // The repository wraps the LocationApi Retrofit service. The factory hands conversationId
        // and the repository to the ViewModel, and ViewModelProvider returns the same instance
        // across configuration changes.
        val repo = ShareLocationRepo(RetrofitHelper.createService(LocationApi::class.java, "CHAT"))
        val factory = ShareLocationViewModel.ShareLocationViewModelFactory(conversationId, repo)
        viewModel = ViewModelProvider(this, factory).get(ShareLocationViewModel::class.java)

        // LiveData delivers send results to this observer only while the activity is at least
        // started, and drops it when the activity is destroyed.
        viewModel?.sendLocationLiveData?.observe(this, ShareLocationResponseObserver<com.zomato.chatsdk.repositories.data.SendLocationData>(this))

        back_arrow.setOnClickListener(LocationBackPressClickListener(this))
        back_arrow.setIconData(
            ZIconData.create(
                iconCode = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back),
                defaultColorResId = R.color.sushi_black
            )
        )

        // Both lookups return the same fragment. Its view is made invisible until
        // cameraIdleListener shows it, so the map is not seen before it is centred.
        val mapFragment: CustomMapFragment? =
            supportFragmentManager.findFragmentById(R.id.mapview) as? CustomMapFragment
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.mapview)
        fragment?.view?.visibility = View.INVISIBLE
        mapFragment?.getMapAsync(ShareLocationMapReadyCallback(this));

        my_location.setGradientColor(R.color.sushi_white)
        my_location.setOnClickListener(MyLocationClickListener(this))

        // With fine location already granted, the fetch starts at once. Otherwise
        // LocationPermissionCallback receives the dialog's outcome.
        if (!PermissionUtils.isFineLocationGranted) {
            PermissionUtils.showLocationPermissionDialog(this, LocationPermissionCallback(this))
        } else {
            requestLocation()
        }

    }


    /**
     * Attached to the map only in requestLocation, and only while firstIdle is true. The first
     * idle after the intro camera move does all the reveal and setup work. firstIdle is cleared
     * before that work, so every later idle, such as after the user pans, does nothing.
     */
    val cameraIdleListener = object : GoogleMap.OnCameraIdleListener {
        override fun onCameraIdle() {
            if (firstIdle) {
                firstIdle = false
                (supportFragmentManager.findFragmentById(R.id.mapview))?.view?.visibility =
                    View.VISIBLE;
                pinMapPin?.visibility = View.VISIBLE
                my_location?.visibility = View.VISIBLE
                bottom_sheet_title?.setTextData(ZTextData.create(15, data = shareLocationData?.bottomTitle, colorRes = R.color.sushi_grey_800))
                // Uses the pixel value of the style-14 text size dimension, so the unit must be
                // COMPLEX_UNIT_PX rather than sp.
                bottom_sheet_edittext?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ChatSdk.getApplicationContext().resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(14)).toFloat()
                )
                bottom_sheet_edittext?.setHint(
                    shareLocationData?.placeholderText?.text ?: ResourceUtils.getString(R.string.share_location_placeholder_text)
                )
                // The colour from the screen data wins. The grey 400 default is used when that
                // colour is null or cannot be resolved.
                bottom_sheet_edittext?.setHintTextColor(this@ChatSdkShareLocationActivity.getColorWithTransparency(shareLocationData?.placeholderText?.color)
                    ?: ContextCompat.getColor(ResourceUtils.appContext, R.color.sushi_grey_400))
                bottom_sheet_edittext.setEditTextBackground(
                    backgroundColor = ContextCompat.getColor(AppContextHolder.context, R.color.sushi_white),
                    cornerRadius = AppContextHolder.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
                    strokeColor = ContextCompat.getColor(AppContextHolder.context, R.color.sushi_grey_400),
                    strokeWidth = AppContextHolder.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                )
                bottom_sheet_edittext.setText(initialInputText)
                send_location_button?.setOnClickListener(SendLocationClickListener(this@ChatSdkShareLocationActivity))
                send_location_button?.setButtonData(shareLocationData?.shareLocationButton)
                send_location_button_container.extendOutlineBottom(ResourceUtils.getDimension(R.dimen.sushi_corner_radius))
                send_location_button_container?.visibility = View.VISIBLE
                // Pin drop: the pin starts 200 px above its resting place and bounces back to 0
                // over 1000 ms.
                pinMapPin?.translationY = -200f
                pinMapPin?.animate()?.setInterpolator(BounceInterpolator())?.translationY(0f)?.setDuration(1000)?.start()

            }
        }

    }

    /**
     * Fetches the last known location and points the map at it. Every failure path shows the retry
     * toast and finishes the screen, except a SecurityException, which is only logged.
     */
    fun requestLocation() {

        // Checked again here because this method is also reached from the permission flow. Without
        // permission, the screen exits with a toast instead of starting the fetch.
        if (ContextCompat.checkSelfPermission(
                ChatSdk.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ChatErrorReporter.logWarning("EXITING_LOCATION_PERMISSION_NOT_AVAILABLE")
            showToast(this, ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast))
            finish()
            return
        }
        try {
            val startTime = System.currentTimeMillis()
            LocationServices.getFusedLocationProviderClient(this)
                .lastLocation
                .addOnSuccessListener { location ->
                    if (location == null) {
                        ChatErrorReporter.logWarning("LAST_LOCATION_RETURNED_NULL")
                        showToast(this, ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast))
                        finish()
                    } else {
                        val endTime = System.currentTimeMillis()

                        if (map != null) {

                            // The listener is set before the camera moves, so the idle that
                            // follows this sequence triggers the reveal. The camera snaps to the
                            // location at bearing -45 and zoom 16, then animates the bearing to 0
                            // over 500 ms and the zoom to 17 over 1000 ms.
                            if (firstIdle) {
                                map!!.setOnCameraIdleListener(cameraIdleListener)
                                val sydney = LatLng(location.latitude, location.longitude)
                                run {
                                    val currentCamera = CameraPosition.Builder()
                                        .target(sydney)
                                        .bearing(-45f)
                                        .zoom(initialZoom)
                                        .build()
                                    map?.moveCamera(CameraUpdateFactory.newCameraPosition(currentCamera))
                                    val centerCamera = CameraPosition.Builder()
                                        .target(sydney)
                                        .bearing(0f)
                                        .build()
                                    val zoomCamera = CameraPosition.Builder()
                                        .target(sydney)
                                        .zoom(focusZoom)
                                        .build()
                                    map?.animateCamera(
                                        CameraUpdateFactory.newCameraPosition(
                                            centerCamera
                                        ), 500, null
                                    )
                                    map?.animateCamera(
                                        CameraUpdateFactory.newCameraPosition(
                                            zoomCamera
                                        ), 1000, null
                                    )
                                }
                            } else {
                                // Once the intro has run, a new location simply animates to
                                // bearing 0 and zoom 17 with the default duration. The idle
                                // listener is left as it is.
                                val sydney = LatLng(location.latitude, location.longitude)
                                val zoomCamera = CameraPosition.Builder()
                                    .target(sydney)
                                    .bearing(0f)
                                    .zoom(focusZoom)
                                    .build()
                                map?.animateCamera(CameraUpdateFactory.newCameraPosition(zoomCamera))
                            }
                        } else {
                            ChatErrorReporter.logWarning("EXITING_MAP_NOT_INITIALIZED")
                            showToast(
                                this,
                                ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast)
                            )
                            finish()
                        }
                        // Logged on every non-null result, including when the map was null and the
                        // screen is closing. Example: a start at 1000 ms and success at 1350 ms
                        // gives time_taken "350".
                        ChatErrorReporter.logEvent(
                            "LOCATION_LAST_LOCATION_FETCH_SUCCESS",
                            mapOf("time_taken" to (endTime - startTime).toString())
                        )
                    }
                }
                .addOnFailureListener(LastLocationFailureListener(startTime))
                .addOnFailureListener {
                    showToast(this, ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast))
                    finish()
                }
        } catch (e: SecurityException) {
            // The screen is not finished here. No camera move happens and no idle listener is
            // attached.
            ChatErrorReporter.logWarning(
                "LOCATION_SECURITY_EXCEPTION",
                errorMessage = e.message
            )
        }
    }

    /**
     * Records only how long the failed fetch took.
     */
    class LastLocationFailureListener(val startTime: Long) :
        OnFailureListener {

        override fun onFailure(it: Exception) {
            val endTime = System.currentTimeMillis()
            ChatErrorReporter.logEvent(
                "LOCATION_LAST_LOCATION_FETCH_FAILED",
                mapOf("time_taken" to (endTime - startTime).toString())
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Success needs exactly one result and it must be granted. An empty array, as
                // returned when the request is interrupted, goes to the denial branch.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                    // Logged through the warning channel even though the permission was granted.
                    ChatErrorReporter.logWarning(
                        "LOCATION_PERMISSION_GRANTED",
                        errorMessage = "ChatSdkShareLocationActivity"
                    )
                } else {
                    // Stores true under the permission's name in GENERIC_PREFERENCES to record the
                    // denial, then closes the screen.
                    getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).let {
                        val editor = it.edit()
                        editor.putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)
                        editor.apply()
                    }
                    ChatErrorReporter.logWarning(
                        "LOCATION_PERMISSION_DENIED",
                        errorMessage = "ChatSdkShareLocationActivity"
                    )
                    finish()
                }
            }
        }
        // Called for every request code, including ones this method does not handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
