/*
 * Hosts the edition dashboard screen. It inflates a layout with a back button and a title, reads
 * the two extras that createIntent writes, and on first creation puts an EditionDashboardFragment
 * built from those extras into the container. Of the EditionToolbarListener callbacks, only
 * setTextData acts on its argument, by writing it into pageTitle.
 */
package com.zomato.library.edition.dashboard.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.library.edition.R
import edition.dashboard.listeners.DashboardCloseListener
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import edition.ui.contract.EditionToolbarListener
import app.ui.base.BaseActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData

class EditionDashboardActivity: BaseActivity(), EditionToolbarListener {

    /**
     * Both views are null until onCreate looks them up, and every use goes through ?. so calls
     * made before then are skipped.
     */
    var backButton: ZIconFontTextView? = null
    var pageTitle: ZTextView?= null

    companion object {
        /**
         * The keys "activate_card" and "sheet_data" must match the reads in onCreate. A null
         * sheetResponse adds no extra, so onCreate reads null and hands null to the fragment.
         */
        fun createIntent(context: Context, activateCard: Boolean, sheetResponse: EditionGenericListResponse?): Intent {
            return Intent(context, EditionDashboardActivity::class.java).apply {
                putExtra("activate_card", activateCard)
                sheetResponse?.let {
                    putExtra("sheet_data", it)
                }
            }
        }
    }

    /**
     * Only forwards to the base class, so any result handling happens in BaseActivity or in the
     * fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_dashboard)
        backButton = findViewById(R.id.iftv_edition_dashboard_back)
        pageTitle = findViewById(R.id.tv_dashboard_page_title)
        backButton?.setOnClickListener(DashboardCloseListener(this))
        var makePrimaryCardActive = false
        var sheetData: EditionGenericListResponse? = null

        // getBooleanExtra already falls back to false when the key is missing and never returns
        // null, so this let block always runs.
        intent.getBooleanExtra("activate_card", false)?.let {
            makePrimaryCardActive = it
        }
        intent.getSerializableExtra("sheet_data")?.let {
            // as? turns a missing extra or one of another type into null, and the fragment then
            // receives null instead of the activity crashing.
            sheetData = it as? EditionGenericListResponse
        }

        // After recreation the restored fragment stays in the container.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The fragment is tagged with its simple class name, so it can be found later through
            // findFragmentByTag.
            fragmentTransaction.replace(R.id.fl_edition_dashboard_container, EditionDashboardFragment.newInstance(makePrimaryCardActive, sheetData), EditionDashboardFragment::class.java.simpleName)
            fragmentTransaction.commit()
        }

    }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        
    }

    override fun setTextData(title: TextData) {
        // Does nothing while pageTitle is still null, for example if called before onCreate has
        // run.
        pageTitle?.setZTextData(ZTextData.create(13, title))
    }

    override fun setButtonData(buttonData: ButtonData) {
        
    }

}
