package com.zomato.library.edition.cardsuccess

import android.os.Bundle
import android.view.View
import app.edition.cardsuccess.ToolbarListener
import app.edition.interaction.EditionBaseFragment
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import edition.ui.contract.EditionToolbarListener

/**
 * Card issued screen: hosts [EditionCardSuccessFragment], which polls the card-issued endpoint
 * and shows its items; the fragment updates this toolbar through [EditionToolbarListener].
 */
class EditionCardSuccessActivity : EditionBaseFragment(), EditionToolbarListener {

    override fun setTextData(title: TextData) {
        toolbar?.setToolbarTitle(ZTextData.create(23, title))
    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bind(model, this)
    }

    override fun setButtonData(buttonData: ButtonData) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_generic)
        toolbar = findViewById(R.id.toolbar_edition)
        findViewById<View>(R.id.view_shadow_down)?.visibility = View.GONE
        toolbar?.interaction = ToolbarListener(this)
        toolbar?.setCloseIcon()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_edition_container, EditionCardSuccessFragment.newInstance(), "EditionCardSuccess")
                .commit()
        }
    }
}
