package edition.common.views.button

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of an edition snippet tapped. */
interface ButtonActionListener {
    fun onButtonClicked(buttonData: ButtonData?)
}
