/*
 * Implements OtpRepository on top of MobileVerificationApi and passes NetworkUtils.getVersionMap()
 * as the first argument of every call. verifyCode sends only the code, phone and countryId.
 * verifyPhone sends the whole VerifyPhoneRequest. When an exception occurs, verifyCode returns
 * null, while verifyPhone returns an error Resource. Callers must therefore handle both null and
 * error results.
 */
package com.application.zomato.phoneverification.repo

import app.auth.token.NetworkUtils
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import app.phoneverification.network.MobileVerificationApi
import app.phoneverification.repository.OtpRepository
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneVerificationRepository(private val phoneVerificationService: MobileVerificationApi) :
    OtpRepository {

    override suspend fun verifyCode(
        verificationCode: String,
        verificationType: String,
        phoneNumber: String,
        countryId: String,
        resId: String,
        payload: HashMap<String, Any?>?
    ): Resource<BaseVerificationResponse?>? = withContext(Dispatchers.IO) {
        try {
            // verificationType, resId and payload are accepted for the interface but not sent.
            val apiResponse = phoneVerificationService.verifyMobileVerification(
                NetworkUtils.getVersionMap(),
                verificationCode,
                phoneNumber,
                countryId,
            )
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                Resource.success(apiResponse.body())
            } else Resource.error(apiResponse.body()?.message, apiResponse.body())
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            // Returning null instead of Resource.error lets a caller tell an exception apart from
            // a server-side failure.
            null
        }
    }

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<BaseVerificationResponse?>? {
        // The try wraps withContext, so apiResponse becomes null on any exception and the result
        // is classified on the caller's dispatcher.
        val apiResponse = try {
            withContext(Dispatchers.IO) {
                phoneVerificationService.initiateMobileVerification(
                    NetworkUtils.getVersionMap(), verifyPhoneRequest.phone, verifyPhoneRequest.countryId,
                    verifyPhoneRequest.packageName, verifyPhoneRequest.verificationType,
                    verifyPhoneRequest.otpMessageUuid
                )
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }

        if (apiResponse != null && apiResponse.body() != null) {
            // A 2xx reply also needs isSuccess to be exactly true; false or null routes to the
            // error branch.
            return if (apiResponse.isSuccessful && apiResponse.body()?.isSuccess == true) {
                Resource.success(apiResponse.body())
            } else Resource.error(apiResponse.body()?.message, apiResponse.body())
        }
        // No response or no body: report whatever message is available
        return Resource.error(apiResponse?.body()?.message, apiResponse?.body())
    }
}
