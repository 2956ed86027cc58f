/*
 * Reacts to a flag. When the flag is true, it paints the gold gradient image with a rounded pink
 * gradient and starts accelerometer updates to the fragment; otherwise it clears that image's
 * background. The sensor manager and the sensor are stored on the fragment.
 */
package app.drawer.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

class DrawerSensorObserver<T>(private val fragment: DrawerFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Only a Boolean true takes this branch; false, null or any other value clears the
        // background.
        if (t == true) {
            // Skipped when the fragment has no context, so requireView is not reached on a
            // detached fragment.
            fragment.context?.let { context ->
                var goldGradientImage: ImageView = fragment.requireView().findViewById(R.id.gold_gradient_image);
                GradientColorData(
                    listOf(
                        ColorData("pink", "300"),
                        ColorData("pink", "600")
                    )
                ).apply {
                    // The corner radius reuses the extra spacing dimension, converted from pixels
                    // to a float.
                    cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
                }.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.TR_BL)
                    .let(goldGradientImage::setBackground)
            }
            val sensorManager = fragment.activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            fragment.apply {
                this.sensorManager = sensorManager
                sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                // The fragment itself is registered as the listener, so it has to implement
                // SensorEventListener. Events arrive at UI rate, and the last argument is the
                // maximum report latency in microseconds.
                this.sensorManager?.registerListener(
                    this,
                    sensor,
                    SensorManager.SENSOR_DELAY_UI,
                    2
                )
            }
        } else {
            fragment.context?.let {
                fragment.requireView().findViewById<ImageView>(R.id.gold_gradient_image).background = null
            }
        }
    }
}
