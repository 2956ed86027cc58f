package app.payments.sensory.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The payment loader page shown with the card network's sensory branding: its title, subtitle and
 * caption, and whether the text block is shown (hidden until there is something to say).
 */
class LoaderViewModel : ViewModel() {
    @JvmField val title = MutableLiveData<String?>()
    @JvmField val subtitle = MutableLiveData<String?>()
    @JvmField val caption = MutableLiveData<String?>()
    @JvmField val contentVisible = MutableLiveData(false)
}
