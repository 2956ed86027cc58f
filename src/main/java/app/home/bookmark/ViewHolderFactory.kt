package app.home.bookmark

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A list's pagination check: once [isPaginationDone] is true the adapter asks for no more pages.
 * By default pagination is never done, so the load-more handler alone decides.
 */
abstract class ViewHolderFactory : UniversalAdapter.PaginationCheck {
    /** True once the list has no more pages. */
    open val isExhausted: Boolean
        get() = false

    override fun isPaginationDone(): Boolean = isExhausted
}
