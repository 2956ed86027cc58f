package app.ui.content

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The button under a timeline container tapped.
 */
interface ContentState {
    fun onTimelineContainerButtonClicked(data: ButtonData?)
}
