package com.library.zomato.ordering.menucart.views

import app.ui.base.BaseActivity

/** A screen drawn as a sheet over the one below it: closing the sheet closes the screen. */
open class BottomSheetHelperActivity : BaseActivity() {

    /** Closes the sheet, and with it this screen. */
    open fun dismissSheet() {
        finish()
    }
}
