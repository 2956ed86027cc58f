package app.payment.network

import retrofit2.Callback

/**
 * Base of the payment kit's Retrofit callbacks: subclasses get onResponse and onFailure.
 */
abstract class ApiCallback<T> : Callback<T>
