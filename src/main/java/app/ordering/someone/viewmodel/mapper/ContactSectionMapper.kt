/*
 * Each call appends one full-width ZButtonItemRendererData to the caller's list. A button with no
 * text adds nothing.
 */
package app.ordering.someone.viewmodel.mapper

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the contact picker's section and header buttons into full-width button rows of the list.
 */
class ContactSectionMapper {

    fun addButton(button: ButtonData, items: ArrayList<UniversalRvData>) {
        // A null text returns before anything is added. The other fields are copied as they are,
        // and the subtext is wrapped in TextData only when present.
        val text = button.text ?: return
        items.add(
            ZButtonItemRendererData(
                ZButtonItemData(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    type = button.type,
                    size = button.size,
                    text = TextData(text),
                    prefixIcon = button.prefixIcon,
                    suffixIcon = button.suffixIcon,
                    clickAction = button.clickAction,
                    subText = button.subtext?.let { TextData(it) },
                    color = button.color
                )
            )
        )
    }
}
