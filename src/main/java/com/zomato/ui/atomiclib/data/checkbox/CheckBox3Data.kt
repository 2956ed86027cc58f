/*
 * Holds a checkbox list item read by Gson: id, mandatory and disabled flags, left icon, title,
 * subtitle, checked state, error text and a list of ids to deselect. It is a UniversalRvData and
 * an AnimationMarker, and gives its title and subtitle through TitleSubtitleProvider.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every field is nullable and holds null whenever its key is
 * missing.
 */
data class CheckBox3Data(
        @SerializedName("id")
        @Expose
        val id: String?,
        @SerializedName("is_mandatory")
        @Expose
        val isMandatory: Boolean?,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData?,
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,
        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData?,
        @SerializedName("is_checked")
        @Expose
        val isChecked: Boolean?,
        @SerializedName("error_text")
        @Expose
        val errorText: TextData?,
        @SerializedName("is_disabled")
        @Expose
        val isDisabled: Boolean?,
        @SerializedName("deselect_ids")
        @Expose
        val deselectIDs: List<String>?
): TitleSubtitleProvider, AnimationMarker, UniversalRvData
