/*
 * Builds the user-details view model for the fragment. It creates the API service through
 * RetrofitHelper and wraps it in a repository. The view model gets that repository, a new curator
 * delegate and the fragment's initData. Each call to create builds a new service, repository and
 * delegate.
 */
package app.wallet.userdetails.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import evlavik.curator.EvlaVikCuratorDelegate
import evlavik.userdetails.api.UserDetailsApi
import evlavik.userdetails.api.UserDetailsRepositoryImpl
import com.application.zomato.zomatoWallet.userdetails.domainComponents.EvlaVikUserDetailsVMImpl
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * modelClass is ignored; the cast is unchecked. It only holds when EvlaVikUserDetailsVMImpl or a
 * supertype is requested.
 */
class WalletViewModelFactory(private val fragment: EvlaVikUserDetailsFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {


        val apiService = RetrofitHelper.createService(UserDetailsApi::class.java)
        val repository = UserDetailsRepositoryImpl(apiService)

        // fragment.initData is read when create runs, not when the factory is constructed.
        val viewModel = EvlaVikUserDetailsVMImpl(
            repository,
            EvlaVikCuratorDelegate(),
            fragment.initData
        )
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
