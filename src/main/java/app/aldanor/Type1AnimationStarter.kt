/*
 * Runnable that starts the given type 1 fragment's progress animator, if it has one.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType1

class Type1AnimationStarter(val fragment: ZStoryFragmentType1) : Runnable {
    override fun run() {
        fragment.progressAnimator?.start()
    }
}
