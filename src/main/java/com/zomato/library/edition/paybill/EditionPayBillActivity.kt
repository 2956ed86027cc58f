/*
 * Hosts the pay-bill screen. It sets up the edition toolbar with a back icon and
 * PayBillToolbarListener, hides the shadow view, and places EditionPayBillFragment in the
 * container. As an EditionToolbarListener, it receives the title and toolbar model that the
 * fragment's observers push to it.
 */
package com.zomato.library.edition.paybill

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.edition.interaction.EditionBaseFragment
import edition.ui.contract.EditionToolbarListener
import app.edition.listener.PayBillToolbarListener
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class EditionPayBillActivity : EditionBaseFragment(), EditionToolbarListener {

    companion object {}

    override fun setTextData(title: TextData) {
        // Does nothing until onCreate has assigned toolbar, so calls made earlier are dropped.
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun setButtonData(buttonData: ButtonData) {
        // left blank
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.let {
            // Passes this host along with the model, so toolbar callbacks come back to this
            // listener.
            it.bind(model, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)

        // Must happen before any fragment observer calls setTextData or setToolbarModel, because
        // both reach toolbar only through a safe call.
        toolbar = findViewById(R.id.toolbar_edition)
        val shadowView = findViewById<View>(R.id.view_shadow_down)
        shadowView?.visibility = View.GONE
        val toolbarListener = PayBillToolbarListener(this)
        toolbar?.interaction = toolbarListener
        toolbar?.setBackIcon()

        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            // This runs only on a fresh start; after recreation the restored fragment tagged
            // "EditionPayBill" stays in the container.
            ft.replace(R.id.fl_edition_container, EditionPayBillFragment.newInstance(), "EditionPayBill")
            ft.commit()
        }
    }
}
