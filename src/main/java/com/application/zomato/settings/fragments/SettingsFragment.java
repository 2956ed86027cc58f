/*
 * Shows the settings rows and fetches the current user in the background, both each time the
 * fragment resumes and from showEmptyState. Row taps are routed to the host through
 * SettingsNavigation. While a fetch runs, the loader is shown. When the user arrives, the sections
 * replace the loader and the user is passed on to the host if it implements
 * GetUserAsync.UserFetchListener. showNoContentView instead swaps the sections and loader for a
 * no-content view that carries a retry listener.
 */
package com.application.zomato.settings.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.LoaderListNoContentViewFragment;
import com.application.zomato.user.GetUserAsync;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.consumer.core.settings.generic.interfaces.AdapterProvider;
import app.consumer.core.settings.generic.interfaces.ListItemClickListener;
import app.consumer.core.settings.generic.listeners.RetryClickListener;
import app.consumer.core.settings.navigation.SettingsNavigation;

import java.util.concurrent.RejectedExecutionException;

public class SettingsFragment extends LoaderListNoContentViewFragment
        implements ListItemClickListener, GetUserAsync.UserFetchListener {
    @Override
    public void showEmptyState() {
        // The no-content view is hidden first so the loader takes its place while the user is
        // fetched again.
        rootView.findViewById(R.id.no_content_container).setVisibility(View.GONE);
        showLoader();
        GetUserAsync getUserAsync = new GetUserAsync(this);
        try {
            // Runs on the shared thread pool so it does not wait behind other AsyncTasks on the
            // default serial executor. If the pool refuses the task, the exception is only logged.
            getUserAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onListItemClick(NitroListItemData item) {
        // Taps are ignored when the host does not implement SettingsNavigation.
        if (item == null || !(context instanceof SettingsNavigation)) {
            return;
        }

        // Each case matches an action id set on a row in SettingsActivity.createSettingsFragment;
        // unknown ids do nothing.
        switch (item.actionId) {
            case 5:
                ((SettingsNavigation) context).openAccountSettings();
                break;

            case 6:
                //AddPlace
                ((SettingsNavigation) context).openAddPlace();
                break;

            case 7:
                //OpenMyPlaces
                ((SettingsNavigation) context).openAddedPlaces();
                break;

            case 1:
                //Edit Profile
                ((SettingsNavigation) context).openEditProfile();
                break;

            case 2:
                ((SettingsNavigation) context).openNotificationPrefs();
                break;

            case 9:
                ((SettingsNavigation) context).openDocuments();
                break;

            case 10:
                ((SettingsNavigation) context).openTelvoTia();
                break;
        }
    }

    @Override
    public AdapterProvider createAdapter() {
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fetch starts on every resume, so returning from a screen such as edit profile reloads
        // the user.
        showLoader();
        GetUserAsync getUserAsync = new GetUserAsync(this);
        try {
            getUserAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // Reveals the list and hides the loader before handing the user on.
        rootView.findViewById(R.id.sections).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.loader_container).setVisibility(View.GONE);
        // SettingsActivity implements this listener, which is how its user field gets filled.
        if (context instanceof GetUserAsync.UserFetchListener) {
            ((GetUserAsync.UserFetchListener) this.context).onUserLoaded(user);
        }
    }

    @Override
    public void showNoContentView() {
        NoContentView noContentView = (NoContentView) rootView.findViewById(R.id.no_content_container);
        // Fails fast with a RuntimeException when the layout has no no_content_container.
        if (noContentView == null) throw new RuntimeException("No content view not found.");

        noContentView.setVisibility(View.VISIBLE);
        // The sections and loader are both hidden so that only the no-content view remains
        // visible.
        rootView.findViewById(R.id.sections).setVisibility(View.GONE);
        rootView.findViewById(R.id.loader_container).setVisibility(View.GONE);
        noContentView.setNoContentViewType(1);

        RetryClickListener refreshClickListener = new RetryClickListener(this);
        noContentView.setOnRefreshClickListener(refreshClickListener);
    }
}
