package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.verification.model.VerifyPhoneRequest
import app.verification.repository.PhoneVerificationRepository2
import com.application.zomato.R
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/**
 * View model of the phone number step: the verification calls go through [repository]; the
 * country chosen for the number is [selectedCountry] (its id and dialling code); [sendOtp] asks
 * for a code through the verification type's repository.
 */
class PhoneVerificationViewModel(val repository: PhoneVerificationRepository2) : ViewModel() {

    val selectedCountry = MutableLiveData<Pair<Int, String>>()

    /** The number a code was sent to, its request id and the SMS's id (PhoneVerificationObserver opens the OTP step). */
    val otpSent = SingleLiveEvent<Triple<Any?, Any?, Any?>?>()

    /** A send that failed, its message (ToastMessageObserver). */
    val toastMessage = SingleLiveEvent<Any>()

    /** Asks the server of the verification [type] to send a code by SMS to [phone]. */
    fun sendOtp(phone: String, type: Int) {
        viewModelScope.launch {
            val repo = PhoneVerificationActivity.createRepository(type)
            val result = repo.verifyPhone(
                VerifyPhoneRequest(verificationType = "sms", phone = phone, countryId = selectedCountry.value?.first?.toString().orEmpty())
            )
            if (result?.status == Resource.Status.SUCCESS) otpSent.value = Triple(phone, 0, result.data?.messageUuid)
            else toastMessage.value = result?.message ?: ResourceUtils.getString(R.string.error_msg)
        }
    }
}
