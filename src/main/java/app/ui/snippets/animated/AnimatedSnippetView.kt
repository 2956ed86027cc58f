/*
 * Builds a snippet view in code: one square frame stacks an animation view and an image view, with
 * a title and subtitle below. Each setData shows the animation when the data has an animation URL,
 * otherwise the still image, and then rewrites both texts.
 */
package app.ui.snippets.animated

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1

/**
 * An animation (or, without one, its still image) above a title and subtitle. The animation loops
 * while the snippet is shown.
 */
class AnimatedSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZAnimatedSnippetDataType1?> {

    private val animationView = ZLottieAnimationView(context)
    private val imageView = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        val size = resources.getDimensionPixelSize(R.dimen.size_133)
        addView(FrameLayout(context).apply {
            // Both media views share one square slot, size_133 on each side. The image is added
            // second and so sits on top, which is why each branch of setData sets the unused view
            // to GONE.
            addView(animationView, FrameLayout.LayoutParams(size, size))
            addView(imageView, FrameLayout.LayoutParams(size, size))
        })
        addView(title)
        addView(subtitle)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ZAnimatedSnippetDataType1?) {
        // Null data leaves the previous content on screen.
        data ?: return
        val animationUrl = data.animatedImage?.animationData?.url
        if (!animationUrl.isNullOrEmpty()) {
            imageView.visibility = GONE
            animationView.visibility = VISIBLE
            animationView.setAnimationFromUrl(animationUrl)
            // The animation loops without end and is started again each time data is bound.
            animationView.repeatCount = LottieDrawable.INFINITE
            animationView.playAnimation()
        } else {
            animationView.visibility = GONE
            // With no image URL either, both media views are gone, the frame measures empty, and
            // only the texts remain.
            imageView.visibility = if (data.animatedImage?.url.isNullOrEmpty()) GONE else VISIBLE
            imageView.loadZImageData(data.animatedImage)
        }
        title.setTextData(data.titleData)
        subtitle.setTextData(data.subTitleData)
    }
}
