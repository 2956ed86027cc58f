package com.application.zomato.settings.account.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.consumer.core.settings.generic.activities.BaseSettingsActivity
import com.application.zomato.R
import com.application.zomato.data.PrivacyPreferences
import com.application.zomato.settings.account.fragments.AccountSettingsFragment
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.data.NitroPageHeaderData

/**
 * The account settings list (change email, delete account). The settings screen starts it with
 * the user's login type and privacy preferences, which the list hands on to the pages it opens.
 */
class AccountSettingsActivity : BaseSettingsActivity() {

    @JvmField
    var loginType: String? = null

    @JvmField
    var privacyPreferences: PrivacyPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        loginType = intent.getStringExtra("LOGIN_TYPE")
        privacyPreferences = intent.getParcelableExtra("PRIVACY_PREFERENCES")
        super.onCreate(savedInstanceState)
    }

    /** Action ids as AccountSettingsFragment reads them: 1 change email, 3 delete account. */
    override fun createSettingsFragment(): Fragment {
        val list = ArrayList<Parcelable>()
        list.add(NitroPageHeaderData(getString(R.string.account_settings_title), ""))
        list.add(NitroListItemData(getString(R.string.change_email_title), getString(R.string.change_email_subtitle), 1))
        list.add(NitroListItemData(getString(R.string.delete_account_title), getString(R.string.delete_account_subtitle), 3))
        return AccountSettingsFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("UI_DATA", list) }
        }
    }

    /** A deleted account (request 1 answering OK) leaves nothing to set here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) finish()
    }

    override fun getPageTitle(): String = getString(R.string.account_settings_title)

    override fun getPageSubtitle(): String = ""

    override fun showNoContentView() {}
}
