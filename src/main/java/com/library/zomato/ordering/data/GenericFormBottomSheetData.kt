/*
 * GenericFormBottomSheetData describes a form shown in a bottom sheet: a header, snippet items
 * read only from the "results" key, an API call action, one bottom button, a page id and an
 * overlay-cross flag. Unlike the sheet header in GenericBottomSheetData, this Header adds a left
 * icon next to the title and subtitle. SubmitResponseData extends BaseResponse2 and holds the
 * actions for a submit that succeeds or fails.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.login.model.BaseResponse2
import java.io.Serializable
import java.util.ArrayList

data class GenericFormBottomSheetData(
        @SerializedName(value = "header", alternate = arrayOf("header_data"))
        @Expose
        val header: Header? = null,
        @SerializedName("results")
        @Expose
        val items: ArrayList<SnippetResponseData>? = null,
        @SerializedName("api_data")
        @Expose
        val apiData: ApiCallActionData? = null,
        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,
        @SerializedName("page_id")
        @Expose
        val pageId: String? = null,
        @SerializedName("should_show_overlay_cross")
        @Expose
        val shouldShowOverlayCross: Boolean? = false,
        var parentData: GenericFormBottomSheetData? = null
) : BaseTrackingData(), Serializable {

    data class Header(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,
            @SerializedName("subtitle")
            @Expose
            val subtitle: TextData? = null,
            @SerializedName("left_icon")
            @Expose
            val leftIcon: IconData? = null
    ) : Serializable

    /**
     * Both actions stay null when their keys are missing from the response.
     */
    data class SubmitResponseData(
            @Expose
            @SerializedName("success_action")
            val successAction: ActionItemData? = null,
            @Expose
            @SerializedName("failure_action")
            val failureAction: ActionItemData? = null
    ) : BaseResponse2(), Serializable
}
