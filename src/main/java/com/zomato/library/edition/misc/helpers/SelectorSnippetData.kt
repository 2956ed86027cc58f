/*
 * Wraps the object under edition_selector_snippet as an APIData payload; selectorData is null when
 * that key is absent.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.library.edition.misc.models.EditionSelectorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectorSnippetData (

    @SerializedName("edition_selector_snippet")
    @Expose
    val selectorData : EditionSelectorData?

) : EditionGenericListDeserializer.TypeData.APIData
