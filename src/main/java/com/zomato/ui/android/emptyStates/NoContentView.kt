package com.zomato.ui.android.emptyStates

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.R
import com.zomato.ui.android.nocontent.NoContentViewData
import userlogin.events.ClickListener

/**
 * The empty state a list screen shows in place of its content: a message that says whether the
 * device is offline or there is nothing to show, and an optional action button (e.g. retry).
 */
open class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView = android.widget.ImageView(context)
    private val messageView = TextView(context)
    private val actionButton = Button(context)

    /** NoContentViewData.TYPE_NO_INTERNET or NoContentViewData.TYPE_NO_CONTENT. */
    var noContentViewType: Int = NoContentViewData.TYPE_NO_CONTENT
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        messageView.gravity = Gravity.CENTER
        imageView.visibility = View.GONE
        addView(imageView)
        addView(messageView)
        actionButton.visibility = View.GONE
        addView(actionButton)
        setNoContentViewType(NoContentViewData.TYPE_NO_CONTENT)
    }

    /** Shows the offline message for TYPE_NO_INTERNET and the no-content message otherwise. */
    fun setNoContentViewType(type: Int) {
        noContentViewType = type
        messageView.setText(
            if (type == NoContentViewData.TYPE_NO_INTERNET) R.string.emptycases_no_internet
            else R.string.emptycases_no_content
        )
    }

    /** The button shows [text] and calls [listener] on tap; it is hidden when [text] is empty. */
    fun setNoContentViewAction(text: String?, listener: ClickListener?) {
        actionButton.text = text
        actionButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        actionButton.setOnClickListener { view -> listener?.onClick(view) }
    }

    /** A retry button that calls [listener] on tap. */
    fun setOnRefreshClickListener(listener: ClickListener?) {
        setNoContentViewAction(context.getString(R.string.retry), listener)
    }

    /** A retry button whose tap goes to [listener]. */
    fun setOnRefreshListener(listener: View.OnClickListener?) =
        setOnRefreshClickListener(if (listener == null) null else ClickListener { listener.onClick(it) })

    /** Back to the plain no-content state: no picture, the no-content message, no button. */
    fun resetState() {
        imageView.visibility = View.GONE
        setNoContentViewType(NoContentViewData.TYPE_NO_CONTENT)
        hideActionButton()
    }

    /** The state's picture (a drawable resource). */
    fun setImageDrawable(drawableRes: Int) {
        imageView.setImageResource(drawableRes)
        imageView.visibility = View.VISIBLE
    }

    fun setMessage(message: String?) {
        messageView.text = message
    }

    /** Shows [data]'s title as the message; without a title the no-content message stays. */
    fun setItem(data: app.ui.common.core.emptystates.NoContentItemData?) {
        val titleRes = data?.titleRes ?: 0
        if (titleRes != 0) messageView.setText(titleRes) else setNoContentViewType(NoContentViewData.TYPE_NO_CONTENT)
    }

    fun showActionButton(text: String?, listener: ClickListener?) = setNoContentViewAction(text, listener)

    fun setActionButton(text: String?, listener: ClickListener?) = setNoContentViewAction(text, listener)

    fun hideActionButton() {
        actionButton.visibility = View.GONE
    }

    companion object {
        /** Shows [view] when [show], else hides it (nothing without a view). */
        @JvmStatic
        fun updateVisibility(view: NoContentView?, show: Boolean) {
            view?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
