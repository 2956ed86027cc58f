/*
 * Bundles an input field's data with its layout and snippet configuration, each filled by Gson
 * from its own JSON key in one response item.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.data.inputtext.InputText2Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves only that part null instead of failing the
 * parse.
 */
data class InputTextSnippetType2Data(
        @SerializedName("input_text_type_2")
        @Expose
        val inputData: InputText2Data?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?,
        
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
