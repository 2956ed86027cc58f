/*
 * Sends bookmark add and remove requests as form bodies through a Retrofit service, and keeps
 * toggle button data in list items in step with them. onToggleClicked is the entry point. For dish
 * bookmarks it chooses add or remove and tags the request with a Pair of toggle id and selected
 * state, so that BookmarkCallback can apply or undo it. It also updates the shown state at once,
 * and it sends other toggles to CartNetwork. applyToggleUpdate and isToggleMatching find the
 * matching toggle in a list item, and only the first one writes the new selection and bookmark id
 * into it.
 */
package app.home.bookmark

import app.actions.api.OrderUtils
import app.menucart.callbacks2.BookmarkApiCallback
import app.menucart.callbacks2.BookmarkListener
import app.order.network.BookmarkService
import app.order.network.CartNetwork
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import app.utils.StringUtils
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.BookmarkResponseData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import ui.ToggleUpdatePayload
import ui.toggle.TogglePayload

object BookmarkHelper {

    /**
     * Created when the object is first accessed and shared by all later calls.
     */
    val bookmarkApi = RetrofitHelper.createService(BookmarkService::class.java)

    fun addBookmark(
        entityId: String,
        bookmarkRequestConfig: BoomarkRequestConfig,
        tag: Any,
        bookmarkApiCallBack: BookmarkApiCallback
    ) {
        // Null config fields are sent as empty strings, so every key is always present in the
        // body.
        val body =
            OrderUtils.buildFormBody(
                hashMapOf<String, String>().apply {
                    put("entity_id", entityId)
                    put("source", bookmarkRequestConfig.source ?: "")
                    put("search_index", bookmarkRequestConfig.searchIndex ?: "")
                    put("entity_type", bookmarkRequestConfig.entityType ?: "")
                    put("metadata", bookmarkRequestConfig.metadata ?: "")
                }
            ).build()

        // The tag is handed to the service call; BookmarkCallback expects it back as the Pair
        // built in onToggleClicked.
        bookmarkApi.createBookmark(body, tag).enqueue(bookmarkApiCallBack)
    }

    fun removeBookmark(
        bookmarkId: String,
        bookmarkRequestConfig: BoomarkRequestConfig,
        tag: Any,
        bookmarkApiCallBack: BookmarkApiCallback
    ) {
        // Removal names the bookmark by its server id, not the entity id, and sends only that id
        // and the metadata.
        val body =
            OrderUtils.buildFormBody(
                hashMapOf<String, String>().apply {
                    put("bookmark_id", bookmarkId)
                    put("metadata", bookmarkRequestConfig.metadata ?: "")
                }
            ).build()

        bookmarkApi.deleteBookmark(body, tag).enqueue(bookmarkApiCallBack)
    }

    fun applyToggleUpdate(
        data: UniversalRvData,
        payload: TogglePayload
    ): Boolean {
        // For a ToggleRvData the right button is used only if its id matches, and a
        // ToggleContainerData is searched by id. Any other type, or no match, returns false.
        val toggleButton = when {
            data is ToggleRvData && data.rightToggleButton?.id == payload.id ->
                data.rightToggleButton

            data is ToggleContainerData ->
                data.getToggleButton(payload.id)

            else -> null
        } ?: return false

        // Covers the container case, whose returned button was not compared to the payload id
        // above.
        if (toggleButton.id != payload.id) return false

        toggleButton.isSelected = payload.state

        // A toggle with no bookmark config still counts as updated.
        val config = toggleButton.bookmarkConfig ?: return true

        // Selecting stores the server bookmark id from extraData, or null if extraData is not a
        // BookmarkResponseData. Deselecting clears it, so onToggleClicked then treats the item as
        // not bookmarked.
        if (payload.state) {
            val response = payload.extraData as? BookmarkResponseData
            config.bookmarkId = response?.bookmarkId
        } else {
            config.bookmarkId = null
        }

        return true
    }

    fun onToggleClicked(
        data: ToggleButtonData,
        sourceId: String,
        interaction: BookmarkStateListener?,
        bookmarkListener: BookmarkListener?
    ) {
        if (data.toggleType == "dish_bookmark") {
            data.bookmarkConfig?.let {
                // A missing entity id, listener or toggle id skips both the request and the state
                // update.
                if (it.entityId == null ||
                    bookmarkListener == null ||
                    data.id == null
                ) return@let


                val config = BoomarkRequestConfig(
                    it.source,
                    it.entityType,
                    it.searchIndex,
                    it.metadata
                )

                val handler = BookmarkApiCallback(bookmarkListener)

                // isSelected already holds the state after the tap. Example: true sends an add,
                // and false with bookmarkId "b1" sends a remove of "b1".
                if (data.isSelected || it.bookmarkId == null) {
                    addBookmark(
                        it.entityId!!,
                        config,
                        Pair(data.id!!, data.isSelected),
                        handler
                    )
                } else {
                    removeBookmark(
                        it.bookmarkId!!,
                        config,
                        Pair(data.id!!, data.isSelected),
                        handler
                    )
                }
                // Runs before any response arrives; onBookmarkFailure later inverts the state
                // using the Pair tag.
                StringUtils.updateBookmarkState(
                    interaction,
                    data.isSelected,
                    it.entityId!!
                )
            }
        } else {
            // A missing id becomes 0, and a non-numeric id makes toInt throw
            // NumberFormatException.
            CartNetwork.updateToggle(
                data.isSelected,
                (data.id ?: "0").toInt(),
                data.source ?: "",
                sourceId
            )
        }
    }

    /**
     * Uses the same lookup as applyToggleUpdate, but uniqueId must match as well and nothing is
     * changed.
     */
    fun isToggleMatching(
        data: UniversalRvData,
        payload: ToggleUpdatePayload
    ): Boolean {

        val toggleButton = when {
            data is ToggleRvData &&
                    data.rightToggleButton?.uniqueId == payload.uniqueId &&
                    data.rightToggleButton?.id == payload.id -> {

                data.rightToggleButton
            }

            data is ToggleContainerData -> {
                data.getToggleButton(payload.id)
            }

            else -> null
        } ?: return false

        // Both keys are checked again because the container lookup is given only the id.
        return toggleButton.uniqueId == payload.uniqueId &&
                toggleButton.id == payload.id
    }

}
