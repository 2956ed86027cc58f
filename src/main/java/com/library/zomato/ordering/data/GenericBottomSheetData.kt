/*
 * GenericBottomSheetData holds a bottom sheet payload parsed with Gson: a header, snippet items,
 * crystal items, an API call action, up to two bottom buttons, bottom text and an overlay-cross
 * flag. When reading JSON, Gson also accepts the "header_data" key for the header and "results"
 * for the items. clone writes the instance to JSON with the shared Gson instance and parses that
 * JSON back, so the nested lists and objects in the copy are newly built.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.util.ArrayList

/**
 * type is the only var, so callers can reassign it after parsing. Every other field keeps the
 * value it was built with.
 */
data class GenericBottomSheetData(
        @SerializedName(
                value = "header",
                alternate = arrayOf("header_data")
        )
        @Expose
        val header: Header? = null,
        @SerializedName(
                value = "items",
                alternate = arrayOf("results")
        )
        @Expose
        val items: ArrayList<SnippetResponseData>? = null,
        @SerializedName("crystal_items")
        @Expose
        val crystalItems: ArrayList<CrystalSnippetItemsData>? = null,
        @SerializedName("api_data")
        @Expose
        val apiData: ApiCallActionData? = null,
        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,
        @SerializedName("bottom_button_2")
        @Expose
        val bottomButton2: ButtonData? = null,
        @SerializedName("bottom_text")
        @Expose
        val bottomText: TextData? = null,
        @SerializedName("should_show_overlay_cross")
        @Expose
        val shouldShowOverlayCross: Boolean? = false,
        @SerializedName("type")
        @Expose
        var type: String? = null
) : BaseTrackingData(), Serializable, Cloneable {

    // Deep copy through a JSON round trip; a plain object is returned if parsing fails
    public override fun clone(): Any {
        return try {
            // toJson writes each field under its primary @SerializedName key, so fromJson reads
            // the same keys back without needing the alternates.
            val jsonString = GsonHelper.getGson().toJson(this)
            GsonHelper.getGson().fromJson(jsonString, GenericBottomSheetData::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught and logged; any other exception from Gson reaches
            // the caller.
            ZCrashLogger.logException(e)
            // The plain Any returned here has none of the sheet's fields, so callers must check
            // its type before casting it.
            Any()
        }

    }

    /**
     * This Header reads its subtitle from the "subtitle1" key, while the form sheet's Header uses
     * "subtitle".
     */
    data class Header(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,
            @SerializedName("subtitle1")
            @Expose
            val subtitle: TextData? = null
    ) : Serializable
}
