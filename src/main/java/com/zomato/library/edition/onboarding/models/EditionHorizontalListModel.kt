/*
 * Holds a horizontal list snippet whose JSON "items" array Gson parses into
 * EditionGenericListDeserializer.TypeData entries; items stays null when the key is absent.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionHorizontalListModel(@Expose @SerializedName("items") val items: List<EditionGenericListDeserializer.TypeData>?) : BaseSnippetData() {
}
