/*
 * Holds a `PaymentApi` and touchpoint state. `TouchPointCallback` writes `mutableData`, while
 * observers read `data`, a read-only view of the same object.
 */
package app.touchpoint.viewmodel

import androidx.lifecycle.LiveData
import app.payment.api.PaymentApi
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import androidx.lifecycle.MutableLiveData

class TouchPointViewModel(val service: PaymentApi) {
    val mutableData = MutableLiveData<Resource<TouchPointData>>()
    val data: LiveData<Resource<TouchPointData>> = mutableData

}
