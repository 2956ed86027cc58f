/*
 * Describes one item with a title, an image and a button read from the right_button key. The title
 * and image fill the TitleDataHolder and ImageDataHolder contracts. VallaVoType2Items groups these
 * items into a list.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an instance can be built with no arguments and then render
 * as an empty item.
 */
data class VallaVoType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val buttonData: ButtonData? = null
) : BaseSnippetData(), ImageDataHolder, TitleDataHolder, AnimationMarker, UniversalRvData  {

    /**
     * Compares title, image and button only; base-class state is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VallaVoType2) return false
        return titleData == other.titleData &&
                imageData == other.imageData &&
                buttonData == other.buttonData
    }

    /**
     * With all three properties null the hash is 0; each non-null property adds its hash after the
     * running value is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "" +
            "VallaVoType2(" +
            "titleData=$titleData, " +
            "imageData=$imageData, " +
            "buttonData=$buttonData" +
            ")"
}
