/*
 * Hosts edition onboarding: onCreate inflates the layout and styles the toolbar with a black
 * background and a white back icon. It then places the onboarding fragment, built from the
 * launching intent's card type and source, into the container.
 */
package com.zomato.library.edition.onboarding.views

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import edition.onboarding.bindings.ToolbarListener
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar

class EditionOnboardingActivity : BaseActivity(){

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_onboarding)
        setupToolbar()
        // Only a fresh start adds the fragment, because after recreation the fragment manager
        // restores the existing one, and replacing it again would discard that instance's state.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<EditionToolbar>(R.id.toolbar_edition_onboarding)
        toolbar.interaction = ToolbarListener(this@EditionOnboardingActivity)
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_black))
        toolbar.setBackIcon()
        toolbar.leftIcon.setTextColor(ContextCompat.getColor(toolbar.leftIcon.context,R.color.color_white))
    }

    private fun setupFragment() {
        // A missing extra, or one that is not an EditionCardType, falls back to
        // EditionCardType.INVALID.
        val cardType = intent?.getSerializableExtra("card_type") as? EditionCardType ?: EditionCardType.INVALID
        val pageSource = intent?.getStringExtra("source") as? String
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fl_edition_onboarding_container, EditionOnboardingFragment.newInstance(cardType, pageSource), null)
        transaction.commit()
    }
}
