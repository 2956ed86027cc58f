package app.ui.overlay

import android.text.TextWatcher

import androidx.lifecycle.LiveData

import com.zomato.ui.android.overlay.NitroOverlayData

import q8.r.s

/**
 * State and callbacks an overlay screen observes: loading flag, button enablement, overlay data,
 * messages and text input.
 */
interface NitroOverlayContract {

    val loadingState: s<Boolean>

    val buttonEnabled: s<Boolean>

    val overlayData: LiveData<NitroOverlayData>

    val messageEvent: s<Pair<Int, String>>

    val textWatcher: TextWatcher

    fun onRetry()

    fun clearState()
}
