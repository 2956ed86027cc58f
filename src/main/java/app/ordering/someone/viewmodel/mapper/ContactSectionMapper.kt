package app.ordering.someone.viewmodel.mapper

import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the contact page's section and header buttons into full-width button rows of the list.
 */
class ContactSectionMapper {

    /**
     * Appends [button] to [items] as a button row: page-side margins, its text, icons, colour (red
     * 500 when none) and click action; a disabled flag of 1 greys it out. Its tracking goes along.
     */
    fun addButton(button: ButtonData, items: ArrayList<UniversalRvData>) {
        val data = ZButtonItemData(
            buttonType = button.type,
            buttonSize = button.size,
            buttonText = TextData(text = button.text ?: ""),
            iconData = button.prefixIcon,
            clickAction = button.clickAction,
            color = button.color ?: ColorData("red", "500"),
            isEnabled = button.isActionDisabled != 1,
            suffixIconData = button.suffixIcon,
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side,
                marginTop = R.dimen.sushi_spacing_macro,
                marginBottom = R.dimen.sushi_spacing_macro
            ),
            width = LinearLayout.LayoutParams.MATCH_PARENT,
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        )
        items.add(ZButtonItemRendererData(data).apply { extractAndSaveBaseTrackingData(button) })
    }
}
