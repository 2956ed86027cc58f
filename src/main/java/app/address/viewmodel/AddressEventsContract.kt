/*
 * Declares the input text, hint, error and enabled streams, a search event and a clear action,
 * shared by the location and search contracts.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.SingleLiveEvent

interface AddressEventsContract {
    val searchEvent: SingleLiveEvent<Unit>
    val enabledLD: LiveData<Boolean>
    fun clearText()
    val errorLD: LiveData<String>
    val textInputLD: MutableLiveData<String?>
    val hintLD: LiveData<String?>
}
