/*
 * Applies a bookmark-remove result to the menu repository, mirroring the add callback: success
 * clears the item's bookmarkId, emits the id with false and publishes an unmarked state, while
 * failure posts a retry error and publishes a marked state.
 */
package app.cart.payment

import app.menucart.callbacks2.BookmarkListener
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState

class BookmarkRemoveCallback(val menuRepo: MenuRepoImpl) : BookmarkListener {
    override fun onBookmarkSuccess(bookmarkApiResponse: BookmarkResponseData?, objectId: Any?) {
        val id = objectId as? String
        id?.let {
            // The bookmarkId is cleared before the toggle is emitted, so observers that setValue
            // notifies at once already see no bookmarkId.
            menuRepo.menuMap[id]?.bookmarkId = null
            menuRepo.favoriteToggleLiveData.value = Pair(id, false)
            menuRepo.favoriteStateLiveData.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, id, false)
        }
    }

    override fun onBookmarkFailure(throwable: Throwable?, objectId: Any?) {
        menuRepo.errorMessageLiveData.value = ResourceUtils.getString(R.string.error_try_again)
        val id = objectId as? String
        id?.let {
            menuRepo.favoriteStateLiveData.value = MenuItemFavPayload(ToggleState.STATE_MARKED, id, true)
        }
    }
}
