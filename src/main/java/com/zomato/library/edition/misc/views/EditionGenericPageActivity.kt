package com.zomato.library.edition.misc.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.edition.lib.viewmodel.EditionToolbarInteraction
import app.edition.interaction.EditionBaseFragment
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import edition.ui.contract.EditionToolbarListener

/**
 * Host of one edition page: the generic toolbar layout with the fragment from [createFragment]
 * in its container. The fragment sets the title and toolbar through [EditionToolbarListener].
 */
abstract class EditionGenericPageActivity : EditionBaseFragment(), EditionToolbarListener {

    /** Fragment tag, also the screen name the deeplink router uses. */
    abstract val screenName: String

    abstract fun createFragment(): Fragment

    /** How the toolbar's icons and buttons act; by default the left icon closes the page. */
    open fun createToolbarInteraction(): EditionToolbar.Interaction = EditionToolbarInteraction(this)

    /** A close (cross) icon instead of the back arrow. */
    open val showCloseIcon: Boolean = false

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
        toolbar?.interaction = createToolbarInteraction()
        if (showCloseIcon) toolbar?.setCloseIcon() else toolbar?.setBackIcon()
        findViewById<View>(R.id.view_shadow_down)?.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_edition_container, createFragment(), screenName)
                .commit()
        }
    }
}
