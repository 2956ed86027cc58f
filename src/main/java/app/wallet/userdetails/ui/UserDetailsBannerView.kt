/*
 * Shows a banner row made of an image, a title and a subtitle over a bordered background, all
 * filled from one banner data object. The init block inflates the layout into this
 * ConstraintLayout when the view is built. The child views are then looked up lazily the first
 * time they are used, and those lookups depend on that inflation. Both texts are forced to white.
 * The background and border colours fall back to white and transparent when the data gives none.
 */
package app.wallet.userdetails.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsBannerData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.core.content.ContextCompat

class UserDetailsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<EvlaVikUserDetailsBannerData> {

    private val rightImage: ZRoundedImageView by lazy { findViewById<ZRoundedImageView>(R.id.rightImage) }
    private val title: ZTextView by lazy { findViewById<ZTextView>(R.id.title) }
    private val subtitle: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle) }

    init {
        inflate(context, R.layout.wallet_user_details_banner, this)
        applyPadding(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
    }

    override fun setData(data: EvlaVikUserDetailsBannerData?) {
        // A null item returns here before any view is touched, so the row keeps whatever the
        // previous bind left in it.
        data ?: return

        rightImage.setImageDataOrHide(data.imageData, 1f)

        // Only the text content comes from the data. The colour is fixed to white for both the
        // title and the subtitle, whatever the data carries.
        title.setTextData(
            ZTextData.create(
                34,
                data.titleData,
                colorResId = R.color.sushi_white
            )
        )
        subtitle.setTextData(
            ZTextData.create(
                49,
                data.subtitleData,
                colorResId = R.color.sushi_white
            )
        )
        // When getColorFromData returns null, the fill falls back to white and the border to
        // transparent. The float argument is the base spacing converted to pixels, and the last
        // argument is the pico spacing in pixels.
        setBorderedBackground(
            getColorFromData(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            context.getPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
            getColorFromData(context, data.borderColor)
                ?: ContextCompat.getColor(context, android.R.color.transparent),
            context.getPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    companion object
}
