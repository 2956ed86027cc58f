package app.payments.verification.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payments.upi.PaymentsUtils
import com.zomato.library.payments.verification.data.InitModel

/**
 * Polls the status of a UPI payment until it is no longer pending or the polls run out (which
 * counts as failed). The status is PaymentsUtils' code: 0 success, 1 failed, 2 pending.
 */
open class VerificationRepository(
    private val dataSource: VerificationDataSource,
    private val initModel: InitModel
) {
    private val handler = Handler(Looper.getMainLooper())
    private val status = MutableLiveData<Int?>()
    private var polls = 0
    private var stopped = false

    /** The last status message the server gave. */
    var message: String? = null
        private set

    val statusLiveData: LiveData<Int?> get() = status

    fun start() {
        stopped = false
        status.value = PaymentsUtils.STATUS_PENDING
        poll()
    }

    fun stop() {
        stopped = true
        handler.removeCallbacksAndMessages(null)
    }

    private fun poll() {
        if (stopped) return
        dataSource.fetchStatus(initModel.trackId, polls) { response ->
            handler.post { onStatus(response?.statusCode, response?.message) }
        }
    }

    private fun onStatus(code: Int?, msg: String?) {
        if (stopped) return
        polls++
        if (!msg.isNullOrEmpty()) message = msg
        when {
            code == PaymentsUtils.STATUS_SUCCESS || code == PaymentsUtils.STATUS_FAILED -> status.value = code
            polls >= initModel.maxPolls -> status.value = PaymentsUtils.STATUS_FAILED
            else -> handler.postDelayed({ poll() }, initModel.pollIntervalSeconds * 1000L)
        }
    }
}
