/*
 * Handles a debounced tap on a snippet's vote button. It plays haptic feedback, then passes the
 * snippet's toggle data to the snippet's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R
import app.ui.click.ClickListenerBase
import app.ui.snippet.v2imagetext.V2ImageTextSnippetView
import app.recycler.decor.ToggleHelper

class VoteButtonClickListener(val snippet: V2ImageTextSnippetView) : ClickListenerBase() {
    override fun onDebouncedClick(view: View?) {
        // Android skips performHapticFeedback on a view whose haptic flag is off, so the flag is
        // set first.
        snippet.findViewById<ZButton>(R.id.voteButton).isHapticFeedbackEnabled = true
        // The feedback plays even when data or toggle data is null, because the early return comes
        // only after this.
        snippet.findViewById<ZButton>(R.id.voteButton).performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        // The toggle state is only applied once the interaction reports it should be
        snippet.interaction?.onToggleButtonClick(snippet.data?.toggleButtonData ?: return) { triggerSelection ->
            if (triggerSelection) {
                // The toggle data is read again from the snippet here rather than reusing the
                // value that was passed in.
                ToggleHelper.setupToggle(snippet.findViewById(R.id.voteButton), snippet.data?.toggleButtonData)
            }
        }
    }
}
