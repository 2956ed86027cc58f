package app.lornevio.status

import app.lornevio.StatusPageService
import f.c.a.e1.diningstatus.StatusPageRepositoryImpl
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusCuratorImpl
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import q8.r.c0
import q8.r.d0

class StatusViewModelFactory(val fragment: ZPayDiningStatusFragment) :
    d0.b {

    /**
     * Ignores modelClass and always builds a ZPayDiningStatusVMImpl with a new repository and
     * curator. It reads the fragment's initModel at creation time.
     */
    override fun <T : c0> a(modelClass: Class<T>): T {
        val repository = StatusPageRepositoryImpl(RetrofitHelper.createService(StatusPageService::class.java))
        val vm = ZPayDiningStatusVMImpl(fragment.initModel, repository, ZPayDiningStatusCuratorImpl())
        return vm as T
    }
}
