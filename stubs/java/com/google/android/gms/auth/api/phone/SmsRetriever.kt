// Stand-in for Google Play services' SMS Retriever API (com.google.android.gms:play-services-auth-api-phone),
// which Maven Central does not serve: the action and extra names of the SMS_RETRIEVED broadcast.
package com.google.android.gms.auth.api.phone

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
}
