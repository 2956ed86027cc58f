package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel

/**
 * Host of the restaurant page and its menu. Callers open it through [newIntent]; the page reads the
 * restaurant, flow and query params back as [initModel2]. The page's own content (the P15 restaurant
 * and menu screens) is not written yet.
 */
class ResMenuCartActivity : ZBaseActivity() {

    @JvmField
    var initModel2: ResMenuInitModel? = null

    /** The page's shared state (the selected tab); null until the page sets it up. */
    var viewModel2: com.application.zomato.newRestaurant.viewmodel.ResMenuCartViewModel? = null

    /** The page's views; null until its layout is bound. */
    var binding: app.binding.ActivityResMenuCartBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel2 = intent?.getSerializableExtra(INIT_MODEL) as? ResMenuInitModel
    }

    companion object {
        const val INIT_MODEL = "init_model"

        /** The bundle's extras go along unchanged; a null query string is sent as empty. */
        fun newIntent(context: Context, bundle: Bundle?, resId: Int, flow: ResMenuInitModel.Flow, queryParams: String?): Intent =
            Intent(context, ResMenuCartActivity::class.java).apply {
                bundle?.let { putExtras(it) }
                putExtra(INIT_MODEL, ResMenuInitModel(resId, flow, queryParams ?: ""))
            }
    }
}
