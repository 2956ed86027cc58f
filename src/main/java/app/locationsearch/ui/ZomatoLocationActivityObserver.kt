/*
 * Observer that ends the activity with the chosen location. It hides the keyboard, stores the
 * location, null allowed, in an intent under a fixed extra key, and finishes with RESULT_OK.
 */
package app.locationsearch.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class ZomatoLocationActivityObserver<T>(
    val activity: LocationSearchActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        val zomatoLocation = t as ZomatoLocation?

        KeyboardPaddingHelper.hideKeyboard(activity)
        val resultIntent = Intent()
        resultIntent.putExtra("extra_zomato_location", zomatoLocation)
        // setResult runs before finish() so that the caller receives the intent.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
