/*
 * Declares the fields of a card that shows a tag over its image, each with a getter that defaults
 * to null, so an implementing snippet overrides only the members it has.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** A card with a tag over its image. Members a snippet does not have stay null. */
interface TopTagTextData {
    /**
     * Among these card interfaces, the image tag belongs only to this one; the remaining members
     * repeat names and nullable types found on ResCardViewData.
     */
    val imageTopTagText: TagData?
        get() = null
    val title: TextData?
        get() = null
    val subtitle: TextData?
        get() = null
    val rating: RatingData?
        get() = null
    val infoTitle: TextData?
        get() = null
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
}
