/*
 * Defines the data layer for the listing screen. fetchListing and deleteDocument start requests,
 * and their results arrive through the two LiveData streams rather than as return values.
 */
package app.valdalor.data

import androidx.lifecycle.LiveData
import app.client.core.user.genericlisting.model.GenericListingResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ValdaLorRepository {
    fun getResponseLiveData(): LiveData<Resource<GenericListingResponse>>
    fun fetchListing()

    fun getActionData(): LiveData<ActionItemData>
    fun deleteDocument(documentId: String?)
}
