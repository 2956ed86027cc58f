/*
 * Holds one list snippet that Gson parses from JSON. It has a title, a text field and a bottom
 * button, and each one is null when its key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type5

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default value, so Kotlin emits no no-argument constructor. Gson therefore
 * creates instances without running a constructor.
 */
data class CrystalSnippetDataType5(
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("textfield")
        @Expose
        val textField: TextFieldData?,
        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData?
) : BaseSnippetData(), UniversalRvData, AnimationMarker
