/*
 * Implements CrystalRepository on top of OrderApiService. Each method builds a Retrofit call,
 * enqueues it, and hands the outcome to a small ApiCallback subclass that unwraps the body for the
 * caller's callback; all methods except fetchCrystalV2 attach NetworkUtils.getVersionMap() as
 * extra query parameters. The two crystal requests keep their latest Call in a field, so a new
 * request cancels the one before it, and their callbacks check isCanceled so a cancelled call's
 * failure does not reach the caller. Instruction, otof and crystal callbacks turn a missing body
 * or nested field into a failure or error with a null cause.
 */
package app.order.repository

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper

import retrofit2.Call
import retrofit2.Response

import app.http.GsonHelper as BaseGsonParser
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.auth.token.NetworkUtils
import app.order.api.OrderApiService
import app.crystal.tracking3.CrystalCallback

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class CrystalRepositoryImpl : CrystalRepository {
    /**
     * Created once per repository instance; every request goes through this one service.
     */
    private val orderApi: OrderApiService = RetrofitHelper.createService(OrderApiService::class.java)
    /**
     * Holds the latest crystal action call only so executeCrystalAction can cancel it before
     * starting the next one; it stays set after the call completes.
     */
    private var crystalActionCall: Call<CrystalActionResponseWrapper>? = null
    /**
     * Same role as crystalActionCall, for fetchCrystalV2.
     */
    private var crystalV2Call: Call<CrystalResponseWrapperV2>? = null

    override fun handlePurchaseWidget(orderId: String, actionType: String) {
        // Fire-and-forget: NoOpCallback only logs failures, and the response is ignored.
        orderApi.purchaseWidget(orderId, actionType, NetworkUtils.getVersionMap()).enqueue(NoOpCallback())
    }

    override fun sendInstruction(orderId: String, instructionData: InstructionData, callback: SendInstructionsCallback) {
        // A single InstructionData goes through BaseGsonParser.convertObjectToJsonString and is
        // sent as the instructions field to the delivery endpoint; sendInstructionList sends the
        // whole list the same way to the cooking endpoint.
        orderApi.addDeliveryInstructions(orderId, BaseGsonParser.convertObjectToJsonString(instructionData), NetworkUtils.getVersionMap()).enqueue(
            InstructionCallback(callback)
        )
    }

    override fun sendInstructionList(
        orderId: String,
        instructionData: List<InstructionData>,
        callback: SendInstructionsCallback
    ) {
        orderApi.addCookingInstructions(orderId, BaseGsonParser.convertObjectToJsonString(instructionData), NetworkUtils.getVersionMap()).enqueue(
            ListInstructionCallback(callback)
        )
    }

    override fun claimOtof(orderId: String, method: String, callback: Callback<OtofClaimResponse.Container>) {
        orderApi.claimOtof(orderId, method, NetworkUtils.getVersionMap()).enqueue(OtofClaimCallback(callback))
    }

    override fun markOrderDelivered(orderId: String, status: Int, callback: Callback<Void?>) {
        orderApi.markOrderDelivered(orderId, status.toString(), status, NetworkUtils.getVersionMap()).enqueue(
            VoidResponseCallback(callback)
        )
    }

    override fun executeCrystalAction(postbackParams: String, getParams: String, callback: CrystalCallback) {
        // getParams arrives URL-encoded and is decoded as UTF-8 before NetworkUtils.getQueryMap
        // reads it; for example "a%3D1%26b%3D2" becomes "a=1&b=2", and a '+' becomes a space.
        val getQueryMap = NetworkUtils.getQueryMap(
            URLDecoder.decode(
                getParams,
                StandardCharsets.UTF_8.name()
            )
        )

        // Version params are put over the decoded query params
        (getQueryMap as HashMap<String, String>).putAll(NetworkUtils.getVersionMap())

        // Cancelling the previous call before replacing the field means only the latest request
        // reports errors, because CrystalActionCallback drops failures of cancelled calls.
        crystalActionCall?.cancel()
        crystalActionCall = orderApi.getCrystalActions(postbackParams, getQueryMap)
        crystalActionCall?.enqueue(CrystalActionCallback(callback))
    }

    override fun fetchCrystalV2(params: HashMap<String, Any>?, callback: CrystalCallback) {
        // A new fetch cancels the previous CrystalV2 call, as in executeCrystalAction. Null params
        // go out as an empty query map.
        if (crystalV2Call != null) {
            crystalV2Call!!.cancel()
        }
        crystalV2Call = orderApi.getCrystalV2(params ?: HashMap())
        crystalV2Call?.enqueue(CrystalV2Callback(callback))
    }

    /**
     * Passes a non-null otof claim body to onSuccess; a null response or body becomes
     * onFailure(null), so callers must accept a null cause.
     */
    internal class OtofClaimCallback(private val callback: Callback<OtofClaimResponse.Container>) :
        ApiCallback<OtofClaimResponse.Container>() {
        override fun onFailureImpl(call: Call<OtofClaimResponse.Container>?, t: Throwable?) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<OtofClaimResponse.Container>?,
            response: Response<OtofClaimResponse.Container>?
        ) {
            val body = response?.body()
            if (body != null) {
                callback.onSuccess(body)
            } else {
                callback.onFailure(null)
            }
        }
    }

    /**
     * Unwraps crystalActionResponse from the wrapper for CrystalCallback.onResponse.
     */
    internal class CrystalActionCallback(private val callback: CrystalCallback) :
        ApiCallback<CrystalActionResponseWrapper>() {
        override fun onFailureImpl(call: Call<CrystalActionResponseWrapper>?, t: Throwable?) {
            // Errors are reported only for a non-null call that was not cancelled. Otherwise the
            // failure is dropped without logging.
            if (call != null && !call.isCanceled) {
                callback.onError(t)
                ZCrashLogger.logException(t)
            }
        }

        override fun onResponseImpl(
            call: Call<CrystalActionResponseWrapper>?,
            response: Response<CrystalActionResponseWrapper>?
        ) {
            val body = response?.body()

            val crystalActionResponse = body?.crystalActionResponse
            // A null response or body, or a missing crystalActionResponse, is reported as
            // onError(null) unless the call was cancelled.
            if (crystalActionResponse != null) {
                // A present crystalActionResponse is delivered without the isCanceled check that
                // guards the error paths.
                callback.onResponse(crystalActionResponse)
            } else if (call != null && !call.isCanceled) {
                callback.onError(null)
            }
        }
    }

    /**
     * Adapts the untyped mark-delivered response to the Callback<Void?> that markOrderDelivered
     * exposes.
     */
    internal class VoidResponseCallback(private val callback: Callback<Void?>) :
        ApiCallback<Any>() {
        override fun onFailureImpl(call: Call<Any>, t: Throwable) {
            // Failures are not reported to the callback
        }

        override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {
            // The response and its body are ignored; the callback always receives null here.
            callback.onSuccess(null)
        }
    }

    /**
     * Reads instructionResponse.alertData from the delivery instructions body. A null response,
     * body, instructionResponse or alertData all end in onSendInstructionsFail(null), while a
     * failed call passes its Throwable instead.
     */
    internal class InstructionCallback(private val callback: SendInstructionsCallback) :
        ApiCallback<InstructionCommonResponse>() {
        override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
            // Logged before the caller is told, so the exception is recorded even if the callback
            // throws.
            ZCrashLogger.logException(t)
            callback.onSendInstructionsFail(t)
        }

        override fun onResponseImpl(
            call: Call<InstructionCommonResponse>?,
            response: Response<InstructionCommonResponse>?
        ) {
            val instructionResponse = response?.body()?.instructionResponse

            val alertData = instructionResponse?.alertData
            if (alertData != null) {
                callback.onSendInstructionsSuccess(alertData)
            } else {
                callback.onSendInstructionsFail(null)
            }
        }
    }

    /**
     * Unwraps crystalResponse for fetchCrystalV2; failures of a call cancelled by a newer fetch
     * are dropped, and unlike CrystalActionCallback they are never logged.
     */
    internal class CrystalV2Callback(private val callback: CrystalCallback) :
        ApiCallback<CrystalResponseWrapperV2>() {
        override fun onFailureImpl(call: Call<CrystalResponseWrapperV2>?, t: Throwable?) {
            if (call != null && !call.isCanceled) {
                callback.onError(t)
            }
        }

        override fun onResponseImpl(
            call: Call<CrystalResponseWrapperV2>?,
            response: Response<CrystalResponseWrapperV2>?
        ) {
            val body = response?.body()

            val crystalResponseV2 = body?.crystalResponse
            if (crystalResponseV2 != null) {
                callback.onResponse(crystalResponseV2)
            } else {
                // A missing crystalResponse is reported as onError(null), under the same isCanceled
                // check as failures. Unlike CrystalActionCallback, nothing is logged.
                if (call != null && !call.isCanceled) {
                    callback.onError(null)
                }
            }
        }
    }

    /**
     * Handles the cooking instructions response exactly as InstructionCallback handles the
     * delivery one: alertData means success, anything else is a failure.
     */
    internal class ListInstructionCallback(private val callback: SendInstructionsCallback) :
        ApiCallback<InstructionCommonResponse>() {
        override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
            ZCrashLogger.logException(t)
            callback.onSendInstructionsFail(t)
        }

        override fun onResponseImpl(
            call: Call<InstructionCommonResponse>?,
            response: Response<InstructionCommonResponse>?
        ) {
            val body = response?.body()

            val instructionResponse = body?.instructionResponse
            val alertData = instructionResponse?.alertData
            if (alertData != null) {
                callback.onSendInstructionsSuccess(alertData)
            } else {
                callback.onSendInstructionsFail(null)
            }
        }
    }

    /**
     * Used only by handlePurchaseWidget: responses are ignored and failures are only logged.
     */
    internal class NoOpCallback : ApiCallback<Any>() {
        override fun onFailureImpl(call: Call<Any>?, t: Throwable?) {
            ZCrashLogger.logException(t)
        }

        override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {
        }
    }
}
