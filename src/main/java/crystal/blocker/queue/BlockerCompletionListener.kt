/*
 * Lets a processed blocker tell its queue to move to the next one.
 */
package crystal.blocker.queue

interface BlockerCompletionListener {
    fun onBlockerCompleted()
}
