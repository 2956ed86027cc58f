/*
 * Builds the change-email page as a BaseSettingsActivity. createSettingsFragment gives
 * ChangeEmailFragment a "UI_DATA" list of Parcelables: a page header and one email field. The
 * title and empty subtitle below are there for the base class to use.
 */
package com.application.zomato.settings.account.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.consumer.core.settings.generic.activities.BaseSettingsActivity
import com.application.zomato.R
import com.application.zomato.settings.account.fragments.ChangeEmailFragment
import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.data.NitroPageHeaderData

/**
 * The change-email page the account settings open: its list holds the page header and the new
 * email's field (the list takes no taps).
 */
class ChangeEmailActivity : BaseSettingsActivity() {

    override fun createSettingsFragment(): Fragment {
        val list = ArrayList<Parcelable>()
        list.add(NitroPageHeaderData(getString(R.string.change_email_title), getString(R.string.change_email_subtitle)))
        list.add(EditTextItem().apply {
            // hint holds a string resource id, not the text itself.
            hint = R.string.new_email_hint
            // The text class with the email-address variation, so keyboards offer an
            // email-friendly layout.
            inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        })
        return ChangeEmailFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("UI_DATA", list) }
        }
    }

    override fun getPageTitle(): String = getString(R.string.change_email_title)

    override fun getPageSubtitle(): String = ""

    /**
     * Left empty, so this page shows no separate no-content view.
     */
    override fun showNoContentView() {}
}
