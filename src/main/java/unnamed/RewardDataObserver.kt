package unnamed

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rewards page's two streams: mode 0 is the page answer (an error shows the retry overlay,
 * a success hides the month loader), mode 1 the page's items (they replace the list).
 */
class RewardDataObserver(private val mode: Int, private val fragment: EditionRewardFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val resource = value as? Resource<*> ?: return
                when (resource.status) {
                    Resource.Status.ERROR -> EditionOverlayUtils.showOverlayWithDefaultSize(
                        fragment.overlay,
                        EditionOverlayUtils.buildErrorOverlayData(
                            -1, resource.message ?: fragment.getString(R.string.something_went_wrong_generic), ""
                        ) { fragment.viewModel.fetchData() }
                    )
                    Resource.Status.SUCCESS -> fragment.setMonthVisible(false)
                    else -> Unit
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (value as? List<UniversalRvData>)?.let { fragment.adapter.setItems(it) }
            }
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
