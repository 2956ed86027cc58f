package app.consumer.android.qrscanner.viewmodel

import androidx.lifecycle.LiveData
import app.consumer.android.qrscanner.data.QrPageData

/** The scanner screen's state: the sheet's texts, the sheet state, the link to open, errors and progress. */
interface QrScannerViewModel {
    fun isSubmitting(): Boolean
    fun getInitialData()
    fun setScanning(scanning: Boolean)
    /** Sends [code]; [fromLink] tells a code that came with the screen's link from a scanned or typed one. */
    fun submitQrCode(code: String, fromLink: Boolean)
    /** The sheet state: "collapsed" or "progress". */
    fun statusLiveData(): LiveData<String>?
    fun getPageDataLD(): LiveData<QrPageData>?
    /** A deeplink to open (the code was accepted). */
    fun eventLiveData(): LiveData<String>?
    fun errorLiveData(): LiveData<String>?
    fun progressLiveData(): LiveData<Boolean>?
}
