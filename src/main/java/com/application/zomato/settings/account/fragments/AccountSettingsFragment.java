/*
 * Handles taps on the account settings list by opening either the change-email screen or the
 * delete-account screen. Each launch intent is filled with values held by the host
 * AccountSettingsActivity. The fragment also serves as its own adapter provider.
 */
package com.application.zomato.settings.account.fragments;

import android.content.Intent;
import android.os.Parcelable;

import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.account.activities.ChangeEmailActivity;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.ListFragment;

import app.consumer.core.settings.generic.interfaces.AdapterProvider;
import app.consumer.core.settings.generic.interfaces.ListItemClickListener;

public class AccountSettingsFragment extends ListFragment implements ListItemClickListener {
    @Override
    public void onListItemClick(NitroListItemData item) {
        // A tap is handled only when the item is non-null and the host is an
        // AccountSettingsActivity, because both intents read loginType or privacyPreferences from
        // that activity; otherwise it is ignored.
        if (item == null || !(context instanceof AccountSettingsActivity)) {
            return;
        }
        AccountSettingsActivity activity = (AccountSettingsActivity) context;

        // Action ids other than 1 and 3 fall through the switch and do nothing.
        switch (item.actionId) {
            case 1: {
                //changeEmail
                Intent intent = new Intent(activity, ChangeEmailActivity.class);
                intent.putExtra("LOGIN_TYPE", activity.loginType);
                intent.putExtra("trigger_page", "Account Settings");
                activity.startActivity(intent);
                break;
            }

            case 3: {
                //deleteAccount
                Intent intent = new Intent(activity, DeleteAccountActivity.class);
                intent.putExtra("trigger_page", "Account Settings");
                intent.putExtra("PRIVACY_PREFERENCES", (Parcelable) activity.privacyPreferences);
                // Started for a result with request code 1, so the host activity gets the outcome
                // of the deletion flow in its result callback.
                activity.startActivityForResult(intent, 1);
                break;
            }
        }
    }

    @Override
    public AdapterProvider createAdapter() {
        // The fragment returns itself, so the list is driven by this class.
        return this;
    }
}
