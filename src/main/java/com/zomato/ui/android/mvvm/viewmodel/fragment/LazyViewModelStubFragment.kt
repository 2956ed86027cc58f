package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import com.zomato.ui.atomiclib.utils.rv.ViewModel

/**
 * A lazily inflated page (see [LazyStubFragment]) backed by a view model made in onCreate by
 * [createViewModel] and told about start / resume / pause / destroy.
 */
abstract class LazyViewModelStubFragment : LazyStubFragment() {

    /** The page's view model; null before onCreate. */
    var viewModel: ViewModel? = null

    abstract fun createViewModel(state: ViewModel.State): ViewModel

    /** Asks the host for the page's url (pages that have one override it). */
    open fun requestPageUrl() {}

    /** Retry asked for by the page's error view. */
    open fun onRetry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(ViewModel.State())
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onDestroy()
    }
}
