/*
 * Any emitted value, whatever it holds, tells the fragment's location listener that the location
 * source is now ACTVITY.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.helpers.EditionLocationSource
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class LocationActivityObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        fragment.locationListener?.onLocationSourceChanged(EditionLocationSource.ACTVITY)
    }
}
