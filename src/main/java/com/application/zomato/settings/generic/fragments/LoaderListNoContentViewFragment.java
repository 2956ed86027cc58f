/*
 * Adds an abstract empty-state hook on top of the loader list and inflates a different layout id.
 */
package com.application.zomato.settings.generic.fragments;

public abstract class LoaderListNoContentViewFragment extends LoaderListFragment {

    public abstract void showEmptyState();

    @Override
    public int getLayoutId() {
        return 2131558849;
    }
}
