/*
 * Shows the leaderboard fragment in a container and closes on the toolbar back arrow or the home
 * menu item. Activity results are forwarded to every fragment currently added, so a fragment that
 * launched another screen receives them.
 */
package com.library.zomato.ordering.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class LeaderBoardActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaderboard)

        // No transaction runs while finishing or destroyed. Replace with a class-name tag leaves
        // one leaderboard fragment in the container.
        if (!isFinishing && !isDestroyed) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, LeaderBoardFragment(), LeaderBoardFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // If the layout has no back arrow, onCreate returns here without setting a listener.
        val toolbarBackButton = findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back) ?: return
        toolbarBackButton.let {
            it.setOnClickListener { finish() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home finishes the activity but still hands the item to super and returns its result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
