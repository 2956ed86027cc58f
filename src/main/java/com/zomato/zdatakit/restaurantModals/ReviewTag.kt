/*
 * Models a review tag read from JSON with a label, styling, an optional click action and a shape.
 * Equality and hashing look only at text, so two tags with the same text count as one.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * PILL is the shape when the constructor is called without one.
 */
open class ReviewTag(
    @SerializedName("id") @Expose var tagId: Int? = null,
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("title") @Expose var textObject: TextData? = null,
    @SerializedName("click_action") @Expose var clickAction: ClickActionData? = null,
    @SerializedName("post_key") @Expose var postKey: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("shape") @Expose val reviewTagShapes: ReviewTagShapes? = ReviewTagShapes.PILL
): BaseTrackingData(),Serializable {

    /**
     * Tags are equal when the base class check passes, or when the other object is a ReviewTag
     * with the same text, including both null; id, colours and action are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true
        }

        return if (other !is ReviewTag) {
            false
        } else {
            val othereviewTag = other as ReviewTag?
            othereviewTag!!.text == this.text
        }
    }

    /**
     * This matches equals by hashing only text, for example a null text gives 31 * 31 + 0 = 961.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = prime
        result = prime * result + if (this.text == null) 0 else this.text.hashCode()
        return result
    }

    /**
     * A tag is clickable if its click action has a non-null type or postKey is non-empty; a null
     * action with an empty postKey gives false.
     */
    val isClickable: Boolean
        get() = clickAction?.type != null || !TextUtils.isEmpty(this.postKey)
}
