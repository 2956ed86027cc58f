package app.telvotia.tab

import com.application.zomato.user.telvoTia.repo.TelvoTiaDataFetcherImpl
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.application.zomato.user.telvoTia.viewmodel.TelvoTiaVMImpl
import app.telvotia.repo.TelvoTiaRepository
import q8.r.c0
import q8.r.d0

/**
 *
 * Use this factory for having Injection of Dependencies at ViewModel.
 *
 * */
class TelvoTiaViewModelFactory(val fragment: TelvoTiaFragment) : d0.b {

    /**
     * The cast is unchecked: whatever modelClass is asked for, a TelvoTiaVMImpl comes
     * back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : c0> a(modelClass: Class<T>): T {

        // A fresh fetcher and repository are built on every call; nothing is shared between view
        // models.
        val liveFetcher = TelvoTiaDataFetcherImpl()
        val repository = TelvoTiaRepository(
            fetcher = liveFetcher
        )

        return (TelvoTiaVMImpl(fragment.initModel, repository)
                as T)
    }
}
