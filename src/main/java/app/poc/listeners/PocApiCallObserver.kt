package app.poc.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import q8.b0.callApi

class PocApiCallObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast allows null, so a null value reaches callApi unchanged.
        val data = t as ApiCallActionData?
        callApi(
            data,
            { },
            true,
            fragment.activity,
            false
        )
    }
}
