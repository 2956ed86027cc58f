/*
 * Hands the payments bridge the stored access token, or an empty string when none is stored.
 */
package com.zomato.library.paymentskit.utils

import app.auth.AccessTokenStore
import payments.zomato.clientbridge.TokenFetcher

object PaymentTokenFetcher : TokenFetcher {
    override fun doInBackground(): String {
        return AccessTokenStore.instance.getToken() ?: ""
    }
}
