package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.verification.repository.PhoneVerificationRepository2

/**
 * View model of the phone number step: the verification calls go through [repository]; the
 * country chosen for the number is [selectedCountry] (its id and dialling code).
 */
class PhoneVerificationViewModel(val repository: PhoneVerificationRepository2) : ViewModel() {

    val selectedCountry = MutableLiveData<Pair<Int, String>>()
}
