/*
 * Gathers static helpers that edition screens use for three jobs: turning request text or maps
 * into JSON request bodies, building and animating NitroOverlay states, and routing edition
 * actions. Most action entry points funnel into handleActionItem. It opens a dynamic sheet for
 * sheet-type action data and otherwise hands the action to the deeplink router's navigator.
 * Overlay data flows from the build helpers and getProgressOverlay into animateOverlay.
 * animateOverlay stores the data on the overlay, then either fades it in with one content mode or
 * fades it out when the overlay type is 0. The remaining helpers compute corner radii and a screen
 * height.
 */
package app.edition.overlay

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import edition.data.repository.EditionFormRepository
import edition.data.repository.EditionListRepository
import app.resources3.ResourceUtils
import com.zomato.ui.android.nocontent.NoContentViewData
import app.ui.overlay.OverlayFadeOutListener
import app.ui.rv.AnimationUtils2
import app.ui.util2.CartView
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionDynamicFormSheetModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import android.view.View.OnClickListener as ClickListener

class EditionOverlayUtils {
    companion object {

        /**
         * Serialises the map through JSONObject, so a map of "amount" to 10 becomes {"amount":10};
         * the body is sent with a UTF-8 JSON media type.
         */
        fun buildJsonRequestBody(requestBodyMap: HashMap<String, Any>): RequestBody? {
            val jsonBody = JSONObject(requestBodyMap).toString()
            return if (jsonBody.isNotBlank()) {
                jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } else null
        }

        /**
         * Turns any text into a JSON object body. Null or blank text becomes "{}", and text that
         * JSONObject rejects, such as "[1]", is logged and also sent as "{}".
         */
        fun toJsonRequestBody(request: String?): RequestBody {
            val requestString: String = if (request.isNullOrBlank()) "{}" else request
            var jsonBody = "{}"
            try {
                // Re-serialising drops the original whitespace, e.g. { "a" : 1 } is sent as
                // {"a":1}.
                jsonBody = JSONObject(requestString).toString()
            } catch (e: JSONException) {
                ZCrashLogger.logException(e)
            }
            return jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * Returns 8 values in which both entries of a corner's pair get the same radius, and null
         * data gives all zeros; e.g. only isTopLeft true with radius 8 gives [8, 8, 0, 0, 0, 0, 0,
         * 0].
         */
        fun buildCornerRadii(data: CornerRadiusData?, radius: Float): FloatArray {
            val radii =
                FloatArray(8) // Each pair represents a corner: top-left, top-right, bottom-right, bottom-left
            radii[0] = if (data?.isTopLeft == true) radius else 0f // Top-left radius
            radii[1] = if (data?.isTopLeft == true) radius else 0f // Top-left radius
            radii[2] = if (data?.isTopRight == true) radius else 0f // Top-right radius
            radii[3] = if (data?.isTopRight == true) radius else 0f // Top-right radius
            radii[4] = if (data?.isBottomRight == true) radius else 0f // Bottom-right radius
            radii[5] = if (data?.isBottomRight == true) radius else 0f // Bottom-right radius
            radii[6] = if (data?.isBottomLeft == true) radius else 0f // Bottom-left radius
            radii[7] = if (data?.isBottomLeft == true) radius else 0f // Bottom-left radius
            return radii
        }

        /**
         * Click handler for the error view's retry button; a click runs onRefresh when one was
         * given and does nothing otherwise.
         */
        class RefreshClickListener(
            private val onRefresh: (() -> Unit)?,
            overlayLocation: Int,
            title: String,
            subtitle: String,
        ) : ClickListener {
            override fun onClick(v: View) {
                onRefresh?.invoke()
            }
        }

        /**
         * Builds an error overlay of overlayType 1, which animateOverlay shows because the type is
         * non-zero; onRefresh drives both the retry click and whether the button gets the
         * try-again label.
         */
        fun buildErrorOverlayData(
            overlayLocation: Int,
            title: String,
            subtitle: String,
            onRefresh: (() -> Unit)?
        ): NitroOverlayData {
            val data = NitroOverlayData()
            data.sizeType = 5
            data.overlayType = 1
            data.setNcvRefreshClickListener(
                RefreshClickListener(
                    onRefresh,
                    overlayLocation,
                    title,
                    subtitle
                )
            )
            val ncvData = NoContentViewData(overlayLocation).apply {
                setTitle(title)
                setSubtitle(subtitle)
                theme = CartView.DEFAULT_THEME
                // The label depends on onRefresh in the same way as RefreshClickListener, which
                // does nothing without it.
                setButtonText(if (onRefresh != null) ResourceUtils.getString(R.string.data_kit_try_again) else "")
            }
            data.setNoContentViewData(ncvData)
            return data
        }

        /**
         * Returns null when this is not a snap refresh, so callers such as getProgressOverlay pick
         * their own fallback; otherwise it returns an overlay of type 2 at size 5.
         */
        fun buildLoadingOverlayData(isSnapRefresh: Boolean): NitroOverlayData? {
            if (!isSnapRefresh) return null
            val data = NitroOverlayData()
            data.sizeType = 5
            data.overlayType = 2
            return data
        }

        /**
         * Returns the display height in pixels: the app-usable height, raised to the real
         * full-screen height when the platform's config_showNavigationBar flag is set and the real
         * height is larger.
         */
        fun getNavigationAwareHeight(activity: Activity): Int {
            val resourceId = activity.resources.getIdentifier(
                "config_showNavigationBar",
                "bool",
                "android"
            )
            // getIdentifier returns 0 when the resource is missing, so such devices count as
            // having no navigation bar.
            val hasNavBar =
                resourceId > 0 && activity.resources.getBoolean(resourceId)

            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            var usableHeight = displayMetrics.heightPixels

            if (hasNavBar) {
                // Reuses the same DisplayMetrics, so heightPixels now holds the real display
                // height.
                activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                val realHeight = displayMetrics.heightPixels
                if (realHeight > usableHeight) {
                    // Adding the difference sets the result to the real height, e.g. usable 2200
                    // and real 2340 give 2340.
                    usableHeight += (realHeight - usableHeight)
                }
            }

            return usableHeight
        }

        /**
         * Silently ignores a null activity, null action data or null actionData. Form-sheet data
         * loads through EditionFormRepository and API data through EditionListRepository, and both
         * pass any preloaded data.
         */
        fun handleActionItem(activity: FragmentActivity?, actionItemData: EditionActionItemData?) {
            if (activity == null || actionItemData == null) return
            actionItemData.actionData?.let { actionData ->
                when (actionData) {
                    is EditionDynamicFormSheetModel -> {
                        val fragmentManager = activity.supportFragmentManager
                        EditionDeeplinkRouter.showDynamicSheet(
                            fragmentManager,
                            actionData.url,
                            EditionFormRepository(RetrofitHelper.createService(EditionApi::class.java)),
                            actionData.requestType,
                            actionData.body,
                            preloadedData = actionData.preLoadedData
                        )
                    }

                    is EditionAPIData -> {
                        val fragmentManager = activity.supportFragmentManager
                        EditionDeeplinkRouter.showDynamicSheet(
                            fragmentManager,
                            actionData.url,
                            EditionListRepository(RetrofitHelper.createService(EditionApi::class.java)),
                            actionData.requestType,
                            actionData.body,
                            preloadedData = actionData.preLoadedData
                        )
                    }

                    else -> {
                        // Non-sheet actions branch on type: the side-menu refresh type clears the
                        // session, and every other type is converted and passed to the navigator;
                        // with no navigator set, nothing happens.
                        when (actionItemData.type) {
                            "edition_home_side_menu_refresh" ->
                                EditionDeeplinkRouter.navigator?.clearSession()

                            else
                            -> EditionDeeplinkRouter.navigator?.handleAction(
                                activity, actionItemData.toActionItemData()
                            )
                        }
                    }
                }
            }
        }

        /** The JSON body of a request from its JSON text ("{}" when empty or malformed). */
        fun buildRequestBody(request: String?): RequestBody = toJsonRequestBody(request)

        /** Shows [data] on [overlay] at the default size; null or type 0 hides it. */
        fun showOverlayWithDefaultSize(overlay: NitroOverlay<NitroOverlayData>?, data: NitroOverlayData?) =
            animateOverlay(overlay, data)

        /** Shows [data] on [overlay] at [sizeType]. */
        fun updateOverlay(overlay: NitroOverlay<NitroOverlayData>?, data: NitroOverlayData?, sizeType: Int) =
            animateOverlay(overlay, data, sizeType)

        /** The loader overlay while loading, else an overlay of type 0, which hides it. */
        fun getProgressOverlay(isLoading: Boolean): NitroOverlayData =
            buildLoadingOverlayData(isLoading) ?: NitroOverlayData().apply {
                sizeType = 5
                overlayType = 0
            }

        /** An edition action: a sheet action opens its sheet, any other goes to the navigator. */
        @JvmStatic
        fun showOverlay(activity: FragmentActivity?, actionItemData: EditionActionItemData?) =
            handleActionItem(activity, actionItemData)

        /**
         * Delegates unchanged to handleActionItem, like showOverlay and the FragmentActivity
         * handleAction.
         */
        fun handleEditionAction(activity: FragmentActivity?, actionItemData: EditionActionItemData?) =
            handleActionItem(activity, actionItemData)

        fun handleAction(activity: FragmentActivity?, actionItemData: EditionActionItemData?) =
            handleActionItem(activity, actionItemData)

        /** A plain action goes to the navigator, on a live activity. */
        fun handleAction(activity: Activity?, actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
            // Returns without acting when the activity is null, finishing or destroyed, so no
            // navigation starts from a closing screen.
            val act = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            val action = actionItemData ?: return
            EditionDeeplinkRouter.navigator?.handleAction(act, action)
        }

        /**
         * Whether a screen may close after opening a deeplink: not when it is the task's first
         * screen, so the app is not left.
         */
        fun finishCurrentActivity(activity: Activity): Boolean = !activity.isTaskRoot

        /**
         * Stores newOverlayData on the overlay and fades the overlay in or out. sizeType
         * overwrites the data's own size, so a caller's data object is changed, and the default is
         * 5.
         */
        fun animateOverlay(
            dependentOverlay: NitroOverlay<NitroOverlayData>?,
            newOverlayData: NitroOverlayData?,
            sizeType: Int = 5
        ) {
            // A null overlay makes the whole call a no-op and leaves the data's sizeType
            // untouched.
            val overlay = dependentOverlay ?: return
            newOverlayData?.sizeType = sizeType
            // Both 450-length animations are created up front, though only one of them is started
            // below.
            val fadeInAnimation = AnimationUtils2.fadeIn(overlay, 450)
            val fadeOutAnimation = AnimationUtils2.fadeOut(overlay, 450, false)
            // The data is stored even when hiding, so a null or type-0 value replaces whatever was
            // shown before.
            overlay.overlayData = newOverlayData

            // If overlay type is 0, WE ARE NOT SHOWING ANY OVERLAY, OTHERWISE WE EXPLICITLY SHOW IT
            val isOverlayVisible =
                newOverlayData != null && newOverlayData.overlayType != 0

            if (isOverlayVisible) {
                // Visibility is set before the fade-in starts so the animation runs on a shown
                // view.
                overlay.visibility = View.VISIBLE
                fadeInAnimation.start()
                overlay.setBackgroundColor(overlay.overlayData.backgroundColor)

                // Content mode has a fixed priority: the no-content view wins over the shimmer,
                // and progress is the fallback, e.g. data with neither flag set shows progress.
                when {
                    overlay.overlayData.isShowNcv -> {
                        overlay.showNoContentView()
                    }

                    overlay.overlayData.isShowShimmerView -> overlay.showShimmerView()
                    else -> {
                        overlay.showProgress()
                    }
                }

            } else {
                // The fade-out gets an OverlayFadeOutListener, built from the overlay and this
                // animation, before it starts, so the listener is in place for the animation's
                // events.
                fadeOutAnimation.addListener(OverlayFadeOutListener(overlay, fadeOutAnimation))
                fadeOutAnimation.start()
            }
        }
    }
}
