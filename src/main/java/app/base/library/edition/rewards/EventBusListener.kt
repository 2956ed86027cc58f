package app.base.library.edition.rewards

import androidx.lifecycle.Observer
import app.events.Event
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.reward.EditionRewardFragment

/** A refresh-pages event for the rewards page reloads it (for example after a redeem). */
class EventBusListener(val fragment: EditionRewardFragment) : Observer<Event> {
    override fun onChanged(value: Event) {
        val model = value.data as? EditionRefreshPagesModel ?: return
        if (model.pageType == EditionPageType.REWARDS.value && fragment.isAdded) fragment.viewModel.fetchData()
    }
}
