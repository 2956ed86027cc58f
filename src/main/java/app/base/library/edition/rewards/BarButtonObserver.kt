package app.base.library.edition.rewards

import androidx.lifecycle.Observer
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The page's history button goes to the title bar of the host screen. */
class BarButtonObserver(private val fragment: EditionRewardFragment) : Observer<ButtonData?> {
    override fun onChanged(value: ButtonData?) {
        value?.let { fragment.listener?.setButtonData(it) }
    }
}
