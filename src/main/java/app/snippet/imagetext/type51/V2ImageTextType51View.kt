/*
 * A CardView event card built from a data-binding layout. It gives itself a rounded white
 * background with a thin grey stroke. setData fills two parallel sets of views from
 * V2ImageTextSnippetDataType51, each with an image, a title, a subtitle and tags: the main set
 * from the item itself and a second set from its dummyData. A tap sends the stored item's
 * clickAction to the optional ActionListener. Unlike the other snippet views, setData updates
 * every binding even for null data, passing null fields into the create helpers.
 */
package app.snippet.imagetext.type51

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import app.recycler.decor.TagViewFactory
import app.ui.bindings.AbstractEventTagsBinding
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createRoundedStrokeDrawable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51

class V2ImageTextType51View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val actionListener: ActionListener? = null
) : CardView(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType51?> {

  var currentData: V2ImageTextSnippetDataType51? = null
  /**
   * Inflating with attachToRoot set to true adds the layout as a child of this card while the
   * property is set, before init runs.
   */
  private val binding: AbstractEventTagsBinding =
      DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_v2_image_text_snippet_type_51, this, true)

  init {
    val res = context.resources
    // The card radius and the background drawable's cornerRadius below both use
    // sushi_spacing_base, so their corners line up.
    this.radius = res.getDimension(R.dimen.sushi_spacing_base)
    setOnClickListener {
      if (actionListener != null) {
        // Reads currentData when the tap happens, so a card with no data sends null.
        actionListener.onActionItemClick(currentData?.clickAction)
      }
    }
    // The rounded stroke goes on the inflated root view, not on the card itself.
    binding.root.background =
        createRoundedStrokeDrawable(
            fillColor = res.getColor(R.color.sushi_white),
            cornerRadius = res.getDimension(R.dimen.sushi_spacing_base),
            strokeColor = res.getColor(R.color.sushi_grey_300),
            strokeWidth = res.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
  }

  override fun setData(data: V2ImageTextSnippetDataType51?) {
    // Holds the TagViewFactory object, which fills both tag containers below.
    val tagsFactory = TagViewFactory
    currentData = data
    binding.eventImage.loadZImageData(ZImageData.create(data?.imageData))
    binding.titleText.setMarkdownOrTextData(ZTextData.create(34, data?.titleData))
    binding.subtitleText.setMarkdownOrTextData(ZTextData.create(23, data?.subtitleData, color = R.color.sushi_grey_500))
    binding.iconText.setIconData(ZIconData.create(data?.prefixIcon))
    val tags = data?.tags
    // isNullOrEmpty also proves tags is not null inside this branch. filterNotNull then drops null
    // entries before they reach addTags.
    if (!tags.isNullOrEmpty()) {
      binding.tagsContainer.visibility = View.VISIBLE
      tagsFactory.addTags(binding.tagsContainer, tags.filterNotNull(), 2)
    } else {
      // A null or empty tag list hides the whole container.
      binding.tagsContainer.visibility = View.GONE
    }

    // dummy data
    binding.dummyEventImage.loadZImageData(ZImageData.create(data?.dummyData?.imageData))
    // The dummy title and subtitle use the same text types, 34 and 23, and the same subtitle
    // colour as the main set.
    binding.dummyTitleText.setMarkdownOrTextData(ZTextData.create(34, data?.dummyData?.titleData))
    binding.dummySubtitleText.setMarkdownOrTextData(ZTextData.create(23, data?.dummyData?.subtitleData, color = R.color.sushi_grey_500))
    binding.iconText.setIconData(ZIconData.create(data?.prefixIcon))
    val dummyTags = data?.dummyData?.tags
    // The dummy tags follow the same rule: they are shown only when the list exists and is not
    // empty.
    if (!dummyTags.isNullOrEmpty()) {
      binding.dummyTagsContainer.visibility = View.VISIBLE
      tagsFactory.addTags(binding.dummyTagsContainer, dummyTags.filterNotNull(), 2)
    } else {
      binding.dummyTagsContainer.visibility = View.GONE
    }

  }

}
