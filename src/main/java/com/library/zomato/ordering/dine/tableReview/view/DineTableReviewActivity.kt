package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The dining table's review page (the items ordered at the table before paying). It reads its
 * [DineTableReviewInitModel] under [INIT_MODEL]; the page's content is not written yet.
 */
class DineTableReviewActivity : ZBaseActivity() {

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: DineTableReviewInitModel): Intent =
            Intent(context, DineTableReviewActivity::class.java).putExtra(INIT_MODEL, initModel)
    }
}
