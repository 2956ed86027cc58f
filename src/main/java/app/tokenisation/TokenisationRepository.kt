/*
 * Holds the three streams the tokenisation screen reads: card tokenisation, full-page opt-in and
 * alert box results, each wrapped in a Resource. Writers set the mutable fields directly. Readers
 * use the read-only views, which point to the same objects.
 */
package app.tokenisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData

class TokenisationRepository {

    val mutableCardTokenisation = MutableLiveData<Resource<CardTokenisationResponse>>()
    val cardTokenisation: LiveData<Resource<CardTokenisationResponse>> = mutableCardTokenisation

    val mutableFullPageOptIn = MutableLiveData<Resource<FullPageOptInData>>()
    val fullPageOptIn: LiveData<Resource<FullPageOptInData>> = mutableFullPageOptIn

    val mutableAlertBox = MutableLiveData<Resource<AlertBoxDataResponse>>()
    val alertBox: LiveData<Resource<AlertBoxDataResponse>> = mutableAlertBox
}
