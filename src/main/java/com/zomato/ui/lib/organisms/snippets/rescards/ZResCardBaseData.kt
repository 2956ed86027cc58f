/*
 * Defines the shared contract for restaurant card list items. It covers texts, images, colours,
 * rating data, a click action, a right toggle button and ad or inactive flags, and joins several
 * holder interfaces so generic list code can read these fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

interface ZResCardBaseData: UniversalRvData, ToggleRvData, ClickActionHolder, BackgroundColorHolder, ImageHolder{
    val title: TextData?
    val subtitle: TextData?
    override var bgColor: ColorData?
    var borderColor: ColorData?
    val rating: RatingData?
    override val imageData: ImageData?
    val infoTitle: TextData?
    override val clickAction: ActionItemData?
    val rightBottomFeatureImage: ImageData?
    val ratingSnippetItemData: List<RatingSnippetItemData>?
    override val rightToggleButton: ToggleButtonData?
    val isAd: Boolean?
    val isInActive: Boolean?
}
