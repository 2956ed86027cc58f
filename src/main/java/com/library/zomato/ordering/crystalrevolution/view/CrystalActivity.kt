package com.library.zomato.ordering.crystalrevolution.view

import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2

/**
 * The older order tracking screen, chosen when the navigator turns the new one off. Its page is
 * not part of this code base, so it hands its extras (tabId, source_tracking, deeplink_params ...)
 * to CrystalActivityV2 and closes.
 */
class CrystalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = Intent(this, CrystalActivityV2::class.java)
        intent?.extras?.let { target.putExtras(it) }
        startActivity(target)
        finish()
    }
}
