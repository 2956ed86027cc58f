package app.feedback.observers

import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Result lists allow null pairs and null rows, so callers must handle them; mapWithPositions pairs
 * each new row with its adapter position.
 */
interface FeedbackItemMapper {
    /**
     * Maps [FeedbackItem]s to [UniversalRvData]
     *
     * @param feedbackItems that are to be converted
     * @return mapped [UniversalRvData]
     */
    fun mapToRvData(feedbackItems: List<FeedbackItem>): List<UniversalRvData>

    /**
     * Maps new list and corresponding position
     *
     * @param newRvData - new list of [UniversalRvData]
     * @param items - list of existing items in adapter
     * @return pairs of position and item
     */
    fun mapWithPositions(newRvData: List<UniversalRvData>?, items: List<FeedbackItem>): List<Pair<Int, UniversalRvData>>
}
