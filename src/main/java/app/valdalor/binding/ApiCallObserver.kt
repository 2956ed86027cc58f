/*
 * Opens a new generic listing screen for each emitted API-call action, taking the URL, post params
 * and post body from the action and the extra string from the pair.
 */
package app.valdalor.binding

import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import androidx.lifecycle.Observer

class ApiCallObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Generic types are erased, so this cast fails only when the emission is not a Pair; a
        // null first element still opens the screen, with null URL, params and body.
        val api = t as Pair<ApiCallActionData?, String?>
        GenericListingActivity.open(
            fragment.activity,
            api.first?.url,
            api.first?.postParams,
            api.second,
            api.first?.postBody
        )
    }

}
