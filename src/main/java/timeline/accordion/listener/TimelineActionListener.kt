package timeline.accordion.listener

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Taps inside a timeline step: a button among the step's items. */
interface TimelineActionListener {
    fun onButtonClick(buttonData: ButtonData)
}
