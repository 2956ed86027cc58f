/*
 * Pairs an icon-text snippet, typed as an address snippet model, with its snippet config, each
 * read by Gson from its own JSON key.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.address.models.EditionAddressSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * Either field can be null on its own, since each is filled only when its key appears.
 */
data class EditionIconTextData(
    @Expose @SerializedName("edition_icon_text_snippet") val iconTextData: EditionAddressSnippetData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
