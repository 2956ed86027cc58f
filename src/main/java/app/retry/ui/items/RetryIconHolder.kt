package app.retry.ui.items

import android.app.Application
import app.ui.iconfont.IconFontLoader
import payments.zomato.paymentkit.R

/**
 * Resolves the chevron icon string once, at construction, from application resources.
 */
class RetryIconHolder(val application: Application, val sourceName: String?) {
    val iconFontLoader = IconFontLoader()
    val chevronIcon = application.resources.getString(R.string.payments_icon_font_chevron_right_large)
}
