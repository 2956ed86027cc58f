package app.home.bookmark

import com.library.zomato.ordering.home.HomeListFragment

class HasMoreCondition(val fragment: com.library.zomato.ordering.home.HomeListFragment) : ViewHolderFactory() {
    /**
     * Read fresh on each access from the fragment's view model.
     */
    override val isExhausted: Boolean
        get() = !fragment.viewModel.hasMore
}
