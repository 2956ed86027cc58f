/*
 * Shows a centred vertical column with an image, a message and a refresh button, plus a progress
 * bar, all inflated from one layout. setData fills the three content views in turn and wires the
 * button to the RefreshListener stored by setInteraction. setProgressBarVisibility switches
 * between the loading state and the content state, showing one group and hiding the other.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ChatSDKNoContentView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(ctx, attrs, defStyle, defStyleRes) {

    interface RefreshListener {
        fun onRefresh()
    }
    private var interaction: RefreshListener? = null

    init {
        inflate(ctx, R.layout.no_content_view, this)
        this.gravity = Gravity.CENTER
        this.orientation = VERTICAL
    }

    private fun setCenterImage(imageRes: Int) {
        (findViewById<ZRoundedImageView>(R.id.center_image))?.setImageResource(imageRes)
    }
    /**
     * The ButtonData passed in is changed in place: type defaults to "text" and color to red 500,
     * each only when unset.
     */
    private fun setRefreshButton(data: ButtonData) {
        (findViewById<ZButton>(R.id.refresh_button))?.setButtonData(data.apply {
            type = type ?: "text"
            color = color ?: ColorData("red", "500")
        })
        // The listener is read at click time, so setInteraction may be called before or after
        // setData.
        findViewById<ZButton>(R.id.refresh_button).setOnClickListener {
            interaction?.onRefresh()
        }
    }

    fun setData(data: ChatSDKNoContentViewData?) {
        if (data == null) {
            return
        }

        setMessage(data.message)
        setCenterImage(data.centerImageRes)
        setRefreshButton(data.refreshButtonData)
    }

    fun setInteraction(interaction: RefreshListener) {
        this.interaction = interaction
    }

    /**
     * true shows only the progress bar; false hides it and shows the text, image and button, even
     * if setData never filled them.
     */
    fun setProgressBarVisibility(boolean: Boolean) {
        if (boolean) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.center_text_view).visibility = View.GONE
            findViewById<ZRoundedImageView>(R.id.center_image).visibility = View.GONE
            findViewById<ZButton>(R.id.refresh_button).visibility = View.GONE
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<ZTextView>(R.id.center_text_view).visibility = View.VISIBLE
            findViewById<ZRoundedImageView>(R.id.center_image).visibility = View.VISIBLE
            findViewById<ZButton>(R.id.refresh_button).visibility = View.VISIBLE
        }
    }

    fun setMessage(message: String) {
        (findViewById<ZTextView>(R.id.center_text_view))?.text = message
    }

}
