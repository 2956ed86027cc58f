/*
 * Passes a button's click action, which may be null, to handleClickAction on the view model
 * reached through the observer's cartFragment.
 */
package com.application.zomato.lorneVioV3

import app.lornevio.cart.DialogActionObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonClickHandler(private val observer: DialogActionObserver<*>, actionItem: ActionItemData?) : Function1<ButtonData?, Unit> {
    override fun invoke(buttonData: ButtonData?) {
        observer.cartFragment.viewModel.handleClickAction(
            buttonData?.clickAction
        )
    }

}
