/*
 * Models one tab as Gson reads it: its title, snippets, right button and selection flag, plus the
 * tracking data from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import ui.kit.common.view.tabs.interfaces.TabWithEndButton
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabResponseData : BaseTrackingData(), TabWithEndButton {
    /**
     * The setters are private, so only this class or Gson's reflection can fill these fields;
     * other code can only read them.
     */
    @Expose @SerializedName("title") override var titleData: TextData? = null
        private set
    @Expose @SerializedName("snippets") var snippets: List<SnippetResponseData>? = null
        private set
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null
        private set
    @Expose @SerializedName("is_selected")
    val isSelected: Boolean? = false
}
