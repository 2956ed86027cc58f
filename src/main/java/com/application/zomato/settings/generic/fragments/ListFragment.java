/*
 * Provides a base fragment that shows a list of parcelable rows, taken from its arguments, in a
 * RecyclerView. onCreateView inflates the layout whose id getLayoutId returns and reads the
 * arguments into fields. onActivityCreated then sets a vertical LinearLayoutManager and a
 * SexyAdapter built from the subclass's createAdapter factory, and passes it the stored rows. The
 * Context is kept from onAttach until onDestroy and is needed for the layout manager and the
 * adapter, so list setup depends on onAttach having run first.
 */
package com.application.zomato.settings.generic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import platform.app.main.settings.generic.adapter.SexyAdapter;
import platform.app.main.settings.generic.factory.ListItemFactory;
import app.resources3.ResourceUtils;

import java.util.List;

public abstract class ListFragment extends BaseFragment {

    public Context context;
    public View rootView;
    public List<CustomRecyclerViewData> uiData;
    public RecyclerView recyclerView;
    public SexyAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        this.context = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        readArguments();

        return rootView;
    }

    /**
     * Subclasses override this to change the inflated layout. Whenever UI_DATA is supplied, that
     * layout must contain a view with id sections, or onActivityCreated throws.
     */
    public int getLayoutId() {
        return 2131558847;
    }

    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("UI_DATA")) {
                // When the key is absent the field stays null, and onActivityCreated then skips
                // list setup entirely.
                uiData = arguments.getParcelableArrayList("UI_DATA");
            }

            // The background color is read but not applied
            if (arguments.containsKey("BACKGROUND_COLOR")) {
                arguments.getInt("BACKGROUND_COLOR");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If nothing was inflated, the method does nothing. If no rows were passed, the root
        // background is still set white but no list is built.
        if (rootView != null) {
            rootView.setBackgroundColor(ResourceUtils.getColor2(R.color.color_white));
            if (uiData != null) {
                recyclerView = (RecyclerView) rootView.findViewById(R.id.sections);
                if (recyclerView != null) {
                    recyclerView.setBackgroundColor(ResourceUtils.getColor2(R.color.color_white));
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new SexyAdapter(context, createAdapter());
                    recyclerView.setAdapter(adapter);
                    adapter.setData(uiData);
                } else {
                    throw new RuntimeException("Recycler view not found.");
                }
            }
        }
    }

    /**
     * Returns the ListItemFactory passed to the SexyAdapter constructor. It is called once each
     * time onActivityCreated builds the list.
     */
    public abstract ListItemFactory createAdapter();
}
