/*
 * Runs one blocker after the queue posts it with its configured delay. It marks the config as
 * processing, then dispatches on the type string. For a scratch card it loads the shared helper
 * and either starts the intro animation, where ScratchCardInteraction takes over and later
 * completes the blocker through addSnippets, or resets the helper and adds the snippet directly. A
 * click action is handed to the queue's interaction, and a null or unknown type completes the
 * blocker at once.
 */
package crystal.blocker.queue

import app.auth.social.trackIntroShown
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.crystalrevolution.data.BlockerConfigData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.ScratchCardBlockerDataType1
import com.library.zomato.ordering.crystalrevolutionNew.data.ScratchCardIntroAnimViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BlockerProcessTask(queue: BlockerItemQueue, config: BlockerConfigData, item: BlockerItemData) : Runnable {
    val item: BlockerItemData = item
    val queue: BlockerItemQueue = queue
    val config: BlockerConfigData = config

    override fun run() {
        // Processing is marked before dispatch, so the config is already flagged while the
        // handlers run.
        config.processingBlocker()
        val type = config.type
        if (type != null) {
            when (type) {
                "scratch_card_type_1" -> {
                    val helper = queue.helper
                    // A payload of another type becomes null rather than throwing.
                    helper.blockerData = item.blockerData as? ScratchCardBlockerDataType1
                    // In the shown queue this is the same object as config, because scheduleNext
                    // passes data.blockerConfig.
                    helper.configData = item.blockerConfig

                    // if above scroll event comes and it matches with snippet
                    // that means scroll has scrolled to positing, in this case we can show immediately
                    helper.introAnimView = helper.interaction.getIntroAnimView()
                    val snippet = helper.findSnippet()
                    if (snippet != null && helper.introAnimView != null) {
                        val position = helper.interaction.getScrollPosition()
                        // the intro animation is shown only at scroll position 4
                        if (position != null && position == 4) {
                            // Returning here leaves the queue waiting; completion arrives only
                            // after the animation ends and addSnippets runs.
                            helper.introAnimView?.interaction = ScratchCardInteraction(helper)
                            val data = ScratchCardIntroAnimViewData.create(helper.blockerData)
                            helper.introAnimView?.setData(data)
                            AnalyticsTracker.trackIntroShown(helper.blockerData)
                            return
                        }
                    }

                    // The response is captured before reset, which clears the helper's references.
                    val data = helper.blockerData?.snippetResponseData

                    // clean up all references
                    helper.reset()

                    // add snippet
                    if (snippet != null) {
                        // make image visible by the time it scrolls to proper position
                        snippet.imageAlpha = 1f
                        // Inserts at index 0 without scrolling; addSnippets then reports
                        // completion to the queue.
                        helper.interaction.addSnippets(data, helper.blockerData?.snippetId, 0, false)
                    }
                }

                "click_action" -> {
                    // This branch does not call onBlockerCompleted itself.
                    queue.interaction.onClickAction(item.blockerData as? ActionItemData)
                }

                else -> queue.onBlockerCompleted()
            }
        } else {
            // A blocker with no type is skipped, and the next one is scheduled immediately.
            queue.onBlockerCompleted()
        }
    }
}
