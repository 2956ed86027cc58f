package app.base.library.edition.rewards

import app.ui.views.imagetext.type8.ImageTextType8Interaction
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

/** A tap on a reward card (type 8) runs its click action (else its button's) from the rewards screen. */
class RewardItemListener(private val fragment: EditionRewardFragment) : ImageTextType8Interaction {
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        if (!fragment.isAdded) return
        ActionListener.runFrom(fragment.activity, data?.clickAction ?: data?.button?.clickAction)
    }
}
