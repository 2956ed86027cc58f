package com.library.zomato.ordering.crystalrevolution.snippets.type4

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A tracking-page row made of a left icon and a link button; tapping the button hands this data
 * to the snippet's interaction.
 */
data class CrystalSnippetDataType4(
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null,
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker
