/*
 * Extends the V2ImageTextSnippetDataType61 snippet data with one flag read from capture_location,
 * which is null when not set.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.V2ImageTextSnippetDataType61

data class EditionV2ImageTextSnippetDataType61(
    @Expose @SerializedName("capture_location") val shouldCaptureLocation: Boolean? = null
) : V2ImageTextSnippetDataType61()
