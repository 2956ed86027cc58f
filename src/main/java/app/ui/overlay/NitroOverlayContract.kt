/*
 * Declares the observable state and actions an implementer exposes to an overlay UI: overlayData
 * is read-only LiveData, the other state is MutableLiveData, and text input arrives through a
 * TextWatcher.
 */
package app.ui.overlay

import android.text.TextWatcher

import androidx.lifecycle.LiveData

import com.zomato.ui.android.overlay.NitroOverlayData

import androidx.lifecycle.MutableLiveData

interface NitroOverlayContract {

    val loadingState: MutableLiveData<Boolean>

    val buttonEnabled: MutableLiveData<Boolean>

    val overlayData: LiveData<NitroOverlayData>

    val messageEvent: MutableLiveData<Pair<Int, String>>

    val textWatcher: TextWatcher

    fun onRetry()

    fun clearState()
}
