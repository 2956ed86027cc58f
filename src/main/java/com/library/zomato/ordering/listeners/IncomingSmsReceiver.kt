/*
 * Receives the SMS Retriever broadcast and reports the outcome through
 * ResourceWriter.resultLiveData: a success carrying the message text, or an error on timeout. On
 * success the text is also rebroadcast locally, so in-process listeners can read it under the
 * "verification_message" extra.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.core.ui.common.services.client.ResourceWriter
import com.zomato.commons.network.Resource

class IncomingSmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val bundle = intent?.extras
            // The status picks the branch. A missing status, or any code other than SUCCESS or
            // TIMEOUT, leaves the live data untouched.
            val status = bundle?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    intent?.extras.apply {
                        val smsData = this?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                        // postValue may be called off the main thread. A null message still posts
                        // a success, carrying an empty string.
                        ResourceWriter.resultLiveData.postValue(
                            Resource.success(smsData.orEmpty()))

                        // The local broadcast goes out only when both the message and the context
                        // are non-null.
                        smsData?.let {
                            // Forward the message to local listeners
                            context?.let { c ->
                                val intentLocal =
                                    Intent("sms-phone-verification-message")
                                intentLocal.putExtra(
                                    "verification_message",
                                    it)
                                LocalBroadcastManager.getInstance(c).sendBroadcast(intentLocal)
                            }
                        }
                    }
                }

                CommonStatusCodes.TIMEOUT -> ResourceWriter.resultLiveData.postValue(
                    Resource.error("time out"))
            }
        }
    }
}
