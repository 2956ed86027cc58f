package app.menucart.callbacks

import app.menucart.rv.renderers.CustomisationTextRenderer
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

/** A tap on a section heading of the customisation sheet closes the keyboard and drops the text field's focus. */
class TextClickAction(private val fragment: MenuCustomizationFragment) : CustomisationTextRenderer.TextClickListener {
    override fun onTextClicked(data: MenuCustomisationSectionData) {
        fragment.hideKeyboardClearFocus()
    }
}
