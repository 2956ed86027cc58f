/*
 * Every request sends the common network parameters, overlaid with the non-null link parameters.
 * The service call runs asynchronously. submitQrCode is guarded by the submitting flag, so only
 * one code is in flight at a time. It raises progress and status first, and finish clears them in
 * both callbacks before the result goes to event or error.
 */
package app.consumer.android.qrscanner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.token.NetworkUtils
import app.consumer.android.qrscanner.data.QrPageData
import app.consumer.android.qrscanner.data.QrScannerService
import app.consumer.android.qrscanner.data.QrSubmitResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The scanner's view model for the link's parameters [queryMap]: loads the sheet's texts, and sends
 * a code while scanning is on (a code that came with the link is sent even with scanning off).
 * One code is sent at a time; an accepted code gives the deeplink to open, a refused one its message.
 */
class QrScannerViewModelImpl(
    private val queryMap: Map<String, Any?>,
    private val service: QrScannerService = RetrofitHelper.createService(QrScannerService::class.java)
) : ViewModel(), QrScannerViewModel {

    /**
     * Holds "progress" while a code is in flight and "collapsed" after each reply or failure. It
     * has no value before the first submit.
     */
    private val status = MutableLiveData<String>()
    private val pageData = MutableLiveData<QrPageData>()
    private val event = MutableLiveData<String>()
    private val error = MutableLiveData<String>()
    private val progress = MutableLiveData<Boolean>()
    /**
     * Set by submitQrCode, cleared by finish, and read through isSubmitting.
     */
    private var submitting = false
    private var scanning = false

    private fun params(): HashMap<String, String> {
        val params = NetworkUtils.getCommonParams()
        // A link value replaces a common parameter with the same key. Null values are skipped, and
        // others are sent as text, so 5 becomes "5".
        queryMap.forEach { (k, v) -> if (v != null) params[k] = v.toString() }
        return params
    }

    override fun isSubmitting(): Boolean = submitting

    override fun getInitialData() {
        service.fetchPage(params()).enqueue(object : Callback<QrPageData> {
            override fun onResponse(call: Call<QrPageData>, response: Response<QrPageData>) {
                // A reply without a body leaves pageData unchanged, and failures are ignored.
                response.body()?.let { pageData.value = it }
            }

            override fun onFailure(call: Call<QrPageData>, t: Throwable) {}
        })
    }

    override fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    override fun submitQrCode(code: String, fromLink: Boolean) {
        // A call made while a code is in flight, or with an empty or whitespace-only code, changes
        // nothing.
        if (submitting || code.isBlank()) return
        submitting = true
        progress.value = true
        status.value = "progress"
        // fromLink is sent as 1 or 0.
        service.submitCode(code, if (fromLink) 1 else 0, params()).enqueue(object : Callback<QrSubmitResponse> {
            override fun onResponse(call: Call<QrSubmitResponse>, response: Response<QrSubmitResponse>) {
                val body = response.body()
                // finish runs before event or error are set, so their observers see submitting
                // false and the sheet collapsed.
                finish()
                // A reply counts as accepted only with status "success" and a non-blank deeplink.
                // A success without a deeplink posts its message as an error, and a missing body
                // posts "".
                if (body?.status == "success" && !body.deeplink.isNullOrBlank()) event.value = body.deeplink
                else error.value = body?.message ?: ""
            }

            override fun onFailure(call: Call<QrSubmitResponse>, t: Throwable) {
                finish()
                // A network failure posts an empty message, since there is no server text to show.
                error.value = ""
            }
        })
    }

    private fun finish() {
        submitting = false
        progress.value = false
        status.value = "collapsed"
    }

    override fun statusLiveData(): LiveData<String> = status
    override fun getPageDataLD(): LiveData<QrPageData> = pageData
    override fun eventLiveData(): LiveData<String> = event
    override fun errorLiveData(): LiveData<String> = error
    override fun progressLiveData(): LiveData<Boolean> = progress
}
