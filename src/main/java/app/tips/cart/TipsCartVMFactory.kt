/*
 * Builds the tip cart view model for a sheet, whatever class is requested. Each create call makes
 * a new Retrofit TipsService and wraps it in one TipsRepositoryImpl. It passes that same
 * repository both to the view model and to the payment helper, which holds the sheet's context
 * only through a WeakReference. The result is cast unchecked to the requested type.
 */
package app.tips.cart

import app.trackorder.api.TipsService
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartPaymentHelperImpl
import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference

class TipsCartVMFactory(
    private val tipsCartBottomSheet: TipsCartBottomSheet,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createService(TipsService::class.java)
        val tipsRepository = TipsRepositoryImpl(service)
        val tipsCartProvider = TipsCartPaymentHelperImpl(WeakReference(tipsCartBottomSheet.context), tipsRepository)

        return TipsCartVMImpl(
            tipsCartBottomSheet.initModel,
            tipsRepository,
            tipsCartProvider,
        ) as T
    }
}
