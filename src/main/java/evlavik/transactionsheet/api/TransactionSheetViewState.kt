/*
 * The contract for the transaction sheet's observable state. It holds mutable LiveData for the
 * overlay and for the list of rows, plus a reset operation.
 */
package evlavik.transactionsheet.api

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData

interface TransactionSheetViewState {
    val overlayLiveData: MutableLiveData<NitroOverlayData>
    val itemsLiveData: MutableLiveData<List<@JvmSuppressWildcards UniversalRvData>>
    fun reset()
}
