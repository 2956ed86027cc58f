/*
 * Pairs a feed snippet list with the layout config sent beside it; Gson reads both from sibling
 * keys, and both are nullable.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

data class FeedSnippetType1Model(
        @SerializedName("feed_snippet_type_1", alternate = ["feed_image_text_snippet_type_1"]) @Expose val feedData: SnippetItemListResponse<EditionFeedSnippetType1Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?):EditionGenericListDeserializer.TypeData.APIData
