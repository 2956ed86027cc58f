/*
 * Hosts the wallet dashboard by putting one EvlaVikDashboardFragment into R.id.flContainer and
 * giving it the intent extras as its arguments.
 */
package com.application.zomato.zomatoWallet.dashboard.view

import android.os.Bundle
import app.ui.base.BaseActivity2
import com.application.zomato.R

class EvlaVikDashboardActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558561)
        // The tag lookup finds a fragment the framework has already restored after the activity
        // was recreated. Adding a new one only when none is found keeps a second dashboard from
        // stacking in the same container.
        val fragment = supportFragmentManager.findFragmentByTag("EvlaVikDashboardFragment")
        if (fragment !is EvlaVikDashboardFragment) {
            val tabFragment = EvlaVikDashboardFragment()
            tabFragment.arguments = intent.extras
            val tabFragmentTransaction = supportFragmentManager.beginTransaction()
            tabFragmentTransaction.add(R.id.flContainer, tabFragment, "EvlaVikDashboardFragment")
            tabFragmentTransaction.commit()
        }
    }

    companion object
}
