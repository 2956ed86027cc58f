package com.zomato.ui.android.utils.fonts

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.resources3.ResourceUtils
import com.zomato.ui.android.R
import java.util.Hashtable

/**
 * The UI kit's typefaces: the text weights of the app font and the two icon fonts, each loaded
 * once from res/font and cached. A font that can't be loaded reads as the default typeface.
 */
object FontWrapper {

    enum class Fonts {
        Bold,
        Semibold,
        Regular,
        Thin,
        IconFont,
        WasabiIcon
    }

    private val typefaceCache = Hashtable<Fonts, Typeface>()

    @JvmStatic
    fun getTypeface(font: Fonts): Typeface {
        synchronized(typefaceCache) {
            typefaceCache[font]?.let { return it }
            val resourceId = when (font) {
                Fonts.Bold -> R.font.okra_bold
                Fonts.Semibold -> R.font.okra_semibold
                Fonts.Regular -> R.font.okra_regular
                Fonts.Thin -> R.font.okra_thin
                Fonts.IconFont -> R.font.zombats_android
                Fonts.WasabiIcon -> R.font.wasabi
            }
            val typeface = try {
                ResourcesCompat.getFont(ResourceUtils.appContext!!, resourceId)
            } catch (t: Throwable) {
                null
            } ?: return Typeface.DEFAULT
            typefaceCache[font] = typeface
            return typeface
        }
    }
}
