/*
 * Hosts a ReferralScratchCardFragment inside a plain container layout, reading a PageType from the
 * launching intent and handing the launch data to the fragment as its arguments.
 */
package com.library.zomato.ordering.referralScratchCard

import android.os.Bundle
import com.library.zomato.ordering.R
import app.ui.base.BaseActivity

class ReferralScratchCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val pageType =
            intent.getSerializableExtra("page_type") as? PageType
        addReferralScratchCardFragment(pageType)
    }

    private fun addReferralScratchCardFragment(pageType: PageType?) {
        // Add the fragment to the activity,
        val fragment = ReferralScratchCardFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "page_type",
                    pageType ?: PageType.GENERIC_REWARDS
                )
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The intent extras replace the arguments set above
        fragment.arguments = intent.extras
        // replace removes any fragment already in the container, and commit schedules the change
        // rather than running it at once.
        transaction.replace(R.id.fragment_container, fragment, null)
        transaction.commit()
    }

    enum class PageType {
        GENERIC_REWARDS,
        LOYALTY_REWARDS
    }

    companion object
}
