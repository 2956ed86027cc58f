/*
 * Shows attachment icons in a three-column grid inside a white, padded frame and passes icon taps
 * on to one listener. The adapter's delegate is given this container as its
 * AttachmentIconListener, so a tap reaches onIconClicked here and is forwarded to whatever
 * InteractionListener setInteraction last stored. Callers fill the grid through the public
 * adapter.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import chat.adapter.delegate.AttachmentIconDelegate
import chat.attachment.view.AttachmentIconView.AttachmentIconListener

class AttachmentContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), AttachmentIconListener {
    interface InteractionListener {
        fun onIconClicked(icon: AttachmentIcon)
    }

    private val recyclerView = ZTouchInterceptRecyclerView(ctx)
    private val spanCount = 3
    /**
     * Stays null until setInteraction is called, and taps before that are dropped by the safe call
     * in onIconClicked.
     */
    var interaction: InteractionListener? = null
        private set

    val adapter = UniversalAdapter(
        mutableListOf(
            AttachmentIconDelegate(this),
        )
    )

    init {
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.sushi_white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPaddingFromConfig(
            this,
            LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingEnd = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_extra
            )
        )

        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The list gets its own padding on top of the frame's, so the two insets add up around the
        // icons.
        setPaddingFromConfig(
            recyclerView,
            LayoutConfigData(
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra
            )
        )
        // With spanCount 3, seven icons fill three rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter

        addView(recyclerView)
    }

    override fun onIconClicked(icon: AttachmentIcon) {
        interaction?.onIconClicked(icon)
    }

    fun setInteraction(interaction: InteractionListener) {
        this.interaction = interaction
    }
}
