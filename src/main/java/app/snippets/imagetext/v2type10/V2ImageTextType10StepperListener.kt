/*
 * Connects a ZStepper to the snippet's listener. Only increments are passed on, with the data the
 * snippet holds at that moment, and decrements and failed increments do nothing.
 */
package app.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

class V2ImageTextType10StepperListener(private val snippet: ZV2ImageTextSnippetType10) : ZStepper.StepperInterface {
    override fun onDecrement() { }

    override fun onIncrementFail() {
    }

    override fun onIncrement() {
        snippet.interaction?.onV2ImageTextSnippetType10StepperIncrement(snippet.snippetData)
    }
}
