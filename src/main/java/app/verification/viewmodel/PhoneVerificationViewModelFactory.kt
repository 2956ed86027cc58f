/*
 * Builds the phone verification view model for the lifecycle provider. It creates the API service
 * through Retrofit, wraps it in the repository and passes that repository to the view model.
 */
package app.verification.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.verification.api.PhoneVerificationApiService
import app.verification.repository.PhoneVerificationRepository2
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

class PhoneVerificationViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match only, so a subclass or any other view model class reaches the
        // exception below.
        if (modelClass == PhoneVerificationViewModel::class.java) {
            val phoneVerificationRepository2 = PhoneVerificationRepository2(RetrofitHelper.createService(PhoneVerificationApiService::class.java))
            return PhoneVerificationViewModel(phoneVerificationRepository2) as T
        }
        throw IllegalArgumentException("No ViewModel Found for this modelClass.")
    }
}
