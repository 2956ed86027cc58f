/*
 * Holds a rating row's text, star colour and rating, which modify can update in place.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * This is a plain class, so equality is by identity. Serializing it needs extraData to be
 * serializable.
 */
class FeedbackRatingSnippetData(
    var title: ZTextData,
    var headerTitle: ZTextData,
    var starColor: Int,
    var rating: Int,
    val extraData: Any,
    override var spacingConfiguration: SpacingConfiguration? = null
) :
    Serializable, UniversalRvData, SpacingConfigurationHolder {
    /**
     * Copies four fields from newData but leaves extraData and spacingConfiguration untouched. The
     * text objects are shared.
     */
    fun modify(newData: FeedbackRatingSnippetData) {
        headerTitle = newData.headerTitle
        rating = newData.rating
        starColor = newData.starColor
        title = newData.title
    }

}
