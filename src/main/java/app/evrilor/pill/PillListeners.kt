package app.evrilor.pill

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

/*
 * Listeners of the floating pill's animations (EvriLorPillViewHolder). Each keeps the holder's
 * views in the state the running step leaves them in.
 */

/** Tap on the collapsed icon or the open card: opens the card again and replays the pill. */
class BookmarksDataManager(private val holder: EvriLorPillViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.isCollapsed) return
        holder.animatorSet?.cancel()
        holder.pillContainer.visibility = View.VISIBLE
        holder.pillContainer.translationX = 0f
        holder.pillIconView.translationX = 0f
        holder.pillBackgroundView.translationX = 0f
        holder.isCollapsed = false
        holder.startAnimation()
    }
}

/** Runs once the card container is laid out: clips it to the pill shape. */
class BookmarksAdapterListener(
    private val container: LinearLayout,
    private val holder: EvriLorPillViewHolder
) : Runnable {
    override fun run() {
        container.outlineProvider = holder.outlineProvider
        container.clipToOutline = true
    }
}

/** The rise: the icon and its halo become visible as they start moving up. */
class MapModel(
    private val holder: EvriLorPillViewHolder,
    animateUp: ObjectAnimator,
    animateBack: ObjectAnimator,
    iconFadeIn: ObjectAnimator,
    backgroundFadeIn: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.rootView.visibility = View.VISIBLE
        holder.pillIconView.visibility = View.VISIBLE
        holder.pillBackgroundView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

/** The card grows: each frame sets the container's width to the animated value. */
class AccordionPayloads(private val holder: EvriLorPillViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = holder.pillContainer.layoutParams ?: return
        params.width = animation.animatedValue as Int
        holder.pillContainer.layoutParams = params
    }
}

/** The slide out: the card shows as it starts; its texts start hidden and fade in after. */
class PillPropertyAnimator(
    private val holder: EvriLorPillViewHolder,
    walkRightAnimator: Animator,
    textAnimator: Animator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.pillContainer.visibility = View.VISIBLE
        holder.titleView.alpha = 0f
        holder.subtitleView.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.pillContainer.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

/** The icon's colour change on collapse: the halo is hidden while the icon recolours. */
class BackgroundColorAnimatorListener(private val holder: EvriLorPillViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.pillBackgroundView.visibility = View.INVISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.pillBackgroundView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

/** The direct show of an already-seen pill: everything is visible and the card takes taps. */
class BaseCartItemViewHolder(
    private val holder: EvriLorPillViewHolder,
    rootFadeIn: ObjectAnimator,
    backgroundFadeIn: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.rootView.visibility = View.VISIBLE
        holder.pillContainer.visibility = View.VISIBLE
        holder.pillIconView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.pillContainer.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
