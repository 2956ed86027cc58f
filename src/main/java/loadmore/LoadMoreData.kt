package loadmore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The footer item a list shows while its next page loads, or after that load failed (with the
 * error text to show).
 */
sealed class LoadMoreData : UniversalRvData {
    class Loading : LoadMoreData()
    data class Failed(val errorMessage: String?) : LoadMoreData()
}
