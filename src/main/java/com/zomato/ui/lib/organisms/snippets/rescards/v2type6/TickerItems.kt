/*
 * Lists the ticker entries for the card's bottom area. JSON key "items" fills bottomImageSubtitle,
 * which overrides the ResCardViewData member so that code typed on that interface can read the
 * list.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import java.io.Serializable

data class TickerItems(
    @SerializedName("items")
    @Expose
    override val bottomImageSubtitle: List<ResBottomContainer>? = null
) : Serializable, ResCardViewData
