/*
 * Builds the status page view model by hand from a repository over a network service, the
 * fragment's initModel and a new curator. modelClass is not checked and the result is cast, so it
 * only fits requests for that view model type; initModel is read at create time and must be ready
 * by then.
 */
package app.lornevio.status

import app.lornevio.StatusPageService
import f.c.a.e1.diningstatus.StatusPageRepositoryImpl
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusCuratorImpl
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StatusViewModelFactory(val fragment: ZPayDiningStatusFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = StatusPageRepositoryImpl(RetrofitHelper.createService(StatusPageService::class.java))
        val vm = ZPayDiningStatusVMImpl(fragment.initModel, repository, ZPayDiningStatusCuratorImpl())
        return vm as T
    }
}
