/*
 * Observer that turns an emitted address result into the activity's result. It hides the keyboard,
 * puts the value in an intent under the "extra_user_address" key, and then finishes the activity
 * with RESULT_OK.
 */
package app.locationsearch.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.order.address.v2.AddressResultModel

class AddressResultActivityObserver<T>(
    val activity: LocationSearchActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        val addressResultModel = t as AddressResultModel?

        KeyboardPaddingHelper.hideKeyboard(activity)
        val resultIntent = Intent()
        resultIntent.putExtra("extra_user_address", addressResultModel)
        // The result must be set before finish() so that the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
