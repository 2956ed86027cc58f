/*
 * Maps the gifting page fetch JSON with Gson. Container reads the payload under "response", which
 * holds the postback parameters, a header banner, a title snippet, the snippet items and a bottom
 * button.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a missing JSON key leaves it null.
 */
open class GiftingPageFetchResponse(
    @SerializedName("postback_params")
    @Expose
    val postbackParams: GiftingContextualParamsData? = null,

    @SerializedName("header_banner")
    @Expose
    val headerBanner: ImageData? = null,

    @SerializedName("title_snippet")
    @Expose
    val titleSnippet: SectionHeaderData? = null,

    @SerializedName("items")
    @Expose
    val items: List<CrystalSnippetItemsData>? = null,

    @SerializedName("button_data")
    @Expose
    val bottomButton: ButtonData? = null
) : Serializable {
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var response: GiftingPageFetchResponse? = null
            /**
             * The setter is private, so outside this class the value is written only by Gson's
             * reflective field access.
             */
            private set
    }
}
