/*
 * Lets a caller receive the outcome of sending instructions: an alert on success, or a possibly
 * null error.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.AlertData

interface SendInstructionsCallback {
    fun onSendInstructionsSuccess(alertData: AlertData)
    fun onSendInstructionsFail(throwable: Throwable?)
}
