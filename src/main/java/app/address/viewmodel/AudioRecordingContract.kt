/*
 * Declares start, stop and finish calls for audio recording, with observable file, state and
 * elapsed time.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData

interface AudioRecordingContract {
    fun stopRecording()
    fun startRecording()
    fun onRecordingFinished()
    val recordedFileLD: LiveData<String>
    val recordingStateLD: LiveData<Int>
    val recordingTime: LiveData<String>
}
