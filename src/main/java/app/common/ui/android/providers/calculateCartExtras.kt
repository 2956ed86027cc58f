package app.common.ui.android.providers

import androidx.lifecycle.LiveData

/** A host screen that tells its pages whether the shortcut flow is on. */
interface calculateCartExtras {
    val shortcutFlowData: LiveData<Boolean>?
}
