/*
 * Applies a bookmark-add result to the menu repository: success emits the id with true, stores the
 * returned bookmarkId on that menu item and publishes a marked state, while failure posts a retry
 * error and publishes an unmarked state.
 */
package app.cart.payment

import app.menucart.callbacks2.BookmarkListener
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState

class BookmarkAddCallback(val menuRepo: MenuRepoImpl) : BookmarkListener {
    override fun onBookmarkSuccess(bookmarkApiResponse: BookmarkResponseData?, objectId: Any?) {
        // A null or non-String objectId makes the success path do nothing.
        val id = objectId as? String
        id?.let {
            menuRepo.favoriteToggleLiveData.value = Pair(id, true)
            val bookmarkId = bookmarkApiResponse?.bookmarkId
            // This runs after the toggle is emitted, so active observers of that toggle still see
            // the old bookmarkId. A missing menu item is skipped, and a null response stores null.
            menuRepo.menuMap[id]?.bookmarkId = bookmarkId
            menuRepo.favoriteStateLiveData.value = MenuItemFavPayload(ToggleState.STATE_MARKED, id, false)
        }
    }

    override fun onBookmarkFailure(throwable: Throwable?, objectId: Any?) {
        menuRepo.errorMessageLiveData.value = ResourceUtils.getString(R.string.error_try_again)
        val id = objectId as? String
        id?.let {
                menuRepo.favoriteStateLiveData.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, id, true)
            }
    }
}
