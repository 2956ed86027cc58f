package com.zomato.ui.lib.organisms.snippets.form.type1

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Snippet data that GenericSnippetJsonDeserialiser parses for its layout type: the title,
 * subtitle, image, button and click action the server sends for one snippet.
 */
data class ZFormSnippetDataType1(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker {
    /** Names the form's action, so a page finds the form again after its code is checked. */
    @SerializedName("form_action_identifier") @Expose var formActionIdentifier: String? = null
    /** The line shown under the field after a check. */
    var message: ZTextData? = null
    private var editable = true
    private var showLoader = false

    fun setEditable(editable: Boolean) { this.editable = editable }

    fun setShowLoader(showLoader: Boolean) { this.showLoader = showLoader }
}
