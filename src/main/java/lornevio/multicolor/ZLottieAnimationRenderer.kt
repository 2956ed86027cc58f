/*
 * Binds ZLottieAnimationData to the LottieAnimationView found in an inflated layout. It sets
 * looping and repeat mode, loads the animation from the first source the data provides, and starts
 * playback when autoPlay is set. The constructor arguments only affect the size given to each
 * created item view.
 */
package lornevio.multicolor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.zomatoPay.views.ZLottieAnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import snippetkit.BaseCartItemViewHolder
import f.b.a.b.a.a.r.bind.DataBindingRenderer

class ZLottieAnimationRenderer(
    val width : Int? = null,
    val height : Int? = null,
    val layoutType : Int = 1
) : DataBindingRenderer<ZLottieAnimationData, BaseCartItemViewHolder<ZLottieAnimationData>>(ZLottieAnimationData::class.java) {
    override fun bindView(data: ZLottieAnimationData, viewHolder: BaseCartItemViewHolder<ZLottieAnimationData>?) {
        val dataObj = (data as ZLottieAnimationData)
        val lottieVH = viewHolder
        super.bindView(dataObj, lottieVH)
        // If the inflated layout has no view with id lottie_view, binding does nothing beyond the
        // base call.
        lottieVH?.itemView?.findViewById<LottieAnimationView?>(R.id.lottie_view)?.let { animationView ->
            dataObj.let { animationData ->
                if (animationData.loop)
                    animationView.repeatCount = LottieDrawable.INFINITE

                animationView.repeatMode = animationData.repeatMode

                // Sources are tried in this order and only the first non-null one is loaded.
                // cacheKey is passed only with the JSON string and reader sources. When every
                // source is null, no animation is loaded here.
                when {
                    animationData.rawRes != null -> animationView.setAnimation(animationData.rawRes)
                    animationData.assetName != null -> animationView.setAnimation(animationData.assetName)
                    animationData.jsonString != null -> animationView.setAnimationFromJson(animationData.jsonString, animationData.cacheKey)
                    animationData.reader != null -> animationView.setAnimation(animationData.reader, animationData.cacheKey)
                    animationData.url != null -> animationView.setAnimationFromUrl(animationData.url)
                    else -> {
                    }
                }

                if (animationData.autoPlay) {
                    animationView.playAnimation()
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseCartItemViewHolder<ZLottieAnimationData> =
        BaseCartItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.zpay_multicolor_text_header_layout, parent, false).apply {
                // layoutType 1 gives full width and wrapped height and ignores width and height.
                // Any other value uses width and height, with null meaning WRAP_CONTENT. Example:
                // layoutType 2, width 200, height null gives 200 by WRAP_CONTENT.
                layoutParams = if (layoutType == 1) {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                else ViewGroup.LayoutParams(width ?: ViewGroup.LayoutParams.WRAP_CONTENT, height?: ViewGroup.LayoutParams.WRAP_CONTENT)

            },
            null
        )
}
