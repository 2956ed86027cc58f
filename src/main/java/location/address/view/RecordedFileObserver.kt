/*
 * Calls onRecordingFinished for every value emitted, ignoring the value itself, null included.
 */
package location.address.view

import androidx.lifecycle.Observer
import app.address.viewmodel.AudioRecordingContract

class RecordedFileObserver(private val contract: AudioRecordingContract) : Observer<String?> {

    override fun onChanged(value: String?) {
        contract.onRecordingFinished()
    }
}
