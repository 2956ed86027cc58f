package app.telvotia.tab

import com.application.zomato.user.telvoTia.repo.TelvoTiaDataFetcherImpl
import com.application.zomato.user.telvoTia.view.TelvoTiaFragment
import com.application.zomato.user.telvoTia.viewmodel.TelvoTiaVMImpl
import app.telvotia.repo.TelvoTiaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 *
 * Use this factory for having Injection of Dependencies at ViewModel.
 *
 * */
class TelvoTiaViewModelFactory(val fragment: TelvoTiaFragment) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever modelClass is asked for, a TelvoTiaVMImpl comes
     * back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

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
