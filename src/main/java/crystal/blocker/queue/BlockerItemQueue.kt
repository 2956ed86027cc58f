package crystal.blocker.queue

import android.os.Handler
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolutionNew.helper.blocker.ScratchCardBlockerItemHelperImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BlockerItemQueue(interaction: BlockerQueueCallback, handler: Handler) : BlockerCompletionListener {
    val helper = ScratchCardBlockerItemHelperImpl(interaction).apply {
        clearCallback = this@BlockerItemQueue
    }

    val queue: LinkedList<BlockerItemData> = LinkedList()
    val processing: AtomicBoolean = AtomicBoolean(false)
    val interaction: BlockerQueueCallback = interaction
    val handler: Handler = handler

    /**
     * This method will be called when individual blocker has been processed.
     * This doesn't mean user has interacted with the blocker and closed it.
     * Marks the first blocker of the queue as processed and moves on to the next one.
     */
    override fun onBlockerCompleted() {
        // On an empty queue pollFirst returns null and this just reschedules, which reports
        // onQueueEmpty again.
        val config = queue.pollFirst()?.blockerConfig
        config?.markBlockerAsProcessed()
        scheduleNext()
    }

    /**
     * Picks the first blocker from the queue and processes it after the
     * delay which is mentioned in its blocker config.
     * Blockers will be processed in FIFO
     * This process will continue until queue is empty
     */
    fun scheduleNext() {
        // The head stays queued while its task runs; it is removed only on completion.
        val data = queue.peekFirst()
        if (data == null) {
            processing.set(false)
            interaction.onQueueEmpty()
            return
        }

        val config = data.blockerConfig
        // A null config counts as already processed and is skipped without delay.
        if (config?.isBlockerAlreadyProcessed() == false) {
            val delaySec = config.delay ?: 0f
            // Seconds are converted to milliseconds before truncation, so fractions are kept.
            val delayMillis = (delaySec * TimeUnit.SECONDS.toMillis(1)).toLong()
            handler.postDelayed(
                BlockerProcessTask(
                    this,
                    config,
                    data
                ), delayMillis
            )
        } else {
            // Runs synchronously, so consecutive processed blockers are drained in one call chain.
            onBlockerCompleted()
        }
    }

    interface BlockerQueueCallback : ScratchCardBlockerItemHelperImpl.ScratchCardBlockerInteraction {
        fun onQueueEmpty()
        fun onClickAction(actionItem: ActionItemData?)

        /** Shows the page's current state again, when no new blocker arrived while idle. */
        fun refreshPage()
    }
}
