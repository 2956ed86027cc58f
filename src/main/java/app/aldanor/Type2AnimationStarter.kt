/*
 * Runnable that starts the given type 2 fragment's progress animator, if it has one.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2

class Type2AnimationStarter(private val fragment: ZStoryFragmentType2) : Runnable {
    override fun run() {
        fragment.progressAnimator?.start()
    }
}
