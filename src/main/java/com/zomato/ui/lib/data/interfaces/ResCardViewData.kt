/*
 * Declares every field a restaurant card can carry. Each has a default getter that returns null,
 * so an implementing snippet overrides only the fields it has, and a renderer can read any field
 * without checking the type.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** A restaurant card. Members a snippet does not have stay null. */
interface ResCardViewData {
    val title: TextData?
        get() = null
    val subtitle: TextData?
        get() = null
    val infoTitle: TextData?
        get() = null
    val rating: RatingData?
        get() = null
    /**
     * A list, so one card can hold several rating snippets; both a null list and an empty one are
     * possible values.
     */
    val ratingSnippetItemData: List<RatingSnippetItemData>?
        get() = null
    val rightBottomFeatureImage: ImageData?
        get() = null
    val rightToggleButton: ToggleButtonData?
        get() = null
    val clickAction: ActionItemData?
        get() = null
    val bgColor: ColorData?
        get() = null
    val borderColor: ColorData?
        get() = null
    /**
     * Entries of the list may themselves be null, so a reader has to skip null elements as well as
     * a null list.
     */
    val bottomImageSubtitle: List<ResBottomContainer?>?
        get() = null
    val baseAnimData: BaseAnimData?
        get() = null
}
