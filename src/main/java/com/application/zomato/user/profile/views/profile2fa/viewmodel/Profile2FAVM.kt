/*
 * Runs the two-factor steps of a profile change against TwoFactorApi: first it starts a code,
 * either for an e-mail change or for a plain verification, and then it checks the code. Every
 * public call makes a fresh MutableLiveData, sets it to loading at once, launches a coroutine that
 * enqueues a network call, and returns the LiveData. The callback later posts success or error
 * into it. Successful bodies are also kept in initiate2FAResponse and verify2FAResponse, so later
 * steps can read them without observing. The companion's updateInfo sends one entered code down
 * either the e-mail path or the plain verification path.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.user.network.EditProfileData
import com.application.zomato.user.profile.views.profile2fa.model.request.Initiate2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.request.Verify2FARequest
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response
import app.resources3.ResourceUtils
import f.b.g.g.livedata.ApiCallback
import app.profile.twofa.network.TwoFactorApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Profile2FAVM(private val profile2FARepo: TwoFactorApi) : ViewModel() {

    /**
     * Holds the last successful start response, written by either initiateEmail or initiateSFA; it
     * stays null until one of them succeeds.
     */
    var initiate2FAResponse: Initiate2FAResponse? = null
    /**
     * Holds the last successful verification response, written by either verifySFA or updateEmail.
     */
    var verify2FAResponse: Verify2FAResponse? = null
    var editProfileData: EditProfileData? = null

    /**
     * Launched work joins viewModelScope, so it is cancelled when the ViewModel is cleared, and it
     * runs on the Default pool rather than the main thread; results are delivered with postValue,
     * which accepts calls from any thread.
     */
    private val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default
    var pendingHash: String = ""

    fun initiateEmail(email: String?, hash: String): LiveData<Resource<Initiate2FAResponse>> {
        val ld = MutableLiveData<Resource<Initiate2FAResponse>>()
        // The loading state is set synchronously through value, so an observer of the returned
        // LiveData sees it before any result is posted; this assignment requires the caller to be
        // on the main thread.
        ld.value = Resource.loading()

        viewModelScope.launch(coroutineContext) {
            // Starting an e-mail change reuses Verify2FARequest, carrying the hash and the new
            // e-mail with an empty otp.
            val initiate2FARequest = Verify2FARequest(otp = "", hash = hash, email = email)
            profile2FARepo.initiateEmailUpdate(initiate2FARequest).enqueue(object :
                ApiCallback<Initiate2FAResponse>() {
                // A transport failure discards the Throwable and posts the generic failure text
                // with no data.
                override fun onFailureImpl(call: Call<Initiate2FAResponse>?, t: Throwable?) {
                    ld.postValue(
                        Resource.error(
                            ResourceUtils.getString(R.string.failure_text),
                            null
                        )
                    )
                }

                override fun onResponseImpl(
                    call: Call<Initiate2FAResponse>?,
                    response: Response<Initiate2FAResponse>?
                ) {
                    // Only a body whose status is exactly "success" counts. A missing body, a null
                    // status or any other value goes to the error branch, which is why body() can
                    // be asserted non-null on the next lines.
                    if (response?.body()?.status == "success") {
                        initiate2FAResponse = response.body()
                        ld.postValue(Resource.success(response.body()!!))
                    } else {
                        // The error message falls back in order: the body's message, then the raw
                        // HTTP response's status message, then the generic failure text.
                        ld.postValue(
                            Resource.error(
                                response?.body()?.message ?: response?.raw()?.message
                                ?: ResourceUtils.getString(R.string.failure_text)
                            )
                        )
                    }
                }
            })
        }
        return ld
    }

    /**
     * Starts a verification that is not tied to an e-mail, for the given entity; messageUUID and
     * makeCall are passed through as given, nulls included.
     */
    fun initiateSFA(
        messageUUID: String?, makeCall: Boolean?, entity: String
    ): LiveData<Resource<Initiate2FAResponse>> {
        val ld = MutableLiveData<Resource<Initiate2FAResponse>>()
        ld.value = Resource.loading()
        viewModelScope.launch(coroutineContext) {
            val initiate2FARequest =
                Initiate2FARequest(messageUUID = messageUUID, makeCall = makeCall, entity = entity)
            profile2FARepo.initiateVerification(initiate2FARequest)
                .enqueue(object : ApiCallback<Initiate2FAResponse>() {
                    override fun onFailureImpl(call: Call<Initiate2FAResponse>?, t: Throwable?) {
                        ld.postValue(
                            Resource.error(
                                ResourceUtils.getString(R.string.failure_text),
                                null
                            )
                        )
                    }

                    override fun onResponseImpl(
                        call: Call<Initiate2FAResponse>?,
                        response: Response<Initiate2FAResponse>?
                    ) {
                        if (response?.body()?.status == "success") {
                            // This uses the same success rule as initiateEmail and overwrites the
                            // same field, so whichever start call succeeds last is the one kept.
                            initiate2FAResponse = response.body()
                            ld.postValue(Resource.success(response.body()!!))
                        } else {
                            ld.postValue(
                                Resource.error(
                                    response?.body()?.message ?: response?.raw()?.message
                                    ?: ResourceUtils.getString(R.string.failure_text)
                                )
                            )
                        }
                    }

                })
        }
        return ld
    }

    /**
     * Launches its own child coroutine and returns without waiting for the request; the outcome
     * reaches the caller only through ld.
     */
    private suspend inline fun updateEmail(
        otp: String, email: String, hash: String?,
        ld: MutableLiveData<Resource<Verify2FAResponse>>
    ) {
        viewModelScope.launch(coroutineContext) {
            // Sends the otp, hash and new e-mail together, completing the flow that initiateEmail
            // began with the same fields and an empty otp.
            val verify2FARequest = Verify2FARequest(
                otp = otp,
                hash = hash,
                email = email
            )
            profile2FARepo.verifyEmailUpdate(verify2FARequest)
                .enqueue(object : ApiCallback<Verify2FAResponse>() {
                    override fun onFailureImpl(call: Call<Verify2FAResponse>?, t: Throwable?) {
                        ld.postValue(
                            Resource.error(
                                ResourceUtils.getString(R.string.failure_text),
                                null
                            )
                        )
                    }

                    override fun onResponseImpl(
                        call: Call<Verify2FAResponse>,
                        response: Response<Verify2FAResponse>?
                    ) {
                        if (response?.body()?.status == "success") {
                            verify2FAResponse = response.body()
                            ld.postValue(Resource.success(response.body()!!))
                        } else {
                            // Unlike the other error branches, this one skips the raw HTTP message
                            // and uses only the body's message or else the generic failure text.
                            ld.postValue(
                                Resource.error(
                                    response?.body()?.message
                                        ?: ResourceUtils.getString(R.string.failure_text)
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Has the same shape as updateEmail but calls verifyVerification with no e-mail, serving the
     * plain verification path; it also returns before the response arrives.
     */
    private suspend inline fun verifySFA(
        otp: String, hash: String?, ld: MutableLiveData<Resource<Verify2FAResponse>>
    ) {
        viewModelScope.launch(coroutineContext) {
            val verify2FARequest = Verify2FARequest(
                otp = otp, hash = hash
            )
            profile2FARepo.verifyVerification(verify2FARequest)
                .enqueue(object : ApiCallback<Verify2FAResponse>() {
                    override fun onFailureImpl(call: Call<Verify2FAResponse>?, t: Throwable?) {
                        ld.postValue(
                            Resource.error(
                                ResourceUtils.getString(R.string.failure_text),
                                null
                            )
                        )
                    }

                    override fun onResponseImpl(
                        call: Call<Verify2FAResponse>?,
                        response: Response<Verify2FAResponse>?
                    ) {
                        if (response?.body()?.status == "success") {
                            // A success here overwrites verify2FAResponse, the same field that
                            // updateEmail writes.
                            verify2FAResponse = response.body()
                            ld.postValue(Resource.success(response.body()!!))
                        } else {
                            ld.postValue(
                                Resource.error(
                                    response?.body()?.message ?: response?.raw()?.message
                                    ?: ResourceUtils.getString(R.string.failure_text)
                                )
                            )
                        }
                    }
                })
        }
    }

    /** Verifies the 2FA [otp] against [hash]; the LiveData goes loading, then success or error. */
    fun verifySFA(otp: String, hash: String?): LiveData<Resource<Verify2FAResponse>> {
        val ld = MutableLiveData<Resource<Verify2FAResponse>>()
        ld.value = Resource.loading()
        // Resolves to the private three-argument overload, which launches a further coroutine, so
        // the network call starts two launches deep while this method returns right after setting
        // loading.
        viewModelScope.launch(coroutineContext) { verifySFA(otp, hash, ld) }
        return ld
    }

    /** Confirms the change of e-mail to [email] with [otp]; the LiveData goes loading, then success or error. */
    fun updateEmail(otp: String?, email: String?, hash: String?): LiveData<Resource<Verify2FAResponse>> {
        val ld = MutableLiveData<Resource<Verify2FAResponse>>()
        ld.value = Resource.loading()
        // A null otp or email becomes an empty string because the private overload takes non-null
        // values; hash is passed on unchanged, null included.
        viewModelScope.launch(coroutineContext) { updateEmail(otp ?: "", email ?: "", hash, ld) }
        return ld
    }

    companion object {
        /**
         * Declared as an extension inside the companion so it can reach the private overloads of a
         * given Profile2FAVM. The caller supplies the LiveData to fill, and the call returns
         * before any result arrives.
         */
        suspend fun Profile2FAVM.updateInfo(
            otp: String, messageUuid: String, email: String?, updateResource: MutableLiveData<Resource<Verify2FAResponse>>
        ) {
            if (email.isNullOrBlank())
                verifySFA(otp, messageUuid, updateResource)
            else
                updateEmail(otp, email, messageUuid, updateResource)
        }
    }

}
