/*
 * Carries a list of RadioButton2Data items wrapped in SnippetItemListResponse, together with
 * layout and snippet configuration, all read by Gson from one response item.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.data.radiobutton.RadioButton2Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RadioButtonSnippetType2Data (

        @SerializedName("radio_button_snippet_type_2")
        @Expose
        val radioButtonData : SnippetItemListResponse<RadioButton2Data>?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig : LayoutData?,

        @SerializedName("snippet_config")
        @Expose
        val snippetConfig : SnippetConfig?

): EditionGenericListDeserializer.TypeData.APIData
