/*
 * Declares the LiveData a screen reads for visibility, loading, labels and failure, plus the
 * confirm and change-location actions, on top of AddressLoadingContract.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData

interface AddressScreenContract : AddressLoadingContract {
    fun getSavedVisible(): LiveData<Boolean>
    fun getLoadingLD(): LiveData<Boolean>
    fun getConfirmText(): LiveData<String>
    fun onConfirm()
    fun getFlagLive(): LiveData<Boolean>
    fun getFailedLive(): LiveData<Boolean>
    fun getProgressLive(): LiveData<Boolean>
    fun getHintText(): LiveData<String>
    fun getNextLabelLive(): LiveData<Int>
    fun getShowShimmer(): LiveData<Boolean>
    fun onChangeLocation()
}
