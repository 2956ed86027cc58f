/*
 * Common offer model filled by Gson: titles, tags, click action, success data, exclusion lists,
 * snackbar states and pricing flags. It supplies a popup priority through
 * OfferPopupPriorityInterface and a click action through ClickActionHolder. displayTitle picks
 * which title to show. clone makes a deep copy by writing the object to JSON and parsing it back.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class BaseOfferData : Serializable,
    Cloneable,
    OfferPopupPriorityInterface,
    ClickActionHolder {

    @SerializedName("brand_title")
    @Expose
    val brandText: TextData? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("offer_title")
    @Expose
    var offerTitle: TextData? = null

    @SerializedName("offer_tag")
    @Expose
    var offerTag: TagData? = null

    @SerializedName("display_only_title")
    @Expose
    var displayOnlyTitle: TextData? = null

    @SerializedName("button_message")
    @Expose
    var buttonMessage: TagData? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @SerializedName("offer_category")
    @Expose
    var offerCategory: String? = null

    @SerializedName("success_data")
    @Expose
    var successData: List<SuccessActionData>? = null

    @SerializedName("exclude_item_tags")
    @Expose
    val excludeItemTags: List<String>? = null

    @SerializedName("exclude_service_slugs")
    @Expose
    val excludeServiceSlugs: List<String>? = null

    @SerializedName("default_popup_id")
    @Expose
    val defaultPopupId: String? = null

    @SerializedName("offer_snackbar")
    @Expose
    var snackbarStates: SnackbarStates? = null

    @SerializedName("maxed_out_offer_tag")
    @Expose
    val offerMaxedOutTag: TagData? = null

    @SerializedName("threshold_savings")
    @Expose
    val thresholdSavings: Double? = null

    @SerializedName("priority")
    @Expose
    override val priority: Int? = null

    @SerializedName("should_strikeoff_original")
    @Expose
    var shouldStrikeoffOriginal: Boolean? = null

    @SerializedName("should_consider_salt_for_subtotal")
    @Expose
    val shouldConsiderSaltForSubtotal: Boolean? = false

    /**
     * Starts as the initial value of shouldConsiderSaltForSubtotal, which is false, because
     * initializers run before Gson writes fields. It changes only when
     * "animate_snackbar_on_transition" is present in the JSON.
     */
    @SerializedName("animate_snackbar_on_transition")
    @Expose
    val shouldAnimateSnackBarOnTransition: Boolean? = shouldConsiderSaltForSubtotal

    var type: String? = null

    /**
     * Prefers displayOnlyTitle and falls back to offerTitle when it is null; if both are null the
     * result is null.
     */
    val displayTitle: TextData?
        get() = if (displayOnlyTitle != null) displayOnlyTitle else offerTitle

    // Deep copy through a JSON round trip.
    public override fun clone(): Any {
        return try {
            val json = GsonHelper.getGson().toJson(this)
            // Parses into BaseOfferData itself, so cloning a subclass instance returns the base
            // class and drops subclass-only fields.
            GsonHelper.getGson().fromJson(json, BaseOfferData::class.java)
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
            // On a JsonSyntaxException the error is logged and a bare Any() is returned, not a
            // BaseOfferData.
            Any()
        }

    }
}
