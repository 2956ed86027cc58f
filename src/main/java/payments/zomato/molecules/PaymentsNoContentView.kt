/*
 * Shows either a loading spinner or a generic error with a retry button. init inflates the layout
 * and picks the starting state from the paymentsNoContentState XML attribute; callers later switch
 * with showLoadingState or setErrorState and attach retry handling via setRetryListener.
 */
package payments.zomato.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so each lookup runs on first use, after init has inflated the layout; property
     * initializers run before init, when these IDs don't exist in the view yet.
     */
    private val pageLoader: ProgressBar by lazy {
        findViewById(R.id.loading_progressbar)
    }
    private val errorImage: ImageView by lazy {
        findViewById(R.id.error_image)
    }
    private val errorText: PaymentsTextView by lazy {
        findViewById(R.id.error_text)
    }
    private val retryButton: PaymentsButton by lazy {
        findViewById(R.id.retry_button)
    }
    private val errorGroup: Group by lazy {
        findViewById(R.id.error_group)
    }

    init {
        inflate(context, R.layout.payments_no_content_view, this)
        // Being clickable makes this view consume touches, so taps don't fall through to views
        // behind it.
        isClickable = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentsNoContentView)
        // A missing attribute means loading; any value other than 1 or 2 matches neither branch
        // and leaves the layout's own visibilities.
        val state =
            typedArray.getInt(R.styleable.PaymentsNoContentView_paymentsNoContentState, STATE_LOADING)
        when (state) {
            STATE_LOADING -> showLoadingState()
            STATE_ERROR -> setErrorState(context)
        }
        typedArray.recycle()
    }

    fun setRetryListener(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    fun showLoadingState() {
        errorGroup.visibility = View.GONE
        pageLoader.visibility = View.VISIBLE
    }

    /**
     * Hides the spinner, shows the error group, and fills the image, message and button label from
     * fixed resources.
     */
    fun setErrorState(context: Context) {
        pageLoader.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        errorImage.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.payments_something_went_wrong_symbol,
                context.theme
            )
        )
        errorText.setText(R.string.payments_generic_error_message)
        retryButton.setText(R.string.payments_try_again)
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_ERROR = 2
    }
}
