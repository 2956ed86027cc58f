package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of a title with a tag (and an optional icon and rating) that runs an action. */
data class TextTagItemData(
    val title: TextData?,
    val tagData: TagData?,
    val clickAction: ActionItemData?,
    val icon: IconData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val ratingSnippetItemData: RatingSnippetItemData? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
