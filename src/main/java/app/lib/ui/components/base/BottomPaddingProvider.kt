package app.lib.ui.components.base

import androidx.lifecycle.LiveData

/**
 * A host (e.g. a tabbed home) whose bottom bar can cover the page: the LiveData tells whether the
 * bar is shown, so pages add bottom padding while it is.
 */
interface BottomPaddingProvider {
    fun getBottomPaddingLiveData(): LiveData<Boolean>
}
