/*
 * Single-method contract for being told to pause or resume a story.
 */
package app.aldanor

interface ZStoryPauseListener {
    fun setPaused(paused: Boolean)
}
