/*
 * Starts the Play services SMS Retriever for a context and tells a caller's Callback whether
 * starting it succeeded or failed, through one listener adapter per outcome. A null callback is
 * allowed; the listeners then do nothing.
 */
package app.core.ui.common.services.client

import android.content.Context
import com.zomato.commons.network.Resource
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import androidx.lifecycle.MutableLiveData

object ResourceWriter {

    val resultLiveData = MutableLiveData<Resource<String>>()

    fun write(context: Context?, callback: Callback?) {
        if (context != null) {
            val task = SmsRetriever.getClient(context).startSmsRetriever()
            task.addOnSuccessListener(SuccessListener(callback))
            task.addOnFailureListener(ErrorListener(callback))
        } else {
            // Without a context there is no client to start, so the failure is reported at once,
            // on the calling thread.
            callback?.onError(Exception("context is null"))
        }
    }

    class SuccessListener(private val callback: Callback?) : OnSuccessListener<Void> {
        override fun onSuccess(result: Void?) {
            callback?.onSuccess()
        }
    }

    class ErrorListener(private val callback: Callback?) : OnFailureListener {
        override fun onFailure(e: Exception) {
            callback?.onError(e)
        }
    }

    interface Callback {
        fun onSuccess()
        fun onError(e: Exception)
    }
}
