/*
 * On each posted resource, sends the response's next action item to the shared navigator, but only
 * while the fragment is added and its activity is neither finishing nor destroyed. Nothing happens
 * when the data is not an EditionCardSuccessResponseModel, has no next action item, or no
 * navigator is set.
 */
package app.edition.cardsuccess

import androidx.lifecycle.Observer
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.library.edition.cardsuccess.EditionCardSuccessResponseModel

class NextActionObserver<T>(private val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Resource<*>?)?.let { resource ->
            val nextActionItem = (resource.data as? EditionCardSuccessResponseModel)?.nextActionItem

            fragment.takeIf { it.isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let { context ->
                EditionDeeplinkRouter.navigator?.let { navigator ->
                    nextActionItem?.let {
                        navigator.handleActionItem(context, it)
                    }
                }
            }

        }
    }
}
