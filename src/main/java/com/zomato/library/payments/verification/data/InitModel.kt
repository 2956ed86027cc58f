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
) : Serializable {
    /**
     * The cart's form: the track id, the text shown while waiting, whether the payment is a UPI
     * collect request to a VPA, and that VPA ("" when none).
     */
    constructor(trackId: String, message: String?, isCollect: Boolean, vpa: String?) :
        this(trackId, if (isCollect && !vpa.isNullOrEmpty()) vpa else null, loadingText = message?.takeIf { it.isNotEmpty() })
}
