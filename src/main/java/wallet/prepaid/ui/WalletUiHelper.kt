/*
 * Gathers helpers for the prepaid wallet screens: endpoint URLs built from the server base,
 * request parameter and header builders, amount cleaning and formatting, and view extensions for
 * bottom sheets, payment failure panels and the cart button. Request bodies start from
 * buildParams, which seeds the service and country keys through addCommonParams. toJsonParams then
 * layers caller fields, such as those from mapInputFields, on top. Responses are checked with
 * isFailedResponse and isForbiddenResponse, and the latter also notifies the token manager. The
 * URL strings and amountFormat are set once, when the object is first used.
 */
package wallet.prepaid.ui

import android.view.View
import android.view.Window
import app.base.auth.data.token.PasTokenManager
import app.http.NetworkConfig
import app.http.utils.NetworkUtils
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.android.nocontent.NoContentViewData
import app.actions.api.OrderUtils
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.formatDecimal
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel
import com.zomato.ui.lib.snippets.GenericCartButton
import retrofit2.Response
import com.google.gson.JsonObject
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * UI-layer helpers for the prepaid wallet module.
 * - amount parsing & formatting
 * - button state helpers
 */

object WalletUiHelper {

    // --- constants ---
    val baseUrl: String = NetworkConfig.getServerWithoutVersion()
    /**
     * Each URL is concatenated once, at object initialization, from the base read at that moment,
     * so later changes to the server base are not reflected here.
     */
    val zomatoMoneyUrl: String = baseUrl + "gw/payments/zomato_money"

    val homeUrl: String = zomatoMoneyUrl + "/home"
    val signupFormUrl: String = zomatoMoneyUrl + "/prepaid_wallet/signup_form"
    val addMoneyUrl: String = zomatoMoneyUrl + "/prepaid_wallet/add"
    val resendOtpUrl: String = zomatoMoneyUrl + "/prepaid_wallet/resend_otp"
    val linkWalletUrl: String = zomatoMoneyUrl + "/prepaid_wallet/link"
    val rechargeUrl: String = zomatoMoneyUrl + "/prepaid_wallet/recharge"

    val orderUrl: String = zomatoMoneyUrl + "/order"
    val orderStatusUrl: String = zomatoMoneyUrl + "/order/status"
    val transactionUrl: String = zomatoMoneyUrl + "/transaction"

    val homePageId = "home_page"

    /**
     * The pattern has no fraction digits and rounding is FLOOR, so 1234.99 formats as 1,234;
     * DecimalFormat uses only the last grouping interval, so digits are grouped in threes, with
     * locale-default symbols.
     */
    val amountFormat = DecimalFormat(
        "##,##,###",
        DecimalFormatSymbols.getInstance()
    ).apply { roundingMode = RoundingMode.FLOOR }

    // returns 0f if specialChars is null or the cleaned value is non-numeric
    fun parseAmount(amount: String?, specialChars: String?): Float {
        val clean = cleanAmount(amount, specialChars.orEmpty())
        return if (specialChars != null && clean.isNumeric()) clean.toFloat() else 0f
    }

    // builds base request params for api calls
    fun buildParams(): JsonObject {
        val params = JsonObject()
        // Starts from a fresh map, so each call returns a new JsonObject holding just service_type
        // and country_id.
        val map = addCommonParams(null)
        for (key in map.keys) {
            params.addProperty(key, map[key])
        }
        return params
    }

    // adds common request params (service + country)
    fun addCommonParams(input: HashMap<String, String>?): HashMap<String, String> {
        // A non-null map is mutated in place and returned, so the caller's own map gains both keys
        // and loses any earlier values for them.
        val map = input ?: HashMap()
        map["service_type"] = "ZM_RECHARGE"
        map["country_id"] = OrderUtils.getCountryId2().toString()
        return map
    }

    // converts recycler items into key-value map based on input fields
    fun mapInputFields(dataList: List<UniversalRvData>): Map<String, String> {
        // LinkedHashMap keeps keys in list order; a key seen twice keeps its first position but
        // the later value.
        val map = LinkedHashMap<String, String>()
        for (data in dataList) {
            // List items of any other type are ignored.
            when (data) {
                is ZInputTypeData -> {
                    val key = data.inputTextData?.id
                    val value = data.text ?: ""
                    // Inputs without an id are dropped, and a null text is sent as an empty
                    // string.
                    if (key != null) {
                        map[key] = value
                    }
                }

                is EvlaVikUserDetailsDocumentViewData -> {
                    // One text value is shared by the whole document view, and a null text becomes
                    // an empty string.
                    val value = data.zInputTypeData?.text
                    // every selected document id gets the entered text
                    data.items?.forEach { item ->
                        if (item?.isSelected == true) {
                            val key = item.id
                            if (key != null) {
                                map[key] = value.orEmpty()
                            }
                        }
                    }
                }
            }
        }
        return map
    }

    // formats amount based on currency code
    fun formatAmount(currencyCode: String?, amount: Float): String {
        return try {
            val formatted = amount.toBigDecimal().formatDecimal(this.amountFormat)
            // The currency code is prefixed with no space; the fallback uses amount.toInt(), which
            // drops the fraction, so 99.9f becomes 99.
            if (formatted.isEmpty()) {
                "$currencyCode${amount.toInt()}"
            } else {
                "$currencyCode$formatted"
            }
        } catch (_: NumberFormatException) {
            ""
        }
    }

    // returns default auth headers for api calls
    fun authHeaders(): HashMap<String, String> {
        // Builds a new map on each call and reads the token at call time, so a changed token is
        // used by the next request.
        return hashMapOf("x-pas-token" to PasTokenManager.token)
    }

    // adds params map and returns json params
    fun toJsonParams(map: Map<String, String>?): JsonObject {
        val paramsJson = buildParams()
        // Caller keys are added after the common ones and addProperty replaces an existing member,
        // so a map entry named service_type or country_id overrides the default; a null map adds
        // nothing.
        for (key in map.orEmpty().keys) paramsJson.addProperty(key, map?.get(key))
        return paramsJson
    }

    // creates a state holder based on network state
    fun createSheetConfig() = NoContentViewData().apply {
        // Connectivity is read once here; the type stays 1 when connected or 0 when offline even
        // if the connection changes later.
        type = (if (NetworkUtils.isNetworkConnected()) 1 else 0)
    }

    // gets selected document id from view data list
    fun findSelectedItemId(dataList: List<UniversalRvData>): String? {
        // Scans document views in list order and their items in order; if the first selected item
        // has a null id, null is returned rather than searching further.
        val items = ArrayList<EvlaVikUserDetailsDocumentViewData>()

        for (data in dataList) {
            if (data is EvlaVikUserDetailsDocumentViewData) {
                items += data
            }
        }

        for (item in items) {
            for (document in item.items.orEmpty()) {
                if (document?.isSelected == true) {
                    return document.id
                }
            }
        }

        return null
    }

    // fills missing colors with default values
    fun withDefaultColors(model: ColorDataModel?): ColorDataModel {
        // Each slot falls back on its own, so a model missing only the active border keeps its
        // other three colors; a null model yields all four defaults.
        return ColorDataModel(
            model?.defaultBorderColorData ?: ColorData("grey", "300"),
            model?.activeBorderColorData ?: ColorData("red", "500"),
            model?.defaultBgColorData ?: ColorData("white", "500"),
            model?.activeBgColorData ?: ColorData("red", "050")
        )
    }

    // checks API has no successful response & body
    fun <T> isFailedResponse(response: Response<T>): Boolean {
        // isSuccessful covers codes 200 to 299, so a 2xx reply without a body, such as 204, still
        // counts as failed.
        return !response.isSuccessful || response.body() == null
    }

    // cleans the amount string by removing commas and any char other than digits and dots
    fun cleanAmount(specialChars: String?, sWithSpecialChars: String): String {
        // With specialChars null, " 1,234.50 " trims to "1,234.50", loses its commas to "1234.50"
        // and passes the filter unchanged; "12a3" becomes "123", and repeated dots such as "1.2.3"
        // survive.
        val trimmed = sWithSpecialChars.trim()
        val noCommas = StringBuilder()
        for (ch in trimmed) {
            if (ch != ',') noCommas.append(ch)
        }
        val noSpecialChars = "[^0-9.]".toRegex().replace(noCommas.toString(), "")
        // removePrefix works on the filtered text, so it strips specialChars only when that text
        // begins with it; otherwise the text is returned unchanged.
        return if (specialChars != null) noSpecialChars.removePrefix(specialChars) else noSpecialChars
    }

    // applies default bottom sheet window settings and height
    fun View.setWindowSettings(window: Window?, ratio: Float) {
        // A null window skips the input mode and animation, but the sizing runnable is still
        // posted.
        window?.apply {
            setSoftInputMode(16)
            attributes = attributes.apply { windowAnimations = R.style.BottomSheetAnimation }
        }
        // Posting defers sizing to the view's message queue, after attachment; the parent must use
        // BottomSheetBehavior in CoordinatorLayout params, or BottomSheetBehavior.from throws
        // IllegalArgumentException.
        post(BottomSheetSettingsRunnable(this, ratio))
    }

    // returns true for a 403 status code
    fun <T> isForbiddenResponse(response: Response<T>): Boolean {
        // Only 403 matches, and each such call notifies the token manager again; other codes, 401
        // included, return false with no side effect.
        if (response.code() == 403) {
            PasTokenManager.handleForbidden()
            return true
        }

        return false
    }

    // shows payment failure error ui with action handlers
    fun View.showPaymentFailure(
        data: PaymentFailureData?,
        retryPaymentLambda: () -> Unit,
        changePaymentLambda: () -> Unit
    ) {
        // A null data hides the panel, but the touch and click listeners below are still
        // installed.
        visibility = if (data != null) View.VISIBLE else View.GONE
        // Consuming every touch keeps taps from reaching views behind the visible panel.
        setOnTouchListener(ConsumeTouchListener)

        // The title and both buttons are optional lookups and are skipped when absent from this
        // layout.
        findViewById<ZTextView?>(R.id.ordering_rail_error_title)?.text = data?.title

        // subtitle view is expected to be present
        findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message

        findViewById<ZButton?>(R.id.ordering_rail_error_mark_action)?.apply {
            text = data?.buttonText
            // Both buttons hide the panel after their action; this one runs retryPaymentLambda and
            // the next runs changePaymentLambda.
            setOnClickListener(PaymentFailureClickListener(0, this@showPaymentFailure, data, retryPaymentLambda))
        }
        findViewById<ZButton?>(R.id.ordering_rail_error_try_again_action)?.apply {
            text = data?.tryAgainText
            setOnClickListener(PaymentFailureClickListener(1, this@showPaymentFailure, data, changePaymentLambda))
        }
    }

    // configures cart button visibility and styles
    fun View.updateGenericButtons(
        genericCartButton: GenericCartButton,
        data: GenericCartButton.CartButtonData?,
        loading: Boolean,
        animLambda: () -> Unit,
        amountDisplayText: String
    ) {
        // A hidden view stays hidden while there is still no data; new data shows it again.
        if (visibility == View.GONE && data == null) {
            return
        }

        // These fields are changed on the caller's data object itself, before binding; checkout is
        // disabled while loading.
        data?.cartMessageVisible = false
        data?.cartMessageData = null
        data?.checkoutEnabled = !loading

        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            genericCartButton.bindCartButtonData(data)
            genericCartButton.setCheckoutElevated(!loading)
            // The animation runs on every bind with non-null data, not only when the view first
            // appears.
            animLambda()
            // A centered checkout text keeps the bound title; otherwise amountDisplayText replaces
            // it.
            if (!data.checkoutTextCentered) {
                genericCartButton.setCheckoutTitleText(amountDisplayText)
            }
            // Bottom padding is the base spacing when a non-empty cart message text exists,
            // otherwise the nano spacing.
            val hasData = data.cartMessageData?.text?.isNullOrEmpty() == false
            val bottomSheetPadding = ResourceUtils.getDimensionPixelOffset(
                if (hasData) R.dimen.sushi_spacing_base else
                    R.dimen.sushi_spacing_nano
            )

            // Only the bottom padding changes; the other three sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomSheetPadding)
        }
    }
}
