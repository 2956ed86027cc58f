package com.zomato.ui.lib.organisms.snippets.imagetext.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/**
 * A horizontal rail of video snippets: its videos play in an inner video list (id recyclerView)
 * and stop when the rail is paused.
 */
class ZHorizontalVideoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: Container = Container(context).apply {
        id = R.id.recyclerView
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Pauses the rail's videos. */
    fun onPause() {
        recyclerView.pausePlayers()
    }
}
