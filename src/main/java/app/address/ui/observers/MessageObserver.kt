/*
 * Routes a MessageData update to one of two message areas on the fragment, chosen by the flag.
 * Flag 0 fills the pin message's title, subtitle and background color; flag 1 shows the GPS
 * message view with its text and color, or hides it. Any other flag value does nothing.
 */
package app.address.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The flag is fixed at construction, so each instance serves a single message feed.
 */
class MessageObserver<T>(val flag: Int, val listener: MapReadyListener) : Observer<T> {
    override fun onChanged(t: T) {
        when (flag) {
            0 -> {
                val data = t as MessageData?
                with(listener) {
                    with(fragment) {
                        // The pin message layout is made visible only in the mapUiV2 layout;
                        // otherwise it keeps whatever visibility it has, such as GONE after a
                        // camera move starts.
                        if (mapUiV2) {
                            binding.pinMessageLayout.visibility = View.VISIBLE
                        }
                        binding.pinTitle.setTextData(data?.title)
                        binding.pinSubtitle.setTextData(data?.subtitle)
                        context?.let { context ->
                            val bgColor = context.getColorFromData(data?.bgColor)
                            // The triangle and the text bubble get the same color, so the pointer
                            // matches its bubble; they keep their old colors when no color
                            // resolves.
                            bgColor?.let { pinMessageColor ->
                                binding.triangleView.setColor(pinMessageColor)

                                ViewUtils.setRoundedBackground(
                                    binding.pinMessageTextLayout,
                                    pinMessageColor,
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val messageData = t as MessageData?
                with(listener) {
                    // shown takes the value of the nested let chain, so it is also null when
                    // context is null, not only when the data or color is missing.
                    val shown = messageData?.let {
                        with(fragment) {
                            gpsMessageView?.visibility = View.VISIBLE
                            gpsMessageTitleView?.setTextData(messageData.title)
                            gpsMessageSubtitleView?.setTextData(messageData.subtitle)
                            context?.let { ctx ->
                                val color = ctx.getColorFromData(
                                    messageData.bgColor ?: ColorData("black", "500")
                                )
                                color?.let { gpsColor ->
                                    ViewUtils.setRoundedBackground(
                                        gpsMessageTextView ?: return@let,
                                        gpsColor,
                                        ResourceUtils.getDimension(
                                            R.dimen.corner_radius_base
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Hidden when there is no message or no usable background color
                    if (shown == null) fragment.gpsMessageView?.visibility = View.GONE
                }
            }
        }
    }
}
