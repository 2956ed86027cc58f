/*
 * On click, retries loading by asking the view model's repository to fetch preferences again,
 * passing null as the argument.
 */
package app.preferences.data

import android.view.View
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import android.view.View.OnClickListener as ClickListener

class PreferenceRetryClickListener(private val viewModel: UserPreferenceViewModelImpl) : ClickListener {

    override fun onClick(view: View?) {
        viewModel.repo.fetchPreferences(null)
    }
}
