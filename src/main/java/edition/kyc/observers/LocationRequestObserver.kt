/*
 * Passes each non-null location request model to the fragment's host listener through
 * requestLocation; null values and a missing listener do nothing.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.library.edition.options.EditionRequestLocationModel

class LocationRequestObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as EditionRequestLocationModel?)?.let {
            fragment.hostListener?.requestLocation(it)
        }
    }
}
