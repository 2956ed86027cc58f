/*
 * Hosts the main settings page. It builds the ordered rows handed to SettingsFragment and carries
 * out the SettingsNavigation actions that the fragment triggers when a row is tapped. The current
 * User is kept in the user field, which is filled in two ways: by observing UserManager's user
 * live data from onCreate, and by the fragment forwarding each GetUserAsync result through
 * onUserLoaded. Account settings need that user, so they open only after one of these has
 * delivered a value. Most actions log a button tap with a position number before opening their
 * screen.
 */
package com.application.zomato.settings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.application.zomato.R;
import com.application.zomato.activities.addedplaces.AddedPlacesActivity;
import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.application.zomato.data.PrivacyPreferences;
import com.application.zomato.data.User;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.fragments.SettingsFragment;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.GetUserAsync;
import com.application.zomato.user.telvoTia.data.TelvoTiaInitModel;
import com.application.zomato.user.telvoTia.view.TelvoTiaActivity;
import com.application.zomato.user.genericlisting.view.GenericListingActivity;
import com.application.zomato.user.usermanager.UserManager;

import app.analytics.AnalyticsTracker;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.cache.LoginUtils;
import app.consumer.core.settings.generic.activities.BaseSettingsActivity;
import app.consumer.core.settings.navigation.SettingsNavigation;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.Observer;

public class SettingsActivity extends BaseSettingsActivity implements SettingsNavigation, GetUserAsync.UserFetchListener {

    /**
     * Holds the last non-null user seen. It stays null until the live data or a fetch delivers
     * one, and openAccountSettings does nothing while it is null.
     */
    public User user;

    @Override
    public void openAddedPlaces() {
        // Tap positions are separate from row action ids; here position 2 is logged for the row
        // with action 7.
        trackTap(2);
        // Signed-out users are sent to the login screen with "SettingsPage" as the source instead
        // of reaching the added-places list.
        if (LoginUtils.isLoggedIn()) {
            Intent i = new Intent(this, AddedPlacesActivity.class);
            startActivity(i);
        } else {
            LoginUtils.launchLogin(false, this, "SettingsPage");
        }
    }

    @Override
    public void openAddPlace() {
        trackTap(1);
        if (LoginUtils.isLoggedIn()) {
            Intent intent = new Intent(this, AddPlaceActivity.class);
            startActivity(intent);
        } else {
            LoginUtils.launchLogin(false, this, "SettingsPage");
        }
    }

    @Override
    public void openEditProfile() {
        trackTap(4);
        // createIntent may return null, in which case nothing is started; the user passed in can
        // still be null if no user has arrived yet.
        Intent intent = EditProfileActivity.createIntent(this, user);
        if (intent == null) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public ListFragment createSettingsFragment() {
        // Rows are stored in display order under "UI_DATA". The last constructor argument of each
        // row is the action id that SettingsFragment.onListItemClick maps back to a navigation
        // method; for example, 6 leads to openAddPlace.
        Bundle args = new Bundle();
        ArrayList<Parcelable> list = new ArrayList<>();
        list.add(new NitroPageHeaderData(ResourceUtils.getString(2131823957), ""));
        NitroListItemData addPlaceItem = new NitroListItemData(ResourceUtils.getString(2131820665), ResourceUtils.getString(2131820666), 6);
        // Only the add-place row is highlighted.
        addPlaceItem.highlighted = true;
        list.add(addPlaceItem);
        list.add(new NitroListItemData(ResourceUtils.getString(2131820700), ResourceUtils.getString(2131820699), 7));
        // The contact-sharing row (action 10) is shown unless the preference is stored as false,
        // because the default is true.
        if (PrefsHelper.getBoolean("should_show_cx_permission_section", true)) {
            list.add(new NitroListItemData(ResourceUtils.getString(R.string.contact_number_sharing_title), ResourceUtils.getString(R.string.contact_number_sharing_subtitle), 10));
        }
        list.add(new NitroListItemData(ResourceUtils.getString(R.string.edit_profile_title), ResourceUtils.getString(R.string.edit_profile_subtitle), 1));
        // The row with action 9 appears only when the stored int is exactly 1; a missing
        // preference reads as 0 and hides it.
        if(PrefsHelper.getInt("show_manage_id_option", 0) == 1){
            list.add(new NitroListItemData(ResourceUtils.getString(2131822615), ResourceUtils.getString(2131822616), 9));
        }
        list.add(new NitroListItemData(ResourceUtils.getString(2131822838), ResourceUtils.getString(2131822837), 2));
        list.add(new NitroListItemData(ResourceUtils.getString(2131820648), ResourceUtils.getString(2131820647), 5));
        args.putParcelableArrayList("UI_DATA", list);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(args);
        return settingsFragment;
    }

    @Override
    public void openAccountSettings() {
        trackTap(8);
        // Without a loaded user there is no login type or privacy setting to pass, so the tap is
        // dropped.
        Intent settingsIntent = user != null ? new Intent(this, AccountSettingsActivity.class) : null;

        if (settingsIntent == null) {
            return;
        }

        settingsIntent.putExtra("trigger_page", "Settings_page");
        settingsIntent.putExtra("LOGIN_TYPE", user.getLoginType());

        PrivacyPreferences privacyPreferences = new PrivacyPreferences();
        // The boolean is turned into 1 or 0 for the PrivacyPreferences field;
        // AccountSettingsFragment later forwards these preferences to the delete-account screen.
        privacyPreferences.setSearchEngineHidden(user.isSearchEngineHidden() ? 1 : 0);
        settingsIntent.putExtra("PRIVACY_PREFERENCES", (Parcelable) privacyPreferences);

        startActivity(settingsIntent);
    }

    public void trackTap(int position) {
        AnalyticsTracker.trackEvent("Settings_tab", "Settings_page", "", String.valueOf(position), "button_tap");
    }

    @Override
    public void openDocuments() {
        // Opens a generic listing for the documents path, titled with the same string resource as
        // the row with action 9. Unlike most actions, no tap is tracked here.
        GenericListingActivity.Companion.open(this, "gw/user/documents/list", "", getString(2131822615), null);
    }

    @Override
    public void openTelvoTia() {
        // The init model starts with an empty map of parameters.
        TelvoTiaInitModel telvoTiaInitModel = new TelvoTiaInitModel(new HashMap<String, String>());
        Intent intent = new Intent(this, TelvoTiaActivity.class);
        intent.putExtra("init_model", telvoTiaInitModel);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // triggerPage is inherited from BaseSettingsActivity.
        AnalyticsTracker.trackEvent("Settings Load", triggerPage, "", "", "");
        UserManager.Companion.getUserLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                User user = (User) value;
                // Null emissions are skipped, so a previously loaded user is never cleared by the
                // observer.
                if (user == null) return;
                SettingsActivity.this.user = user;
            }
        });
    }

    @Override
    public void showNoContentView() {

    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
    }

    @Override
    public void openNotificationPrefs() {
        trackTap(5);

        Intent intent = NotificationPrefActivity.Companion.createIntent(this, "Settings_page");
        startActivity(intent);
    }

    @Override
    public String getPageTitle() {
        return "Settings";
    }

    @Override
    public String getPageSubtitle() {
        return "";
    }

}
