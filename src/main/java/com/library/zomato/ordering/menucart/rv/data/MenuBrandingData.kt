/*
 * Holds the text, image and optional top title of a branding row shown in a recycler list.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Default layout config: four zeros, then two dimen_18 and two page-side spacing resource ids; it
 * is a var, so it can be replaced later.
 */
class MenuBrandingData(
        val text: String?,
        val image: String?,
        val topTitle: String? = null,
        var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
                0,
                0,
                0,
                0,
                R.dimen.dimen_18,
                R.dimen.dimen_18,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side
        )
) : CustomRecyclerViewData(), UniversalRvData
