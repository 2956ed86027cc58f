/*
 * Hides the soft keyboard on click, using the button's context and the fragment's root view.
 * Nothing happens once the fragment no longer has a view.
 */
package app.instructions.listeners

import android.view.View
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.android.buttons.ZUKButton

class KeyboardHideClickListener(
    val button: ZUKButton,
    val fragment: InstructionsFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view?.let {
            KeyboardPaddingHelper.hideSoftInput(button.context, it)
        }
    }
}
