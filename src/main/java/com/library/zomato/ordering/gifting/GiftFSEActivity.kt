/*
 * Hosts one GiftingFragment in a full-screen activity with a transparent status bar and also
 * serves as the bottom-sheet callback. onCreate passes the intent extras to the fragment when it
 * creates it. Activity results are passed on to every added fragment. A submitted sheet form
 * starts checkout through the fragment's view model.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.VoipResponse
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import f.a.a.a.genericsheet.SheetCallback
import app.ui.base.BaseActivity2
import app.ui.util2.StatusBarUtils

class GiftFSEActivity : BaseActivity2(), SheetCallback {

    companion object {}

    enum class Source {
        O2_CRYSTAL, O2_CART, DEEPLINK
    }

    var extras: Bundle? = null

    /**
     * Each fragment that is currently added gets the same request code, result code and data, so
     * each fragment must ignore request codes that are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onFormDataSubmitted(formData: HashMap<String, String?>) {
        val message = formData["message_text"]
        val id = formData["message_id"]
        // Checkout starts when either value is present, and a null one is passed through as null;
        // if both are missing, the submission is dropped.
        if (message != null || id != null) {
            val frag = supportFragmentManager.findFragmentById(R.id.fragment)
            // Nothing happens when the container holds another fragment type or the view model is
            // null.
            if (frag is GiftingFragment) {
                frag.viewModel?.startCheckout(id, message)
            }
        }
    }

    /**
     * These sheet callbacks do nothing in this activity.
     */
    override fun onVoipResponse(data: VoipResponse?) = Unit

    override fun onActionResult(data: ActionItemData?) = Unit

    override fun onSheetDataUpdated(sheetShown: Boolean, sheetData: GenericBottomSheetData?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gifting_for_someone)
        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        extras = intent?.extras
        // After recreation the fragment manager has already restored the tagged fragment, so this
        // check stops a second copy from being stacked in the container.
        if (supportFragmentManager.findFragmentByTag("GiftingFragment") == null) {
            val gifting = GiftingFragment.newInstance(extras)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, gifting, "GiftingFragment")
                .commit()
        }
    }
}
