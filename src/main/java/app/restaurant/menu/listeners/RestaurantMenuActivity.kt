/*
 * Base activity that shows a subclass-supplied MenuSeeAllFragment in container_menu. onPostCreate
 * reuses the fragment tagged "MENU_FRAGMENT_TAG" or creates one. When the "is_orp_enabled" pref is
 * set, it swaps the action bar for a custom toolbar. That toolbar's back button and call button
 * get their listeners, with name, id and phone read from the fragment's nested
 * "BUNDLE_FOR_MENU_GALLERY" bundle. Back presses close a shown call popup first. Error callback
 * events start a call for logged-in users.
 */
package app.restaurant.menu.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.LoginHelper
import app.resources3.PrefsHelper
import app.restaurant.events.ErrorCallback
import app.ui.base.BaseActivity2
import app.locale.FragmentUtils
import app.lib.ui.android.utils.call.CallHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.fragment.app.FragmentTransaction

abstract class RestaurantMenuActivity :
    BaseActivity2(),
    ErrorCallback {
    companion object {
        @JvmStatic
        val defaultPosition: Int = 0
    }

    /**
     * Called only when no fragment is already tagged, e.g. on first creation but not after
     * recreation.
     */
    abstract fun createMenuFragment(): MenuSeeAllFragment

    /**
     * Returns at once when finishing or destroyed. A call starts only for a logged-in user with a
     * non-empty phone; otherwise nothing happens.
     */
    override fun onEvent(
        resID: Int,
        phoneNum: String,
    ) {
        (
            takeIf { !isFinishing and !isDestroyed }
                ?: return
            ).takeIf { LoginHelper.isLoggedIn(it) && !TextUtils.isEmpty(phoneNum) }
            ?.let { CallHelper(it, phoneNum, resID).startCall(null) }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of -1 is Activity.RESULT_OK, so on success for request 909 this activity passes
        // OK to its own caller and closes.
        if (requestCode == 909 && resultCode == -1) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A popup with a nonzero shouldAlwaysApplyTip is closed instead of leaving. With no popup, or
     * with zero, normal back handling runs.
     */
    override fun onBackPressed() {
        (FragmentUtils.findFragmentByTag(this, "CALL_FRAGMENT_POPUP") as? RestaurantCallFragment)?.let {
            if (it.shouldAlwaysApplyTip != 0) {
                it
            } else {
                null
            }
        }?.closePopup() ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookups in onPostCreate take this layout's views as non-null, so it must hold the
        // container and toolbar views they name.
        setContentView(R.layout.activity_dummy)
        setUpToolbar("", true, 0, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager

        // Reusing the tagged fragment after recreation keeps its state; the replace below swaps it
        // in either way.
        var menuFragment: MenuSeeAllFragment =
            (
                fragmentManager
                    .findFragmentByTag("MENU_FRAGMENT_TAG") as? MenuSeeAllFragment
                    ?: createMenuFragment()
            )

        if (PrefsHelper.getBoolean("is_orp_enabled", false)) {
            // Without fragment arguments or the nested bundle, the name is "", the id 0 and the
            // phone null. getInt also returns 0 when only the id key is missing.
            val menuFragmentBundle: Bundle? =
                menuFragment?.arguments?.getBundle("BUNDLE_FOR_MENU_GALLERY")
            val resName =
                if (menuFragment != null && menuFragment?.arguments != null && menuFragmentBundle != null) {
                    menuFragmentBundle.getString("RESTAURANT_NAME", "")
                } else {
                    ""
                }
            val resID =
                if (menuFragment != null && menuFragment?.arguments != null && menuFragmentBundle != null) {
                    menuFragmentBundle.getInt("RESTAURANT_ID")
                } else {
                    0
                }
            val resPhone =
                if (menuFragment != null && menuFragment?.arguments != null && menuFragmentBundle != null) {
                    menuFragmentBundle.getString("RESTAURANT_PHONE")
                } else {
                    null
                }

            // The platform action bar is hidden so the custom menu_toolbar_layout takes its place.
            supportActionBar?.hide()

            val toolbarLayout: FrameLayout = findViewById(R.id.menu_toolbar_layout)
            toolbarLayout.visibility = View.VISIBLE
            val backButton: ZIconFontTextView = toolbarLayout.findViewById(R.id.toolbar_arrow_back)
            backButton.setTextColor(resources.getColor(R.color.color_primary_inverse))
            backButton.setOnClickListener(
                BackButtonClickListener(
                    this,
                ),
            )
            toolbarLayout.findViewById<ZTextView>(R.id.pageTitle).text =
                resources.getString(R.string.menu_header_subtitle)
            val titleSubHeading: TextView = findViewById(R.id.subtitle_text)

            titleSubHeading.text = resName

            val callIcon: ZIconFontTextView = toolbarLayout.findViewById(R.id.right_action_icon)
            callIcon.text = resources.getString(R.string.orp_icon_circular_call)
            val callText: ZTextView = toolbarLayout.findViewById(R.id.right_action_text)
            callText.text = resources.getString(R.string.orp_call)
            val callButton: LinearLayout = findViewById(R.id.call)
            // Without a phone the call button is hidden; with one, each click toggles the call
            // popup.
            if (resPhone != null) {
                callButton.setOnClickListener(
                    resID?.let { id ->
                        CallButtonClickListener(
                            resPhone,
                            this,
                            callButton,
                            id,
                        )
                    },
                )
            } else {
                callButton.visibility = View.GONE
            }
        }

        // The fragment is attached in both branches; commit schedules the transaction rather than
        // running it at once.
        val ft: FragmentTransaction =
            fragmentManager.beginTransaction().apply {
                replace(R.id.container_menu, menuFragment, "MENU_FRAGMENT_TAG")
            }
        ft.commit()
    }
}
