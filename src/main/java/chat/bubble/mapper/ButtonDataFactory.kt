/*
 * Builds a small outline ButtonData from only the label text, with white text and border on a red
 * 600 background.
 */
package chat.bubble.mapper

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

object ButtonDataFactory {

    fun createOutlineButton(text: String?): ButtonData {
        return ButtonData().apply {
            type = "outline"
            // this.text is needed because the text parameter shadows the ButtonData property
            // inside apply.
            this.text = text
            color = ColorData(
                "white", null
            )
            bgColor = ColorData(
                "red",
                "600"
            )
            borderColor = ColorData(
                "white", null
            )
            size = "small"
        }
    }
}
