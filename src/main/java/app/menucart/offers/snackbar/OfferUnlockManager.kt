/*
 * Collects offer-unlock popups from an offer list and later builds the alert popup for one of
 * them. collectUnlockPopups gives each offer an unlock type and records one entry per alert id
 * found in its success actions. buildAlertPopup finds that alert again in the offer's success
 * data, marks the recorded entry as shown, and fills a CustomAlertPopupData with the saved amount
 * in its title. unlockPopups is the state shared by the two calls, so popups must be collected
 * before they are built, because an alert id that was never collected counts as already shown.
 */
package app.menucart.offers.snackbar

import app.commons.text.replacePlaceholders
import app.cart.payment.MenuCartData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.SuccessActionData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.ref.WeakReference

class OfferUnlockManager {
    /**
     * Holds one entry per alert id in first-seen order; this class never removes entries, so shown
     * flags survive repeated collects.
     */
    val unlockPopups: ArrayList<OfferUnlockPopupData> = ArrayList()
    var presenter: WeakReference<MenuCartData>? = null
    var popupIds: ArrayList<String> = ArrayList()
    var savedAmount: Double = 0.0

    fun collectUnlockPopups(offerList: List<Offer>?) {
        offerList?.forEach { offer ->

            if (offer.type.equals("offer_type_freebie", true)) {
                (offer.offerData as? FreebieOffer)?.let { offerData ->
                    offerData.offerSteps?.forEach {
                        addPopupsFromSuccessData(offerData, it.successData, "offer_unlock_freebie")
                    }
                    addPopupsFromSuccessData(offerData, offerData.successData, "offer_unlock_freebie")
                }
            } else if (offer.type.equals("offer_type_generic", true)) {
                (offer.offerData as? VoucherOffer)?.let { offerData ->
                    offerData.offerSteps?.forEach {
                        addPopupsFromSuccessData(offerData, it.successData, "offer_unlock_generic")
                    }
                    // A pro-category voucher gets offer_unlock_pro here and any other voucher gets
                    // offer_unlock_generic, while its steps above always use offer_unlock_generic.
                    val type = getUnlockType(offer)
                    addPopupsFromSuccessData(offerData, offerData.successData, type)
                }
            } else {
                val type = getUnlockType(offer)
                // Other types use only the offer's own success data; an unlisted type records an
                // empty unlock type.
                addPopupsFromSuccessData(offer.offerData as? BaseOfferData, (offer.offerData as? BaseOfferData)?.successData, type)
            }
        }
    }

    fun addPopupsFromSuccessData(baseOfferData: BaseOfferData?, successData: List<SuccessActionData>?, unlockType: String) {
        successData?.forEach { actionData ->
            val alertData = actionData.data?.actionData as? AlertData
            val alertId = alertData?.alertId
            if (alertId != null) {
                // isUnique is true when an entry with this alert id already exists, so only new
                // ids are added and the first offer that lists an id keeps its id and priority.
                val isUnique = unlockPopups.firstOrNull { it.popupId.equals(alertId) } != null
                if (!isUnique) {
                    unlockPopups.add(
                        OfferUnlockPopupData(
                            baseOfferData?.id,
                            alertId,
                            baseOfferData?.priority ?: 0,
                            unlockType
                        )
                    )
                }
            }
        }
    }

    /**
     * Pro category is checked before type, so a pro percentage offer maps to offer_unlock_pro; an
     * unlisted type gives an empty string.
     */
    fun getUnlockType(offer: Offer): String {
        return when {
            (offer.offerData as? BaseOfferData)?.offerCategory.equals("pro", true) -> "offer_unlock_pro"
            offer.type.equals("offer_type_percentage", true) -> "offer_unlock_percentage"
            offer.type.equals("offer_type_absolute", true) -> "offer_unlock_absolute"
            offer.type.equals("offer_type_flatrate", true) -> "offer_unlock_flat_rate"
            offer.type.equals("offer_type_bxgy", true) -> "offer_unlock_bxgy"
            offer.type.equals("offer_type_freebie", true) -> "offer_unlock_freebie"
            offer.type.equals("offer_type_generic", true) -> "offer_unlock_generic"
            else -> ""
        }
    }

    /**
     * Returns null unless a success action matches both the unlock type and the alert id, and that
     * alert was collected and not yet shown.
     */
    fun buildAlertPopup(offerData: BaseOfferData?, alertId: String?, unlockType: String?, savedAmount: Double): CustomAlertPopupData? {
        val actionAlertData = offerData?.successData?.let { successList ->
            val filteredList = successList.filter { successData ->
                successData.type == unlockType
                        && (successData.data?.actionData as? AlertData)?.alertId == alertId
                        && !isAlertShown(alertId)
            }
            filteredList.firstOrNull()?.let {
                it.data?.actionData as? AlertData
            }
        } ?: return null

        // The entry is marked before the popup is built, so a second call with the same alert id
        // returns null.
        unlockPopups.firstOrNull { it.popupId.equals(alertId) }?.isAlertShown = true

        return CustomAlertPopupData().apply {
            val titleText = HashMap<String, String>().apply {
                // The amount is truncated, so 149.9 shows as 149.
                put("saved_amount", savedAmount.toInt().toString())
            }.let {
                actionAlertData.title?.text.replacePlaceholders(it)
            }
            title = TextData(titleText, actionAlertData.title?.color, actionAlertData.title?.font)
            subtitle = actionAlertData.message
            subtitle2 = actionAlertData.subtitle2
            header = actionAlertData.header
            imageData = actionAlertData.image
            actionButton = actionAlertData.positiveAction
            actionAlertData.autoDismissData?.timeInSeconds?.let {
                autoDismissTime = it.toInt()
            }
            overlayConfettiAnimation = actionAlertData.overlayAnimation
            showingPopupId = actionAlertData.alertId
            popupPriority = offerData.priority
            // A null unlock type is reported as offer_unlock_pro.
            offerUnlockPopupType = unlockType ?: "offer_unlock_pro"
            if (unlockType == "threshold_savings") {
                // A missing threshold counts as unlimited, so the percentage is always tracked.
                // With threshold 100, saving 150.0 tracks "150.0", while saving 80 tracks the
                // offer's value, or an empty string if the offer is not a PercentageOffer.
                val threshold: Double = offerData.thresholdSavings ?: Double.MAX_VALUE
                // Below the threshold the offer's percentage is tracked, otherwise the saved amount
                trackingHashMap = hashMapOf(
                    "var3" to
                            if (savedAmount < threshold)
                                "${(offerData as? PercentageOffer)?.value ?: ""}"
                            else
                                "$savedAmount"
                )
            }
            extractAndSaveBaseTrackingData(actionAlertData)
        }
    }

    fun isAlertShown(alertId: String?): Boolean {
        return (alertId == null) || unlockPopups.firstOrNull { it.popupId.equals(alertId) }?.isAlertShown ?: true
    }

    companion object {

        /**
         * Appends a fixed suffix to resId, for example "12" gives "12offer_popup_impression".
         */
        fun getImpressionKey(resId: String): String {
            return resId + "offer_popup_impression"
        }
    }
}
