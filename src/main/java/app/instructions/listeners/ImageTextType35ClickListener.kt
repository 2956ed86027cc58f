/*
 * Hands a tap on a type 35 image-text snippet to the fragment's view model as an action click,
 * with the snippet's click action and the snippet as data.
 */
package app.instructions.listeners

import app.snippets.imagetext.type35.ImageTextType35Listener
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

class ImageTextType35ClickListener (
    val fragment: InstructionsFragment
) : ImageTextType35Listener{
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        fragment.viewModel?.handleActionClick(data?.clickAction, data)
    }

}
