package app.base.library.edition.rewards

import android.widget.Toast
import com.zomato.library.edition.onboarding.models.EditionFeeSnippetModel
import com.zomato.library.edition.reward.EditionRewardFragment
import shared.app.library.edition.onboarding.views.renderers.EditionInfoRenderer

/** A tap on the rewards fee box shows its right section's text (the detail) as a toast. */
class InfoClickListener(private val fragment: EditionRewardFragment) : EditionInfoRenderer.InfoListener {
    override fun onInfoClicked(data: EditionFeeSnippetModel) {
        val context = fragment.context ?: return
        val text = data.rightSection?.titleData?.text ?: data.leftSection?.titleData?.text
        if (!text.isNullOrBlank()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
