/*
 * Hosts the order-for-someone flow as a dialog fragment over a transparent screen. createIntent
 * packs the caller's values into extras, and onCreate forwards those extras unchanged as the
 * fragment's arguments and shows it. The fragment reports back through DismissListener so that
 * onDismissed can finish the activity. Taps outside the sheet go through onBackPressed.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.ui.base.BaseActivity
import app.utils.ActivityUtils

class OrderForSomeOneActivity : BaseActivity(), OrderForSomeOneFragment.DismissListener {

    private var extras: Bundle? = null

    enum class PresentationStyle(val style: String) {
        BOTTOMSHEET("bottomSheet")
    }

    enum class Source {
        O2_CRYSTAL,
        O2_CART,
        DEEPLINK,
        O2_GIFT
    }
    
    override fun onDismissed() {
        // Skips finish when ActivityUtils reports the activity invalid.
        if (!ActivityUtils.isActivityInvalid(this))
            finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)
        extras = intent?.extras
        // On recreation the fragment manager restores the shown dialog, so creating one only when
        // there is no saved state avoids stacking a second sheet.
        if (savedInstanceState == null && !ActivityUtils.isActivityInvalid(this)) {
            val fragment = OrderForSomeOneFragment()
            fragment.arguments = extras
            fragment.show(supportFragmentManager, "OrderForSomeOneFragment")
        }
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        // Tapping outside the sheet acts like pressing back
        findViewById<CoordinatorLayout>(R.id.fragment_container).setOnClickListener{
            onBackPressed()
        }
    }

    companion object {
        fun createIntent(activity: Activity, tab_id: String?, res_id: Int, source: String,
                         presentationStyle: String?, contactId: String?, data: ActionItemData?): Intent {
            val bundle = Bundle()
            bundle.putString("tab_id", tab_id)
            bundle.putString("source", source)
            bundle.putInt("res_id", res_id)
            bundle.putString("presentation_style", presentationStyle)
            bundle.putString("contact_id", contactId)
            // ActionItemData goes in as a Serializable under this key.
            bundle.putSerializable("url_for_fetching_contacts", data)
            val intent = Intent(activity, OrderForSomeOneActivity::class.java)
            intent.putExtras(bundle)
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and reuses
            // it instead of starting a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }
}
