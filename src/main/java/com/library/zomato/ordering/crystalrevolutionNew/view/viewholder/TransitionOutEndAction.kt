/*
 * Zero-argument callback that tells the scratch card intro's interaction listener it is hiding,
 * then hides the intro.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view.viewholder

import app.ui.rating.ScratchCardIntroView as ScratchCardIntroAnimView

class TransitionOutEndAction(private val scratchCardIntro: ScratchCardIntroAnimView): Function0<Unit>{

    override fun invoke() {
        scratchCardIntro.interaction?.onHide()
        scratchCardIntro.hide()
    }
}
