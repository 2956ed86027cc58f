package app.base.library.edition.rewards

import androidx.lifecycle.Observer
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.library.edition.reward.EditionRewardRequestModel

/** The month and type the last answer was for become the next request's. */
class RewardStateObserver(private val fragment: EditionRewardFragment) : Observer<EditionRewardRequestModel?> {
    override fun onChanged(value: EditionRewardRequestModel?) {
        value?.let { fragment.viewModel.requestModel = it }
    }
}
