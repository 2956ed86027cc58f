package com.zomato.library.edition.transactions

import android.os.Bundle
import android.view.View
import app.edition.interaction.EditionBaseFragment
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import edition.transactions.viewmodel.ToolbarListener
import edition.ui.contract.EditionToolbarListener

/**
 * Card transactions history. The "type" extra (from the deeplink's type parameter) is passed to
 * [EditionTransactionsFragment] as the first request's transaction type.
 */
class EditionTransactionsActivity : EditionBaseFragment(), EditionToolbarListener {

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
        toolbar?.setBackIcon()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_edition_container,
                    EditionTransactionsFragment.newInstance(intent.getStringExtra("type")),
                    "EditionTransactionsPage"
                )
                .commit()
        }
    }
}
