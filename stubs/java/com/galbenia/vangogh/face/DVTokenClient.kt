package com.galbenia.vangogh.face

/**
 * Stand-in for the device-risk SDK's token client (the SDK is not served by Maven Central).
 * Only what the app names: the client type and its init-result callback. It issues no token.
 */
class DVTokenClient {
    /** Told the outcome of the client's start: a token (maybe null) and a result code, 0 for success. */
    interface InitResultListener {
        fun onResult(token: String?, resultCode: Int)
    }
}
