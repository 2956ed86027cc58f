package app.gold.purchase

import android.os.AsyncTask
import com.application.zomato.red.data.PurchaseOrder
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Places a membership purchase order: posts [formBody] (the buyer's details, plan and amount) on a
 * worker thread and reports the server's order on the main thread: [onSuccess] with the order
 * (null when the answer had none), [onFailure] when the call fails, [onCancel] when cancelled.
 */
abstract class PurchaseCallback : AsyncTask<Void, Void, PurchaseOrder?>() {

    /** The order's form fields; nothing is posted without it. */
    var formBody: FormBody.Builder? = null

    /** The caller's own state of the order (0 while it is being placed). */
    @JvmField
    var status: Int = 0

    private var failed = false

    interface PurchaseService {
        @POST("red/purchase")
        fun placeOrder(@Body body: FormBody): Call<PurchaseOrder>
    }

    abstract fun onSuccess(purchaseOrder: PurchaseOrder?)

    abstract fun onFailure()

    abstract fun onCancel()

    override fun doInBackground(vararg params: Void?): PurchaseOrder? {
        val body = formBody?.build() ?: return null.also { failed = true }
        return try {
            val response = RetrofitHelper.createService(PurchaseService::class.java).placeOrder(body).execute()
            if (!response.isSuccessful) failed = true
            response.body()
        } catch (e: Exception) {
            failed = true
            null
        }
    }

    override fun onPostExecute(result: PurchaseOrder?) {
        if (failed) onFailure() else onSuccess(result)
    }

    override fun onCancelled(result: PurchaseOrder?) {
        onCancel()
    }
}
