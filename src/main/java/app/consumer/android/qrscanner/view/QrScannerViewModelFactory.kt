/*
 * Gives every requested view model class a new QrScannerViewModelImpl built from queryMap.
 */
package app.consumer.android.qrscanner.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consumer.android.qrscanner.viewmodel.QrScannerViewModelImpl

/** Makes the scanner's view model for the link's parameters. */
class QrScannerViewModelFactory(private val queryMap: Map<String, Any?>) : ViewModelProvider.Factory {
    /**
     * The cast is not checked, so callers should ask only for a type the impl can stand for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QrScannerViewModelImpl(queryMap) as T
}
