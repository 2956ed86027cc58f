package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55

/**
 * The edition variant of the image-text (type 55) card: the common card plus an edition bottom
 * button, whose edition action opens an edition sheet.
 */
class EditionV2ImageTextSnippetDataType55(
    @Expose @SerializedName("edition_bottom_button") val editionBottomButton: EditionButtonData? = null
) : V2ImageTextSnippetDataType55()
