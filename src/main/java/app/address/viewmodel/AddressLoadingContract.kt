/*
 * Pairs two nullable text streams with calls that show and hide loading.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData

interface AddressLoadingContract {
    val descriptionLD: LiveData<String?>
    val fieldLD: LiveData<String?>

    fun showLoading()
    fun hideLoading()
}
