package app.base.library.edition.rewards

import android.view.View
import app.edition.ui.EditionGenericBannerView.GenericBannerListener
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The rewards page's banner: a tap on it or its button runs the banner's action. */
class HeaderClickListener(private val fragment: EditionRewardFragment) : GenericBannerListener {
    override fun onItemClicked(view: View?, item: ActionItemData?) = onButtonClicked(item)

    override fun onButtonClicked(item: ActionItemData?) {
        if (!fragment.isAdded) return
        ActionListener.runFrom(fragment.activity, item)
    }
}
