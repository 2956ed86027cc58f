/*
 * Handles debounced clicks on a type-37 snippet's vote toggle by giving haptic feedback and then
 * asking the snippet's listener to decide the toggle state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import app.recycler.decor.ToggleHelper
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import app.ui.click.ClickListenerBase

class ToggleClickListener(
    private val button: ZButton,
    private val snippetView: ImageTextSnippetType37View
) : ClickListenerBase() {

    override fun onDebouncedClick(v: View?) {
        // performHapticFeedback does nothing while the view's haptic flag is off, so the flag is
        // enabled first.
        button.findViewById<ZButton>(R.id.voteToggleButton).isHapticFeedbackEnabled = true

        button
            .findViewById<ZButton>(R.id.voteToggleButton)
            .performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        // The listener reports the outcome through the lambda. Only a checked result reapplies the
        // toggle setup, and an unchecked result leaves the button unchanged.
        snippetView.listener?.onSnippetType37ToggleButtonClicked(snippetView.data?.toggleButton) { isToggleStateChecked ->

            if (isToggleStateChecked) {
                // Reading the toggle data at callback time uses the snippet's current data rather
                // than a copy taken at click time.
                val toggleButton: ToggleButtonData? = snippetView.data?.toggleButton
                ToggleHelper.setupToggle(
                    snippetView.binding.voteToggleButton, toggleButton
                )
            }

        }
    }
}
