/*
 * Routes a tap to the host card's listener: kind 0 passes the card's bound data, and kind 1 passes
 * the status container's right-button click action.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.view.View

class OrderHistorySnippetType1ClickHandler(private val kind:Int, private val host:Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other kind does nothing, and a null anywhere in the data chain sends null.
        when(kind){
            0 -> (host as OrderHistorySnippetType1).interaction?.onOrderHistoryType1SnippetClicked((host).data)
            1 -> (host as OrderHistorySnippetType1).interaction?.onOrderHistoryType1SnippetRightButtonClicked((host).data?.statusContainer?.rightButton?.clickAction)
        }
    }
}
