/*
 * Reloads the page details when a refresh event names the KYC options page, and ignores events
 * meant for other pages or carrying other data.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import app.events.Event
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class RefreshPagesEventObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as Event?)?.let { event ->
            val pageType = EditionPageType.KYC_OPTIONS
            // The event argument is not read; every refresh simply calls getPageDetails on the
            // view model.
            val refreshFunction: (Event) -> Unit = {
                fragment.viewModel.getPageDetails()
            }
            // refresh only when the event targets this page
            val refreshPagesModel = event.data as? EditionRefreshPagesModel
            if (refreshPagesModel != null && pageType.value == refreshPagesModel.pageType) {
                refreshFunction.invoke(event)
            }
        }
    }
}
