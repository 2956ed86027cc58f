/*
 * Callbacks a timer snippet uses to report button clicks, with the bound data, and countdown
 * completion.
 */
package app.snippets.timer

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

interface TimerSnippetInteraction {
    fun onButtonClicked(action: ActionItemData?, currentTimerSnippetData: TimerSnippetDataType2?)
    fun onTimerFinish(action: ActionItemData?)
}
