/*
 * Adapts the shared curator for the recharge cart bottom sheet by changing how composite views
 * enter the list.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.EvlaVikCuratorImpl
import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.resources3.ResourceUtils

class EvlaVikCartBottomSheetCuratorImpl : EvlaVikCuratorImpl() {

    override fun addCompositeView(
        universalList: MutableList<UniversalRvData>,
        data: EvlaVikCompositeViewData
    ) {
        // The item is appended before its spacing is set; because the list holds this same object,
        // the configuration still applies to the added entry.
        universalList.add(data)
        // Pixel sizes are looked up on each getter call, giving extra spacing above and base
        // spacing below the composite view.
        data.spacingConfiguration = object : SpacingConfiguration {
            override fun getTopSpacing(): Int =
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

            override fun getBottomSpacing(): Int =
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            override fun getLeftSpacing(): Int = RecyclerView.UNDEFINED_DURATION

            override fun getRightSpacing(): Int = RecyclerView.UNDEFINED_DURATION
        }
    }
}
