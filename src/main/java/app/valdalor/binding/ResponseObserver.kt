/*
 * A single shared observer of listing responses; each emitted value is cast to a nullable
 * GenericListingResponse.
 */
package app.valdalor.binding

import app.client.core.user.genericlisting.model.GenericListingResponse
import androidx.lifecycle.Observer

object ResponseObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val response = t as GenericListingResponse?
    }

}
