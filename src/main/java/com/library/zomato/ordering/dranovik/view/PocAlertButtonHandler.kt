/*
 * Sends an alert button's click action to the fragment's view model; a null button sends null.
 */
package com.library.zomato.ordering.dranovik.view

import com.zomato.ui.atomiclib.data.button.ButtonData

class PocAlertButtonHandler(private val fragment:POCFragment) : (ButtonData?) -> Unit {
    override fun invoke(p1: ButtonData?) {
        fragment.viewModel.handleAction(p1?.clickAction)
    }

}
