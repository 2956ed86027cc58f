/*
 * A SeekBar listener that also exposes min, max, progress and labels as LiveData, with text,
 * start, reset, pause and play hooks.
 */
package app.address.viewmodel

import android.widget.SeekBar
import androidx.lifecycle.LiveData

interface RadiusSeekControl : SeekBar.OnSeekBarChangeListener {
    fun getMinValue(): LiveData<Int>
    fun getLabelLive(): LiveData<String>
    fun getMaxValue(): LiveData<Int>
    fun getValueLabel(): LiveData<String>
    fun getProgressValue(): LiveData<Int>
    fun setSliderText(text: String)
    fun onSliderStart()
    fun onSliderReset()
    fun pause()
    fun play()
}
