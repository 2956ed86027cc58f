package app.snippet.imagetext.type36

import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36

/**
 * Stepper of an ImageTextType36Item: increments, decrements and a refused increment (disabled
 * or at the maximum) go to the item's interaction with the snippet.
 */
class StepperListener(
    private val item: ImageTextType36Item,
    private val data: ImageTextSnippetDataType36?
) : ZStepper.StepperInterface {

    override fun onIncrement() {
        item.interaction?.onType36ItemIncremented(data)
    }

    override fun onDecrement() {
        item.interaction?.onType36ItemDecremented(data)
    }

    override fun onIncrementFail() {
        item.interaction?.onType36ItemIncrementFailed(data)
    }
}
