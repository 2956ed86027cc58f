/*
 * Implements the OTP repository contract for phone-number login. verifyPhone starts the login so
 * an OTP is sent, and verifyCode checks the entered code. Each request adds
 * NetworkUtils.getVersionMap(), and each result is a Resource whose error carries the body's
 * message and the body itself. The class holds no state between calls.
 */
package com.application.zomato.phoneverification.repo

import app.auth.token.NetworkUtils
import app.phoneverification.network.UserLoginApi
import app.phoneverification.repository.OtpRepository
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import retrofit2.Response
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginPhoneVerificationRepository(private val phoneVerificationService: UserLoginApi)  : OtpRepository {

    override suspend fun verifyCode(
        verificationCode: String, packageName: String, phoneNumber: String, countryId: String,
        otpReferenceNumber: String, payload: HashMap<String, Any?>?
    ): Resource<LoginOTPVerificationUserDetailResponse> {
        return withContext(Dispatchers.IO) {
            // Declared outside the try so the error result can still read the body. It stays null
            // if the call throws before assignment.
            var response: Response<LoginOTPVerificationUserDetailResponse>? = null

            try {

                 // packageName, otpReferenceNumber and payload are not sent. Only the code, phone
                 // number and country id reach the server.
                 response =  phoneVerificationService.verifyUserLogin(
                            NetworkUtils.getVersionMap(),
                            verificationCode,
                            phoneNumber,
                            countryId
                        )
                if(response.isSuccessful&& response.body()!=null){
                    return@withContext Resource.success(response.body()!!)
                }

            }catch (e: Exception){
               // Every exception is logged and swallowed, then falls through to the error result.
               ZCrashLogger.logException(e)
            }

            // Reached on a non-success status, a missing body or an exception. Both arguments come
            // from the body, so they are null when no body was parsed.
            return@withContext Resource.error(response?.body()?.message, response?.body())

        }
    }

    override suspend fun verifyPhone(request: VerifyPhoneRequest): Resource<out BaseVerificationResponse> {

        var resp: Response<BaseVerificationResponse>? = null
        try {
            // Only the network call runs on the IO dispatcher. The checks below run in the
            // caller's context.
            resp = withContext(Dispatchers.IO) {
                phoneVerificationService.initiateUserLogin(
                    NetworkUtils.getVersionMap(),
                    request.phone,
                    request.countryId,
                    request.packageName,
                    request.verificationType,
                    request.otpMessageUuid

                )
                        as Response<BaseVerificationResponse>
            }

            if (resp.body() != null && resp.isSuccessful) {
                // Unlike verifyCode, a parsed body must also report isSuccess true. A body
                // reporting false reaches the error below with its own message and the body as
                // data.
                if (resp.body()?.isSuccess == true) {
                    return Resource.success(resp.body()!!)
                }
            }
        }
        catch(Ex:Exception)
        {
            // Logged and swallowed, like in verifyCode, leaving resp null if the call threw.
            ZCrashLogger.logException(Ex)
        }

            return Resource.error(
                resp?.body()?.message,
                resp?.body()
            )

        }

}
