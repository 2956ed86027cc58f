package app.valdalor.binding

import app.client.core.user.genericlisting.model.GenericListingResponse
import q8.r.t

object ResponseObserver : t<Any?> {
    /**
     * The value is cast, so a non-null value of another type throws.
     */
    override fun Jm(t: Any?) {
        val response = t as GenericListingResponse?
    }

}
