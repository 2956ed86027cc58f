/*
 * Builds the transaction bottom-sheet view model. It wires a Retrofit TransactionSheetApi into the
 * repository and adds a new curator delegate and the fragment's initData.
 */
package evlavik.transactionsheet.ui

import com.application.zomato.zomatoWallet.transactionBottomSheet.domainComponents.EvlaVikTransactionBottomSheetVMImpl
import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import evlavik.curator.EvlaVikCuratorDelegate
import evlavik.transactionsheet.api.TransactionSheetApi
import evlavik.transactionsheet.api.TransactionSheetRepositoryImpl

class TransactionSheetViewModelFactory(private val fragment: EvlaVikTransactionBottomSheetFragment) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, and the result is cast to T. The factory therefore must only be
     * asked for that one view model class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a new service instance.
        val service = RetrofitHelper.createService(
            TransactionSheetApi::class.java
        )

        return EvlaVikTransactionBottomSheetVMImpl(
            TransactionSheetRepositoryImpl(service),
            EvlaVikCuratorDelegate(),
            fragment.initData
        ) as T
    }
}
