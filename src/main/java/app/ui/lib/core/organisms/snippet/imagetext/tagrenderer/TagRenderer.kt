package app.ui.lib.core.organisms.snippet.imagetext.tagrenderer

import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.R

/**
 * Fills a flexbox with one ZTag per tag (replacing what it held), spaced by the base spacing.
 * [DEFAULT_RENDERER] is the shared instance.
 */
class TagRenderer {

    /** Shows [tags] in [container]; [tagType] is the ZTag style each tag is drawn with. */
    fun render(container: FlexboxLayout, tags: List<TagData>, tagType: Int) {
        container.removeAllViews()
        val spacing = container.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        tags.forEach { tag ->
            val tagView = ZTag(container.context)
            tagView.setTagData(tag, tagType)
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, spacing, spacing, 0)
            container.addView(tagView, params)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_RENDERER = TagRenderer()
    }
}
