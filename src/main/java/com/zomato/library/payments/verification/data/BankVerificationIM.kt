package com.zomato.library.payments.verification.data

import java.io.Serializable

/** A bank transfer to wait for: the track id of its payment and the text shown meanwhile. */
data class BankVerificationIM(val trackId: String, val message: String? = null) : Serializable
