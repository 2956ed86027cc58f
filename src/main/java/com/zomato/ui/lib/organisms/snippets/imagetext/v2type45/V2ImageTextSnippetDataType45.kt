/*
 * Extends the type-10 image-text snippet data with an optional top container read from the
 * "top_container" key. The nested container holds a title and a left icon and also carries
 * tracking data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class V2ImageTextSnippetDataType45 : ImageTextSnippetDataType10() {

    @Expose
    @SerializedName("top_container")
    private var topContainer: TopContainer? = null

    /**
     * The field is private, so this getter is the only way to read it; it returns null unless
     * parsed data sets it.
     */
    fun getTopContainer(): TopContainer? {
        return topContainer
    }

    class TopContainer(
        @Expose
        @SerializedName("title")
        val title: TextData?,
        @Expose
        @SerializedName("left_icon")
        val leftIcon: IconData?
    ) : BaseTrackingData()
}
