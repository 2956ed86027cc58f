/*
 * Gson model that holds one type-1 text snippet; the class is open, so other classes may extend
 * it.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TextSnippetData : EditionGenericListDeserializer.TypeData.APIData {
    @Expose
    @SerializedName("text_snippet_type_1")
    var titleData: TextSnippetType1Data? = null
        /**
         * Gson writes the field directly by reflection, so it skips this setter.
         */
        private set
}
