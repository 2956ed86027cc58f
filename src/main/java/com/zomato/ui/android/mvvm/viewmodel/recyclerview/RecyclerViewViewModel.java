/*
 * A ViewModel base for screens built on a RecyclerView. Subclasses supply the adapter, the layout
 * manager and an optional scroll listener, and setupRecyclerView attaches all three to the view.
 * The layout manager's scroll state can survive through State: RecyclerViewViewModelState takes a
 * snapshot of it, and the state-taking constructor copies that snapshot into savedLayoutState. The
 * next layout manager that setupRecyclerView creates receives that snapshot once.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.ui.recyclerview.viewmodel.RecyclerViewSetup;

public abstract class RecyclerViewViewModel<T extends RecyclerView.Adapter> extends ViewModel implements RecyclerViewSetup {

    public RecyclerView.LayoutManager layoutManager;
    public Parcelable savedLayoutState;

    public abstract RecyclerView.OnScrollListener createScrollListener();
    public abstract T createAdapter();
    public abstract <LM extends RecyclerView.LayoutManager> LM createLayoutManager(Context context);

    @Override
    public void setupRecyclerView(RecyclerView rv) {
        // A new layout manager is created on every setup call and kept, so a later
        // RecyclerViewViewModelState can snapshot it.
        layoutManager = createLayoutManager(rv.getContext());

        // The saved state is restored once and then cleared. A second setup call starts without
        // the old position.
        if (savedLayoutState != null) {
            layoutManager.onRestoreInstanceState(savedLayoutState);
            savedLayoutState = null;
        }

        rv.setAdapter(createAdapter());
        rv.setLayoutManager(layoutManager);
        // createScrollListener is called once for the null check and again to get the listener
        // that is added.
        if (createScrollListener() != null) {
            rv.addOnScrollListener(createScrollListener());
        }
    }

    public RecyclerViewViewModel() {
        super();
    }

    public RecyclerViewViewModel(State state) {
        super(state);
        if (state instanceof RecyclerViewViewModelState) {
            RecyclerViewViewModelState optState = (RecyclerViewViewModelState) state;
            savedLayoutState = optState.savedLayoutState;
        }
    }

    public static class RecyclerViewViewModelState extends ViewModel.State {

        public Parcelable savedLayoutState;

        public RecyclerViewViewModelState(RecyclerViewViewModel viewModel) {
            super();
            // With no layout manager yet, savedLayoutState stays null and nothing is restored
            // later.
            if (viewModel.layoutManager == null) {
                return;
            }
            this.savedLayoutState = viewModel.layoutManager.onSaveInstanceState();
        }

        public RecyclerViewViewModelState(Parcel in) {
            super(in);
            // It is read with the layout manager's class loader so the saved-state class can be
            // resolved.
            savedLayoutState = in.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(savedLayoutState, flags);
        }
    }

}
