/*
 * Builds tag chips inside a FlexboxLayout. The companion addTags clears the layout and asks a
 * factory's createTagView for each tag. It stops early under a one- or two-line limit and appends
 * a "+N" tag from createMoreTag for the tags left out. Tags are either inflated ZTag layouts
 * padded according to their color data, or ZImageTagView instances with fixed padding. The member
 * addTags and the shorter companion overloads all route to that companion method, the overloads
 * through defaultInstance. inflateTag instead returns a single tag and does not add it.
 */
package app.recycler.decor

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView

class TagViewFactory {

    /**
     * Uses the micro spacing dimen when spacing is wanted and the zero dimen otherwise; a null tag
     * is ignored.
     */
    fun setTagSpacing(tag: ZTag?, withSpacing: Boolean) {
        if (withSpacing) {
            tag?.applyMargins(null, R.dimen.sushi_spacing_micro)
        } else {
            tag?.applyMargins(null, R.dimen.dimen_0)
        }
    }

    /**
     * The overflow label is always a spaced text tag, never an image tag; for example, a count of
     * 3 gives "+3".
     */
    fun createMoreTag(tagsLayout: FlexboxLayout, inflater: LayoutInflater,
                             count: Int, @LayoutRes tagLayoutRes: Int): View {
        return createTagView(TagData(TextData("+$count"), null),
                tagsLayout, inflater, tagLayoutRes, true, false)
    }

    fun createTagView(tag: TagData, tagsLayout: FlexboxLayout,
                      inflater: LayoutInflater, @LayoutRes tagLayoutRes: Int, withSpacing: Boolean,
                      useImageTag: Boolean): View {
        val zTagData = ZTagData.create(tag,
                fillColor = R.color.sushi_red_400)
        // A tag counts as white only when it has color data whose type is "white"; like tags with
        // no color data, it gets zero padding below.
        val isWhiteTag = tag.tagColorData != null && tag.tagColorData?.type == "white"
        // Image tags are built from the raw TagData and get fixed micro horizontal and pico
        // vertical padding whatever their color data.
        return if (useImageTag) {
            (ZImageTagView(inflater.context)).apply {
                setImageTagDataWithPadding(tag)

                // Default set to micro / PICO
                val padding = context.getPixelOffset(R.dimen.sushi_spacing_micro)
                val paddingTopBottom = context.getPixelOffset(R.dimen.sushi_spacing_pico)
                setPadding(padding, paddingTopBottom, padding, paddingTopBottom)
            }
        } else {
            (inflater.inflate(tagLayoutRes, tagsLayout, false) as ZTag).apply {
                setZTagDataWithVisibility(zTagData)
                setTagSpacing(findViewById(R.id.tagView), withSpacing)

                if (tag.tagColorData == null || isWhiteTag) {
                    setPadding(0, 0, 0, 0)
                } else {
                    // Default set to micro / NANO
                    val padding = context.getPixelOffset(R.dimen.sushi_spacing_micro)
                    val paddingTopBottom = context.getPixelOffset(R.dimen.sushi_spacing_nano)
                    setPadding(padding, paddingTopBottom, padding, paddingTopBottom)
                }
            }
        }

    }

    /**
     * Returns null when the layout root is not a ZTag, and then no data, spacing or padding is
     * applied. Start and end padding are micro spacing unless noLeftSpacing or noRightSpacing sets
     * that side to zero.
     */
    fun inflateTag(@NonNull tag: TagData, tagsLayout: FlexboxLayout, inflater: LayoutInflater,
                      @LayoutRes tagLayoutRes: Int = R.layout.healthy_meal_tag, withSpacing: Boolean = true,
                      noLeftSpacing: Boolean = false, noRightSpacing: Boolean = false): View? {
        val tagView = inflater.inflate(tagLayoutRes, tagsLayout, false)
        val zTagView = (tagView as? ZTag)?.apply {
            setTagData(tag)
        }

        val view = zTagView?.findViewById<ZTag?>(R.id.tagView)
        setTagSpacing(view, withSpacing)
        val paddingLeft = if (noLeftSpacing) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        val paddingRight = if (noRightSpacing) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        view?.applyPadding(startSidePaddingResId = paddingLeft, endSidePaddingResId = paddingRight)
        return zTagView
    }

    /**
     * [Companion.addTags] with this factory, as rows that hold a factory call it; a [tagLayoutRes]
     * of 0 means the default tag layout.
     */
    fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, maxLines: Int, @LayoutRes tagLayoutRes: Int,
                withSpacing: Boolean, showMoreTag: Boolean = true, useImageTags: Boolean = false) =
        addTags(this, tagsLayout, tags, maxLines, if (tagLayoutRes != 0) tagLayoutRes else R.layout.healthy_meal_tag,
            withSpacing, showMoreTag, useImageTags)

    companion object {
        // Without showMoreTag every tag is added. With it, maxLines 2 keeps the first two tags and
        // maxLines 1 the first four, and a "+N" tag counts the rest; for example, 5 tags with
        // maxLines 2 show two tags and "+3". Any other maxLines adds all tags and no "+N" tag.
        fun addTags(@NonNull factory: TagViewFactory,
                    @NonNull tagsLayout: FlexboxLayout, @NonNull tags: List<TagData>,
                    maxLines: Int, @LayoutRes tagLayoutRes: Int = R.layout.healthy_meal_tag,
                    withSpacing: Boolean = true, showMoreTag: Boolean = true,
                    useImageTags: Boolean = false) {
            // Clearing first lets a recycled row be bound again without tags piling up.
            tagsLayout.removeAllViews()

            val inflater = LayoutInflater.from(tagsLayout.context)
            for ((index, tagData) in tags.withIndex()) {
                val tagView = factory.createTagView(tagData, tagsLayout, inflater, tagLayoutRes,
                        withSpacing, useImageTags)
                tagsLayout.addView(tagView)
                if (useImageTags) {
                    // Added margin from next item
                    tagView.applyMargins(endSidePaddingResId = R.dimen.sushi_spacing_mini)
                }

                // The break comes after the tag at index 1 or 3 is added, so two or four tags
                // stay.
                if (index == 1 && maxLines == 2 && showMoreTag) {
                    break
                } else if (index == 3 && maxLines == 1 && showMoreTag) {
                    break
                }
            }

            // A lone image tag with null or empty text gets size_3 top and bottom padding and
            // keeps its side padding.
            if (useImageTags && tags.size == 1 && tags[0].tagText?.text.isNullOrEmpty() &&
                    tagsLayout.childCount == 1) {
                tagsLayout.getChildAt(0)?.apply {
                    setPadding(paddingLeft, resources.getDimensionPixelSize(R.dimen.size_3),
                            paddingRight, resources.getDimensionPixelSize(R.dimen.size_3))
                }
            }

            // These checks mirror the breaks: 3 tags with maxLines 2 add "+1", while exactly 2
            // tags add nothing because none were cut.
            if (tags.size > 2 && maxLines == 2 && showMoreTag) {
                tagsLayout.addView(factory.createMoreTag(tagsLayout, inflater,
                        tags.size - 2, tagLayoutRes))
            }
            if (tags.size > 4 && maxLines == 1 && showMoreTag) {
                tagsLayout.addView(factory.createMoreTag(tagsLayout, inflater,
                        tags.size - 4, tagLayoutRes))
            }
        }

        // The shared factory used by the companion overloads that take no factory.
        val defaultInstance = TagViewFactory()

        /** [addTags] with the shared factory and the default tag layout. */
        fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, maxLines: Int) =
            addTags(defaultInstance, tagsLayout, tags, maxLines)

        /**
         * [addTags] with the shared factory, then sets every added tag's clickability and, with
         * [wrapContent], sizes each to its content. [loggingEnabled] is for callers that track tag
         * views; adding tags logs nothing itself.
         */
        fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, maxLines: Int,
                    isClickable: Boolean, loggingEnabled: Boolean, wrapContent: Boolean) {
            addTags(defaultInstance, tagsLayout, tags, maxLines)
            // This pass also reaches the "+N" tag, which is a child of the layout as well.
            for (i in 0 until tagsLayout.childCount) {
                val child = tagsLayout.getChildAt(i) ?: continue
                child.isClickable = isClickable
                if (wrapContent) {
                    child.layoutParams?.let {
                        it.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        // Assigning the params back makes the view request a new layout at its
                        // content size.
                        child.layoutParams = it
                    }
                }
            }
        }
    }
}
