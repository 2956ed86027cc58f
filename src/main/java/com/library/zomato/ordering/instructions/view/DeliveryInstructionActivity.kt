/*
 * Hosts an InstructionsFragment full-screen and passes the launching intent's extras to it as the
 * fragment's arguments. onCreate inflates the layout, lets content extend under a transparent
 * status bar, and then adds the fragment on first creation only.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.base.BaseActivity
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger

class DeliveryInstructionActivity : BaseActivity() {
    companion object

    var intentExtras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_generic_instruction_bottom_sheet)
        makeDropDownOfStatusBarTransparent()
        intentExtras = intent?.extras
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) loadFragment()
    }

    private fun makeDropDownOfStatusBarTransparent() {
        // Each window change has its own try, so a failure setting the flags still lets the status
        // bar colour be applied. Failures are logged, not rethrown.
        try {
            val decorView: View = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        try {
            window.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    private fun loadFragment() {
        val dineInFriedTicketBottomSheetFragment = InstructionsFragment()
        dineInFriedTicketBottomSheetFragment.arguments = intentExtras
        supportFragmentManager.beginTransaction().let {
            it.add(R.id.fragment_container, dineInFriedTicketBottomSheetFragment)
            it.commit()
        }
    }

}
