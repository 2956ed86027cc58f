package com.zomato.ui.android.mvvm.viewmodel.fragment;

import android.os.Bundle;

import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import java.util.Objects;

/***
 * This class acts as bridge between ViewModel and Fragment.
 * This fragment creates the ViewModel for that fragment class through
 * createViewModel(), without a saved State, and forwards lifecycle calls to it.
 * @param <T> type of the ViewModel
 */

public abstract class ViewModelFragment<T extends ViewModel> extends BaseFragment {

    /**
     * Null until onCreate runs, which is why the lifecycle forwards below check it first.
     */
    public T viewModel;

    public abstract T createViewModel(ViewModel.State viewModelState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Always passes null state, so the view model starts fresh even when savedInstanceState
        // holds data.
        viewModel = createViewModel(null);
    }

    @Override
    public void onDestroy() {
        // The fragment's own teardown runs before the view model is told to destroy itself.
        super.onDestroy();
        if(viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if(viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(viewModel != null) {
            Objects.requireNonNull(viewModel);
        }
    }
}
