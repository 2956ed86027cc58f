/*
 * Extends the list base with a toolbar. onCreateView inflates the layout, reads the arguments,
 * titles the toolbar from getTitle, attaches a ToolbarClickListener to its left icon and applies
 * the shared toolbar style. The list itself is still built later by the inherited
 * onActivityCreated.
 */
package com.application.zomato.settings.generic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.ui.android.toolbar.ZToolBar;

import platform.app.main.settings.generic.listeners.ToolbarClickListener;
import app.ui.base.BaseActivity2;

public abstract class ListToolbarFragment extends ListFragment {

    @Override
    public int getLayoutId() {
        return 2131558883;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131558883, container, false);
        readArguments();

        View view = rootView;

        ZToolBar toolBar = findToolbar();
        toolBar.setTitleString(getTitle());
        toolBar.setOnLeftIconClickListener(new ToolbarClickListener(this));
        BaseActivity2.applyToolbarStyle(toolBar);

        return view;
    }

    /**
     * Needs rootView to be inflated first. Throws instead of returning null when the layout has no
     * view with id toolbar.
     */
    public ZToolBar findToolbar() {
        ZToolBar toolBar = (ZToolBar) rootView.findViewById(R.id.toolbar);
        if (toolBar != null) {
            return toolBar;
        } else {
            throw new RuntimeException("Toolbar not found of given id");
        }
    }

    public abstract String getTitle();
}
