package app.core.library.ordering.feed.ui.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The feed's snippet renderers for the feed snippet types whose data in this build carries no
 * fields (feed_snippet_type_3, _4, _5 tags, _6 text, _7 photos, _10 buttons), and the post page's
 * person cards (feed_snippet_type_1): each row takes its place in the list and shows nothing. The
 * listener is the page's interactions.
 */
abstract class FeedSnippetRowRenderer(type: Class<out UniversalRvData>, val listener: Any?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(type) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }) {}
}

class SnippetType1Renderer(listener: Any?) : FeedSnippetRowRenderer(FeedSnippetType1Data::class.java, listener)

class SnippetType2Renderer(listener: Any?) : FeedSnippetRowRenderer(TruncatedTextSnippetData::class.java, listener)

class SnippetType3Renderer(listener: Any?) : FeedSnippetRowRenderer(FeedSnippetType3Data::class.java, listener)

class SnippetType4Renderer(listener: Any?) : FeedSnippetRowRenderer(FeedSnippetType4Data::class.java, listener)

class SnippetType5Renderer(listener: Any?) : FeedSnippetRowRenderer(HorizontalTagsSnippetData::class.java, listener)

class SnippetType10Renderer(listener: Any?) : FeedSnippetRowRenderer(HorizontalButtonsSnippetData::class.java, listener)

class BaseCartItemViewHolder(listener: Any?) : FeedSnippetRowRenderer(ImageCollageSnippetData::class.java, listener)
