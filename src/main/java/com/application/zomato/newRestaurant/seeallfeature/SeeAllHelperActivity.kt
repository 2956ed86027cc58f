/*
 * Hosts one SeeAllHelperFragment that gets the intent extras unchanged, and sets up the
 * surrounding chrome from two boolean extras. In the default mode a blank white action bar with an
 * up arrow is shown. Bottom-sheet and ORP modes hide the action bar, and ORP outside bottom-sheet
 * mode fills a custom header with a title, the restaurant name and a call button. Phone calls all
 * go through onEvent, which serves both as the ErrorCallback and as the header's call handler.
 * Back presses go first to the call popup when it asks for them.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import app.restaurant.events.ErrorCallback
import app.lib.commons.network.NetworkUtils
import app.ui.base.BaseActivity
import app.lib.ui.android.utils.FragmentUtils
import app.ui.util2.StatusBarUtils
import app.lib.ui.android.utils.call.CallHelper

class SeeAllHelperActivity : BaseActivity(), SeeAllHelperFragment.Listener, ErrorCallback {

    /**
     * Read from the "IS_BOTTOM_SHEET_MODE" extra in onCreate and stays false when the intent has
     * no extras.
     */
    private var isBottomSheetMode: Boolean = false
    /**
     * Read from the "flow_orp" extra. Neither flag set gives the action bar, ORP alone gives the
     * custom header, and bottom-sheet mode gives no activity chrome.
     */
    private var isOrpFlow: Boolean = false
    private var fragment: SeeAllHelperFragment? = null

    override fun onEvent(resId: Int, phoneNum: String) {
        // A finishing or destroyed activity counts as absent, so no call is started from a window
        // that is going away.
        val activity: Activity? = if (!isFinishing && !isDestroyed) {
            this
        } else {
            null
        }

        // All three checks must pass. No network, an empty number or a dying activity drops the
        // request without any feedback.
        if (activity != null && NetworkUtils.isNetworkAvailable(activity) && !TextUtils.isEmpty(phoneNum)) {
            CallHelper(activity, phoneNum, resId).startCall(null)
        }
    }

    override fun onBackPressed() {
        val popup =
            FragmentUtils.findFragmentByTag(
                this,
                "CALL_FRAGMENT_POPUP"
            )
        (popup as? RestaurantCallFragment)?.takeIf {
            // When the tagged popup is a RestaurantCallFragment with this flag set, it handles
            // back itself. Having no popup, a popup of another type, or the flag false falls
            // through to the normal back behaviour.
            it.shouldAlwaysApplyTip
        }?.handleBackPressed()
            ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_all_helper)

        // Without extras both flags stay false, which leads to the default action-bar path below.
        intent.extras?.let {
            isBottomSheetMode = it.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            isOrpFlow = it.getBoolean("flow_orp", false)
            // In bottom-sheet mode this header is skipped because the fragment binds its own
            // header instead.
            if (isOrpFlow && !isBottomSheetMode) {
                bindHeader(it)
            }
        }
        if (!isBottomSheetMode && !isOrpFlow) {
            supportActionBar?.title = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.elevation = 0.0f
            StatusBarUtils.clearLightStatusBar(this)
            ViewUtils.setStatusBarColor(this, Color.WHITE)
        } else {
            // The action bar is hidden for both bottom-sheet and ORP modes; ORP shows the custom
            // header in its place.
            supportActionBar?.hide()
        }
        // The whole extras bundle, possibly null, becomes the fragment's arguments, so the
        // fragment reads the same keys.
        fragment = SeeAllHelperFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction().apply {
            // The transaction is not added to the back stack, so back leaves the activity rather
            // than removing the fragment.
            replace(R.id.container, fragment as SeeAllHelperFragment, null)
            commit()
        }
    }

    private fun bindHeader(bundle: Bundle) {
        val layout: FrameLayout = findViewById(R.id.restaurant_header_container)
        layout.visibility = View.VISIBLE
        val icon_back: ZIconFontTextView =
            layout.findViewById(R.id.toolbar_arrow_back)
        icon_back.setTextColor(resources.getColor(R.color.color_black))
        icon_back.setOnClickListener {
            onBackPressed()
        }

        val title: ZTextView = layout.findViewById(R.id.pageTitle)
        // Missing keys give empty text here; the views are not hidden.
        title.text = bundle.getString("PAGE_TITLE", "")

        val sub_title: ZTextView = findViewById(R.id.pageSubTitle)
        sub_title.text = bundle.getString("RESTAURANT_NAME", "")

        val icon_chat: ZIconFontTextView =
            layout.findViewById(R.id.right_action_icon)
        icon_chat.text = resources.getString(R.string.icon_font_chat_solid)

        val text_call_title: ZTextView = layout.findViewById(R.id.right_action_text)
        text_call_title.text = resources.getString(R.string.call)

        val parentCallLayout: LinearLayout = findViewById(R.id.parent_call_layout)
        val res_phone: String? = bundle.getString("res_phone")
        val res_id = bundle.getInt("res_id")

        // The call button is hidden only when "res_phone" is absent, and res_id becomes 0 when its
        // key is missing. An empty phone string still shows the button, but onEvent then ignores
        // the tap.
        if (res_phone != null) {
            parentCallLayout.setOnClickListener {
                this@SeeAllHelperActivity.onEvent(res_id, res_phone)
            }
        } else {
            parentCallLayout.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so the call-popup check applies to it as well.
        return if (item.itemId == android.R.id.home) {
            this@SeeAllHelperActivity.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
