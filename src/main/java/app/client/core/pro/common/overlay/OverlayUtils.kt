package app.client.core.pro.common.overlay

import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * The page-wide overlay states a plan page posts: a loader while the page loads, a no-content
 * view whose button retries, and an empty overlay that clears either.
 */
object OverlayUtils {
    private const val SIZE_FULL_PAGE = 5

    /** The overlay's starting data: full page, showing nothing until the page posts a state. */
    fun createOverlayData(): NitroOverlayData = clearOverlay()

    fun loadingOverlay(): NitroOverlayData = NitroOverlayData().apply {
        sizeType = SIZE_FULL_PAGE
        overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
    }

    fun clearOverlay(): NitroOverlayData = NitroOverlayData().apply {
        sizeType = SIZE_FULL_PAGE
        overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
    }

    /** The refresh button of the no-content view runs [onRetry]. */
    fun retryOverlay(onRetry: () -> Unit): NitroOverlayData = NitroOverlayData().apply {
        sizeType = SIZE_FULL_PAGE
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        noContentViewData = NoContentViewData()
        setNcvRefreshClickListener { onRetry() }
    }
}
