package app.base.library.edition.rewards

import app.ui.snippets.imagetext.type7.ImageTextType7Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

/** A tap on a rewards detail card (type 7) runs its click action. */
class DetailClickListener : ImageTextType7Interaction {
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) = ActionListener.run(data?.clickAction)
}
