/*
 * Exposes a Gson-filled type 1 image-text snippet through a getter, while the backing field stays
 * private.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data

class EditionImageTextSnippetData1 : EditionGenericListDeserializer.TypeData.APIData {

    /**
     * Gson sets this private var by reflection; nothing in this class assigns it, so it stays null
     * unless the JSON carries this key.
     */
    @Expose
    @SerializedName("edition_image_text_snippet_type_1")
    private var imageTextData: EditionImageTextSnippetType1Data? = null

    fun getImageTextData(): EditionImageTextSnippetType1Data? {
        return imageTextData
    }

}
