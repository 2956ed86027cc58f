package com.zomato.library.payments.verification.data

import java.io.Serializable

/**
 * What the verification screen needs: the track id of the UPI request to wait for, how often to
 * ask for its status, how many times at most, and the text shown meanwhile.
 */
data class InitModel(
    val trackId: String,
    val vpa: String? = null,
    val pollIntervalSeconds: Int = 3,
    val maxPolls: Int = 20,
    val loadingText: String? = null
) : Serializable
