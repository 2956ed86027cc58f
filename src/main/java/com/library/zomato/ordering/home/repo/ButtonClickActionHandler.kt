/*
 * Turns an activity into a callback that handles a tapped button's click action.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import q8.b0.StringUtils
import androidx.fragment.app.FragmentActivity as BaseActivity

class ButtonClickActionHandler(val activity: BaseActivity) : (ButtonData?) -> Unit {
    override fun invoke(data: ButtonData?) {
        // Null button data still makes the call, passing a null action.
        StringUtils.handleClickAction(data?.clickAction, activity)
    }
}
