package payments.zomato.paymentkit.upicollect.view

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The UPI collect page: the payment app's logo, a header, title and subtitle, and a message shown
 * only while it has text (unnamed/VpaVerificationViewObserver fills each view from its stream).
 */
class VPAVerificationActivity : AppCompatActivity() {
    @JvmField var logoImageView: ImageView? = null
    @JvmField var headerTextView: TextView? = null
    @JvmField var titleTextView: TextView? = null
    @JvmField var subtitleTextView: TextView? = null
    @JvmField var messageTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val logoSize = (64 * resources.displayMetrics.density).toInt()
        logoImageView = ImageView(this).also { page.addView(it, LinearLayout.LayoutParams(logoSize, logoSize)) }
        headerTextView = TextView(this).also { page.addView(it) }
        titleTextView = TextView(this).also { page.addView(it) }
        subtitleTextView = TextView(this).also { page.addView(it) }
        messageTextView = TextView(this).also { page.addView(it) }
        setContentView(page)
    }
}
