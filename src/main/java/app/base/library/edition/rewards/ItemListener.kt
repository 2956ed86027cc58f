package app.base.library.edition.rewards

import app.ui.views.imagetext.type8.ImageTextType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

/** A tap on a type 8 card inside a rewards rail runs its click action (else its button's). */
class ItemListener : ImageTextType8Interaction {
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) =
        ActionListener.run(data?.clickAction ?: data?.button?.clickAction)
}
