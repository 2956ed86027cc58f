/*
 * Adds a loading state to the list base: showLoader hides the sections view and shows
 * progress_bar. It is usable only after onCreateView has set rootView.
 */
package com.application.zomato.settings.generic.fragments;

import android.view.View;

import com.application.zomato.R;

public abstract class LoaderListFragment extends ListFragment {

    public void showLoader() {
        rootView.findViewById(R.id.sections).setVisibility(View.GONE);
        rootView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return 2131558848;
    }
}
