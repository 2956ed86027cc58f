package core.ui.kit.snippets.organisms.cards.rescard.bottom

import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener

/**
 * Binds the bottom container of a card: items of type [T] taken from card data of type [D].
 */
interface BottomContainerViewHolder<T, D> {
    /** Shows [data]'s bottom items; null or no items hides the container. */
    fun bind(data: D?)

    /** The control that pauses and resumes the container's item animation; null when it has none. */
    fun getCardSnippetData(): AnimationEventListener?

    /** The part that follows the screen's lifecycle (e.g. to pause item cycling), if any. */
    fun getResCardPresenter(): LifecycleAware?
}
