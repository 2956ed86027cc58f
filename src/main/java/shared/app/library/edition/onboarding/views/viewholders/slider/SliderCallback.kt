package shared.app.library.edition.onboarding.views.viewholders.slider

import android.widget.SeekBar
import com.zomato.library.edition.onboarding.models.EditionSliderModel

/** A spend slider of the onboarding calculator moved. */
interface SliderCallback {
    fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean, sliderData: EditionSliderModel)
}
