/*
 * Drives the scratch-card list and its overlay from network Resource updates, using the view
 * model's networkRequestType to tell a first load (NORMAL) from pagination (LOAD_MORE). A first
 * load clears the adapter and switches the overlay type. Load-more only moves the adapter's
 * load-more state between STARTED, FINISHED and ERROR. Success replaces the items on a first load
 * and appends them on load-more.
 */
package app.referral.scratch

import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Observer

class ReferralResourceObserver<T>(
    val fragment: ReferralScratchCardFragment
) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        val resource = value
        with(fragment) {
            when (resource.status) {
                Resource.Status.ERROR -> {
                    // Without a view model or a request type, the error is dropped with no UI
                    // change.
                    val currentRequestType = viewModel?.networkRequestType ?: return
                    when (currentRequestType) {
                        RequestType.NORMAL -> {
                            val nitroOverlay = view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay)
                            if (nitroOverlay != null) {
                                // The overlay's own current data is fed back after its type is set
                                // to 1; if overlayData is null, setItem receives null.
                                nitroOverlay.setItem(
                                    requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay).overlayData
                                        ?.let { 
                                            it.setOverlayType(1) 
                                            it.noContentViewData = it.noContentViewData
                                            it
                                        }
                                )
                            }                            
                        }
                        RequestType.LOAD_MORE -> contentAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                        else -> {}
                    }
                    return
                }
                Resource.Status.LOADING -> {
                    val currentRequestType = viewModel?.networkRequestType ?: return
                    when (currentRequestType) {
                        RequestType.NORMAL -> {
                            // Old items are cleared only on a first load, so pagination keeps the
                            // list on screen while the footer shows STARTED.
                            contentAdapter?.clearItems()
                            requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay).setOverlayType(3)
                        }
                        RequestType.LOAD_MORE -> contentAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                        else -> {}
                    }
                    return
                }
                Resource.Status.SUCCESS -> {
                    // The success payload is the list of items shown by the adapter
                    (resource.data as List<Nothing>?)?.let {
                        // The overlay and footer are reset before the request-type check, so they
                        // still update when the view model is null; the items are then set or
                        // appended. Null data skips this whole branch.
                        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay).setOverlayType(0)
                        contentAdapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        val currentRequestType = viewModel?.networkRequestType ?: return
                        when (currentRequestType) {
                            RequestType.NORMAL -> contentAdapter?.setItems(it)
                            RequestType.LOAD_MORE -> contentAdapter?.addItems(it)
                            else -> {}
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
