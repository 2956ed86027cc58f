/*
 * Forwards the end of the intro fade to the owner's interaction, if one is set.
 */
package app.ui.rating

class IntroEndRunnable(val owner: ScratchCardIntroView) : Runnable {
    override fun run() {
        owner.interaction?.onAnimationEnd()
    }

}
