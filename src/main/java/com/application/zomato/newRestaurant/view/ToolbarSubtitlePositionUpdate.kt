/*
 * Callback that lays out and reveals the toolbar title and subtitle for one menu header. With the
 * FAB top right it hands off to applyHeaderLayout; otherwise it applies default end margins, fits
 * the subtitle text and fades title, subtitle and FAB in.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources

internal class ToolbarSubtitlePositionUpdate(
    private val helper: ResMenuCartToolbarSectionHelper,
    private val isMenuFabPositionTopRight: Boolean,
    private val data: MenuHeaderData,
): () -> Unit {
    override fun invoke() {
        if (isMenuFabPositionTopRight) {
            val cartIconView = helper.cartIconView
            // A GONE cart icon becomes INVISIBLE at zero alpha, so it takes layout space unseen;
            // applyHeaderLayout is then queued with post and fades it in.
            if (cartIconView != null && cartIconView.visibility == View.GONE) {
                cartIconView.alpha = 0f
                cartIconView.visibility = View.INVISIBLE
                cartIconView.post { helper.applyHeaderLayout(data) }
            } else {
                helper.applyHeaderLayout(data)
            }
        } else {
            helper.titleView?.setMarginsFromResources(right = R.dimen.size_100)
            helper.subtitleView?.setMarginsFromResources(right = R.dimen.size_100)
            helper.setSubtitleText(data = data, titleView = helper.titleView, subtitleView = helper.subtitleView)
            helper.fadeIn(helper.titleView, helper.subtitleView, helper.fragment?.menuFab)
        }
    }
}
