/*
 * Each value is dispatched on the mode fixed at construction and cast to the type that mode
 * expects; values of another type are ignored, and modes outside 0..5 throw. State lives on the
 * fragment: its media player, its first-load flag, which is cleared when the sheet first opens and
 * set again when the shimmer hides, and its view model's poll.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.crystal.ui.PipStateObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.molecules.ShimmerView

/**
 * Streams of the order tracking page, by mode: 0 plays a sound (its URL), 1 vibrates, 2 the
 * bottom sheet's snippets (the first non-empty list opens the sheet half way), 3 an in-app update
 * was started (the page listens for its download), 4 the picture-in-picture views
 * ([PipStateObserver]), 5 the loading
 * shimmer.
 */
class CrystalLiveDataObserver<T>(private val mode: Int, private val fragment: CrystalFragmentV2) : Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> playSound(value as? String)
            // Only a Boolean true vibrates; false, null and other values do nothing.
            1 -> if (value == true) vibrate()
            2 -> {
                val items = value as? List<*>
                if (!items.isNullOrEmpty() && items.all { it is UniversalRvData } && fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    // The peek is half the available height, so 1600 px gives 800.
                    fragment.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED, (fragment.availableHeight * 0.5).toInt())
                }
            }
            3 -> if (value == true) fragment.sessionManager?.registerListener(fragment)
            4 -> PipStateObserver<T>(fragment).onChanged(value)
            // A non-Boolean value returns from onChanged without touching the loader.
            5 -> showLoader(value as? Boolean ?: return)
            else -> throw IllegalArgumentException("mode $mode")
        }
    }

    private fun playSound(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            // The earlier player is released first, so the fragment holds one at a time; the new
            // one starts itself once its asynchronous prepare completes.
            fragment.mediaPlayer?.release()
            val player = MediaPlayer()
            fragment.mediaPlayer = player
            player.setDataSource(url)
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
        } catch (e: Exception) {
            // If setting the source or preparing throws, the new player is released and the field
            // is cleared.
            fragment.mediaPlayer?.release()
            fragment.mediaPlayer = null
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        val vibrator = fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) vibrator.vibrate(300L)
    }

    private fun showLoader(show: Boolean) {
        val layout = fragment.view?.findViewById<FrameLayout>(R.id.shimmer_crystal_layout) ?: return
        val shimmer = layout.findViewById<ShimmerView>(R.id.shimmer_view_bottom_sheet)
        if (show) {
            layout.visibility = View.VISIBLE
            // Showing the loader also clears the view model's poll while its timer is running.
            if (fragment.viewModel?.getIsTimerRunning() == true) fragment.viewModel?.clearPoll()
            shimmer?.startShimmer()
        } else {
            fragment.isFirstLoad = true
            layout.visibility = View.GONE
            shimmer?.stopShimmer()
        }
    }
}
