/*
 * Draws a cart banner card from EvlaVikCartBannerData: a title, a subtitle, a right-hand button,
 * an optional image and a rounded background. The layout is inflated once, at construction.
 * setData stores the data and binds the views. A tap on the right button hands the most recently
 * stored data to the BannerInteraction, which can be passed to the constructor or assigned later.
 */
package app.wallet.cart.ui2

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setTextData

class WalletCartBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: BannerInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<EvlaVikCartBannerData> {

    private val imageScale = 1f
    /**
     * This is stored even when null, so a click reports exactly what setData last received.
     */
    private var bannerData: EvlaVikCartBannerData? = null

    init {
        // Banner layout resource
        inflate(context, 2131560210, this)
        clipChildren = false
        // interaction is read at click time, so assigning it after construction still takes
        // effect.
        findViewById<ZButton>(R.id.right_button).setOnClickListener {
            this.interaction?.onBannerButtonClick(bannerData)
        }
        // Same dimension resource for all four sides
        setPaddingFromResources(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
    }

    override fun setData(data: EvlaVikCartBannerData?) {
        bannerData = data
        // Null data only clears the stored banner. The texts, button, image and background bound
        // earlier stay on screen.
        if (data == null) return
        findViewById<ZTextView>(R.id.title).setTextData(ZTextData.Companion.create(13, data.titleData))
        findViewById<ZTextView>(R.id.subtitle).setTextData(ZTextData.Companion.create(13, data.subtitleData))
        findViewById<ZButton>(R.id.right_button).setButtonData(data.rightButtonData)
        findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHide(data.imageData, imageScale)
        // Falls back to sushi_white when bgColor is missing or cannot be turned into a colour.
        val bgColor = context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        // The stroke colour is transparent, so the border takes width but does not show.
        setShapeBackground(
            color = bgColor,
            cornerRadius = context.getPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
            strokeColor = ContextCompat.getColor(context, android.R.color.transparent),
            strokeWidth = context.getPixelOffset(R.dimen.dimen_point_five)
        )
    }
}
