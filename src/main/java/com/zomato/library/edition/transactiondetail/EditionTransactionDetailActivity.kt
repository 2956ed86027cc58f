/*
 * Hosts the transaction detail screen. onCreate inflates the generic layout, wires the toolbar and
 * hides the top shadow. On first creation it places an EditionTransactionDetailFragment, built
 * from the "payload" intent extra, into the container. As the EditionToolbarCallback that the
 * fragment picks up in onAttach, it binds incoming toolbar models and colors the status bar to
 * match.
 */
package com.zomato.library.edition.transactiondetail

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import edition.ui.contract.EditionToolbarCallback
import app.edition.interaction.EditionBaseFragment

import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getColorFromData

import com.zomato.library.edition.transaction.EditionToolbarInteraction

class EditionTransactionDetailActivity : EditionBaseFragment(), EditionToolbarCallback {

    override fun showToolbar(model: ZEditionToolbarModel?) {
        // A null model leaves the toolbar and status bar as they are.
        model ?: return
        // Binding is skipped once the screen is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            toolbar?.bind(model, this)
            // Falls back to white when the model's color data yields no color.
            val bgColor = getColorFromData(this, model.bgColor.colorData) ?: ContextCompat.getColor(this, R.color.color_white)
            ViewUtils.setStatusBarColor(this, bgColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById<EditionToolbar>(R.id.toolbar_edition)
        toolbar?.interaction = EditionToolbarInteraction(this)

        findViewById<View>(R.id.view_shadow_down)?.visibility = View.GONE

        // A missing extra gives null, which getFragment stores unchanged.
        val payload = intent.getStringExtra("payload")
        // After recreation the restored fragment stays in the container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_edition_container, EditionTransactionDetailFragment.getFragment(payload), "EditionTransactionDetail")
            commit()
        }
    }

    companion object
}
