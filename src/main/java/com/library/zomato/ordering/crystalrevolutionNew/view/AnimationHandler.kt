/*
 * Plays an overlay animation loaded from a URL on the fragment's overlay animation view, or hides
 * that view when there is no URL to play.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData
import app.crystal.ui.HideOnAnimationListener

class AnimationHandler(private val fragment: CrystalFragmentV2) : (AnimationData) -> Unit {
    override fun invoke(animationData: AnimationData) {
        val animationView = fragment.getOverlayAnimationView()
        val animationUrl = animationData.url
        // Playback needs both a non-empty URL and an existing view; when the view is null, the
        // else branch does nothing.
        if (animationUrl.isNullOrEmpty().not() && animationView != null) {
            animationView.visibility = View.VISIBLE
            // A null repeat count becomes 0, so the animation is not repeated.
            animationView.repeatCount = animationData.repeatCount ?: 0
            animationView.setAnimationFromUrl(animationUrl)
            animationView.playAnimation()
            // HideOnAnimationListener receives both the view and the data it was played from.
            animationView.addAnimatorListener(HideOnAnimationListener(animationView, animationData))
        }else{
            animationView?.visibility = View.GONE
        }
    }
}
