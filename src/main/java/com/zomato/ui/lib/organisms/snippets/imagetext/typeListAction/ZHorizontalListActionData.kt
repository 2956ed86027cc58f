/*
 * Describes a titled action with a circular icon button and a click action, read from JSON, plus a
 * LiveData flag for visibility.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder

data class ZHorizontalListActionData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("icon_button")
    @Expose
    val icon: CircularIconData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, TitleHolder {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy. It starts null and must
     * be assigned before anything observes it.
     */
    var visibleLD: MutableLiveData<Boolean>? = null
}
