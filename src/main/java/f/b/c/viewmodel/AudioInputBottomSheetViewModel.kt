/*
 * Exposes AudioInputBottomSheetRepo's live data to the audio-input bottom sheet and ties the
 * repo's coroutine work to this model's lifetime. The scope is handed over on creation and
 * cancelled in onCleared. The factory passes its one repo to each model it creates.
 */
package f.b.c.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.repositories.AudioInputBottomSheetRepo
import androidx.lifecycle.viewModelScope

class AudioInputBottomSheetViewModel(
    val repo: AudioInputBottomSheetRepo
) : ViewModel(), ChatStateConstants {
    // The repo is bound to this model before its live data is read
    init {
        repo.updateScope(viewModelScope)
    }

    val count = repo.recordingState
    val title = repo.timerText
    val subtitle = repo.recordedPath
    val resultLiveData =
        repo.trackingEvent

    /**
     * Cancels the repo's work before the model is torn down.
     */
    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    class AudioInputBottomSheetViewModelFactory(
        private var repo: AudioInputBottomSheetRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds this model whatever modelClass is asked for; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AudioInputBottomSheetViewModel(repo) as T
        }
    }
}
