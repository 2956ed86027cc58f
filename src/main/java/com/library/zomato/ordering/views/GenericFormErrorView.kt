/*
 * A frame layout that shows an error overlay: it inflates a fixed layout, keeps references to its
 * image, title, subtitle and button, and fills them from an ErrorType1Data in bind. bind first
 * reports the error view to the tracker if one is available, then sets the image and texts. It
 * then sets the button up in one of three ways: hidden when there is no button data, disabled when
 * the button has no click action, and otherwise wired to a ButtonClickListener. That listener
 * passes the action to the caller's callback and records the click.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.json.holder.JsonHolder
import app.ui.utils.trackButtonClick
import app.ui.utils.trackErrorView
import app.ui.views.ActionItemCallback
import com.library.zomato.ordering.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.lib.R as UiLibR

class GenericFormErrorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var imageview: ZImageView? = null
    var titleText: ZTextView? = null
    var subTitle: ZTextView? = null
    var button: ZButton? = null

    /**
     * Passes -1 as defStyleAttr, not the primary constructor's default of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context) : this(context, null)

    /**
     * Inflating with attachToRoot true returns this view itself, so each findViewById searches the
     * inflated children. An id missing from the layout leaves its field null.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_generic_error_overlay, this, true)

        imageview = view.findViewById(R.id.image)
        titleText = view.findViewById(R.id.title)
        subTitle = view.findViewById(R.id.subtitle)
        button = view.findViewById(R.id.button)


    }

    fun bind(errorType1Data: ErrorType1Data, itemCallback: ActionItemCallback?) {
        JsonHolder.helper?.getTracker()?.let { tracker ->
            tracker.trackErrorView(errorType1Data)
        }
        imageview.setImageData(errorType1Data.imageData)
        // Title and subtitle are set only when their data is present. Otherwise those views keep
        // the text from the layout or from an earlier bind.
        errorType1Data.titleData?.let { titleText?.setMarkdownOrTextData(ZTextData.create(17,data = it, colorResId = UiLibR.color.sushi_grey_900)) }
        if (errorType1Data.subtitleData != null) {
            subTitle.setMarkdownOrTextData(ZTextData.create(14,data = errorType1Data.subtitleData, colorResId = UiLibR.color.sushi_grey_800))
        }
        // A button with data but no click action stays visible and is made unclickable and
        // disabled.
        errorType1Data.button?.let { buttonData ->
            button?.setButtonData(buttonData, AtomicLibR.dimen.dimen_0)
            buttonData.clickAction?.let { itemData ->
                button?.setOnClickListener(
                    ButtonClickListener(
                        itemData,
                        buttonData,
                        this,
                        itemCallback
                    )
                )
            } ?: run {
                button?.isClickable = false
                button?.isEnabled = false
            }
        } ?: run {
            // With no button data, the button is removed from layout entirely.
            button?.visibility = View.GONE
        }
    }

    class ButtonClickListener(
        private val clickAction: ActionItemData,
        private val buttonData: ButtonData,
        view: GenericFormErrorView,
        private val callback: ActionItemCallback?
    ) : View.OnClickListener {
        /**
         * The callback runs before tracking, and the click is still tracked when the callback is
         * null.
         */
        override fun onClick(v: View?) {
            callback?.onActionItemSelected(clickAction)
            JsonHolder.helper?.getTracker()?.let { tracker ->
                tracker.trackButtonClick(buttonData)
            }
        }
    }
}
