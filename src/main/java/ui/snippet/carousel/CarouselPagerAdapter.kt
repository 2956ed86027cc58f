/*
 * Supplies the pages of a ViewPager carousel from a list of CarouselItem entries, building each
 * page view on demand from the item's type string and adding it to the pager's container.
 * PagerAdapter drives the flow: getCount reports how many pages exist, instantiateItem builds and
 * attaches a page, and destroyItem detaches it. In infinite mode the pager is told there are many
 * pages, and instantiateItem maps each page position back into the data list with a modulo.
 * Constructor options set the image pages' corner radius and side margin and the type_19 corner
 * reset, and pass the gallery, toggle and video listeners on to the page views. The adapter also
 * answers SizeResolver queries for indicator shapes from the item data.
 */
package ui.snippet.carousel

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import app.snippet.callbacks.ToggleCallback
import app.recycler.decor.ToggleHelper
import ui.pager.indicator.shape.CustomTypeProvider
import ui.pager.indicator.shape.SizeResolver
import imagetext.type16.ImageTextSnippetType16View
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import app.ui.lib.sushi.organisms.snippets.views.type48.ImageTextSnippetType48View
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_19.view.*

class CarouselPagerAdapter(
    var data: List<CarouselItem>,
    val galleryListener: CarouselGalleryView.CarouselGalleryInteraction?,
    val videoListener: MediaSnippetType1VideoVM.PlaybackListener? = null,
    val showGradient: Boolean? = false,
    val isInfinite: Boolean = false,
    val cornerRadiusRes: Int = R.dimen.sushi_corner_radius_large,
    val sidePaddingRes: Int = R.dimen.sushi_spacing_page_side
) : PagerAdapter(), SizeResolver {

    // Holds the fixed page count that getCount reports in infinite mode.
    companion object {
        /**
         * The pager sees this many pages, and instantiateItem wraps them onto the real items. With
         * 4 items, pages 0 through 999 cycle through items 0, 1, 2, 3, 0, 1 and so on.
         */
        private const val INFINITE_LOOP_MAX_SIZE = 1000
    }

    // Returns an indicator type only when the item's data implements CustomTypeProvider, and null
    // otherwise.
    override fun getViewSizeForIndicatorState(position: Int): Int? {
        // The position indexes the data list as given, with no modulo. In infinite mode with 3
        // items, position 5 gives null from getOrNull, while instantiateItem would map page 5 to
        // item 2.
        return (data.getOrNull(position)?.data as? CustomTypeProvider)?.getCustomIndicatorType()
    }

    // Shorthand for the current list size; because data is a var, it follows any list that is
    // assigned later.
    val dataSize: Int
        get() = data.size

    // In infinite mode pages repeat, so a large count is reported once there are at least two items
    override fun getCount(): Int =
        if (isInfinite) {
            // A single item gets no looping, so the pager shows one page and cannot be swiped
            // through copies of it.
            if (dataSize >= 2)
                // A fixed count stands in for endless scrolling. Paging stops at page 999.
                INFINITE_LOOP_MAX_SIZE
            else
                dataSize
        } else {
            // In normal mode there is one page per item, and an empty list means no pages.
            dataSize
        }

    // instantiateItem returns the page view itself as the key object, so the view and the key are
    // compared directly.
    override fun isViewFromObject(view: View, `object`: Any): Boolean = (view == `object`)

    // Every page counts as changed, so notifyDataSetChanged makes the pager destroy and rebuild
    // all live pages. This is how a new data list shows up on screen.
    override fun getItemPosition(`object`: Any): Int {
        // Without this, PagerAdapter's default POSITION_UNCHANGED would keep the old views after
        // the data is replaced.
        return POSITION_NONE
    }

    // The key object is the page view, so removing it from the container undoes the addView done
    // in instantiateItem.
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The cast is a safe cast, so a non-View key is passed on as null.
        container.removeView(view as? View)
    }

    // Builds the page for one pager position, attaches it to the container, and returns it as the
    // key. Types the adapter does not know, or data that does not match the type, give an empty
    // View.
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // Folds infinite-mode positions back into the list. With 3 items, page 7 becomes 7 % 3 =
        // 1; in normal mode the position is already in range and is unchanged.
        val updatedPosition = position % (dataSize)
        val item = data[updatedPosition]
        val type = item.type
        // The branches dispatch on the item's type string. Each one casts item.data to the class
        // that type expects.
        val itemView = when (type) {

            "type_48" -> {
                ((item.data) as? ImageTextSnippetDataType48)?.let { data ->
                    val imageTextSnippetType48View =
                        ImageTextSnippetType48View(container.context)
                    // The interaction gets the adapter, container, item and data, so view events
                    // can be tied back to this page's item.
                    imageTextSnippetType48View.interaction =
                        CarouselType48Interaction(
                            this,
                            container,
                            item,
                            data
                        )
                    // This branch uses fixed dimension resources, not the constructor's
                    // sidePaddingRes, so the side padding here does not follow that option.
                    val sidePadding =
                        container.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
                    val bottomPadding =
                        container.context.getPixelOffset(R.dimen.sushi_spacing_femto)
                    imageTextSnippetType48View.setPadding(sidePadding, bottomPadding, sidePadding, bottomPadding)
                    // Full width with wrap-content height lets the snippet's own content decide
                    // the page height.
                    imageTextSnippetType48View.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    imageTextSnippetType48View.setData(data)
                    // The view is attached inside let, so only the successfully cast case is added
                    // to the container.
                    container.addView(imageTextSnippetType48View)
                    imageTextSnippetType48View
                } ?: View(container.context)
            }

            "media_image_1" -> {

                // Walks down to the media payload; any null link in the chain leaves imageData
                // null below.
                val mediaData = ((item.data) as? MediaSnippetType1Data)?.mediaContent?.mediaData

                val imageData = mediaData as? ImageData
                // A rounded image view is placed inside a FrameLayout holder, so that its side
                // margins come from FrameLayout params.
                val imageView = ZRoundedImageView(container.context)

                // The radius and margin come from the constructor's resource IDs, turned into
                // pixels with getPixelOffset.
                val radius = container.context.getPixelOffset(cornerRadiusRes)
                val sidePadding =
                    container.context.getPixelOffset(sidePaddingRes)

                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                imageView.setCornerRadius(radius.toFloat())
                // Uses the payload's own aspect ratio when there is one, and falls back to 1.75
                // when imageData is null.
                imageView.setAspectRatio(imageData?.aspectRatio ?: 1.75f)
                lp.marginStart = sidePadding
                lp.marginEnd = sidePadding

                // ZImageData.create is called even when imageData is null, so missing media still
                // goes through the same loading call.
                imageView.loadZImageData(
                    ZImageData.create(
                        imageData
                    )
                )

                val frameLayoutHolder = FrameLayout(container.context)
                frameLayoutHolder.addView(imageView, lp)
                // The click listener is set on the holder, not the image, so taps on the margin
                // area also count.
                frameLayoutHolder.setOnClickListener(CarouselImageClickListener(this, item))
                container.addView(
                    frameLayoutHolder,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                frameLayoutHolder
            }

            "media_video_1" -> {

                // The same media path as the image branch, but the payload is read as network
                // video data here.
                val mediaData = ((item.data) as? MediaSnippetType1Data)?.mediaContent?.mediaData

                // The video data is filled from the network payload. A failed cast hands null to
                // setFrom.
                val videoData = MediaSnippetType1VideoData().apply {
                    setFrom(mediaData as? NetworkVideoData)
                }
                // The constructor's side padding resource is passed through, so video pages line
                // up with image pages.
                val mediaSnippetType1VideoView =
                    MediaSnippetType1VideoView(
                        container.context,
                        marginPageSideDimenRes = sidePaddingRes
                    )
                // The view model needs the view's player view and binding, so it can only be built
                // after the view exists.
                mediaSnippetType1VideoView.videoVM = MediaSnippetType1VideoVM(
                    mediaSnippetType1VideoView.playerView,
                    videoData,
                    mediaSnippetType1VideoView.binding,
                    videoListener
                ).also {
                    // The item is set before the view model is bound, so the layout sees populated
                    // data when it binds. videoListener may be null because it defaults to null.
                    it.setItem(videoData)
                    mediaSnippetType1VideoView.binding.viewModel = it
                }
                container.addView(
                    mediaSnippetType1VideoView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                mediaSnippetType1VideoView
            }

            "type_16" -> {
                // The interaction is passed to the view's constructor here, not assigned
                // afterwards as in the type_48 branch.
                val type16View = (item.data as? ImageTextSnippetDataType16)?.let { dataType16 ->
                    val type16View = ImageTextSnippetType16View(
                        container.context,
                        interaction = CarouselPageListener(
                            _adapter = this@CarouselPagerAdapter,
                            _container = container,
                            _item = item,
                            _data = dataType16
                        )
                    )
                    // Same fixed padding as type_48: page-side dimen on the left and right, femto
                    // dimen on the top and bottom.
                    val sidePadding =
                        container.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
                    val bottomPadding =
                        container.context.getPixelOffset(R.dimen.sushi_spacing_femto)
                    type16View.setPadding(sidePadding, bottomPadding, sidePadding, bottomPadding)
                    type16View.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    type16View.setData(dataType16)
                    type16View
                } ?: View(container.context)
                // Unlike type_48, the add happens outside let, so the fallback View is attached
                // too.
                container.addView(type16View)
                type16View
            }

            "type_19" -> {
                // A failed cast leaves this null. The layout is still inflated and added, but the
                // whole binding block below is skipped.
                val carouselDataListType19 = item.data as? ImageTextSnippetDataType19
                // Inflated with attachToRoot false so that the view can be configured first. It is
                // added to the container explicitly near the end of the branch.
                val layout =
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.layout_image_text_snippet_type_19, container, false)

                // These fields are read up front, outside apply, and the null checks below use
                // them.
                val title = carouselDataListType19?.titleData
                val subTitle = carouselDataListType19?.subtitleData
                val subTitle2 = carouselDataListType19?.subtitle2Data
                val subtitle3 = carouselDataListType19?.subtitle3Data
                val rightImageData = carouselDataListType19?.rightImageData
                val leftImageData = carouselDataListType19?.leftImageData
                val bottomTagData = carouselDataListType19?.bottomTagData
                val tagData = carouselDataListType19?.tagData
                val rightToggleButton = carouselDataListType19?.rightToggleButton

                // A tap anywhere on the inflated layout goes to the listener with this page's
                // item.
                layout.setOnClickListener(CarouselType19ClickListener(this@CarouselPagerAdapter, item))
                carouselDataListType19?.apply {
                    // When showGradient is true, the image corner radius is reset to the dimen_0
                    // resource. Null and false leave the layout's own radius.
                    if (showGradient == true) {
                        layout.image?.setCornerRadius(layout.image.context.resources.getDimension(R.dimen.dimen_0))
                    }
                    layout.image.setImageData(imageData)
                    layout.image.setAspectRatio(1.75f)
                    // View.setForeground on plain views needs API 23 (M), so older devices get no
                    // gradient overlay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The bottom gradient is shown only when the title or subtitle has
                        // non-empty text, and is cleared otherwise.
                        if ((title?.text.isNullOrEmpty().not()) ||
                            (subTitle?.text.isNullOrEmpty().not())
                        ) {
                            layout.image.setForeground(layout.image.context.getDrawable(R.drawable.gradient_bottom_rounded))
                        } else {
                            layout.image.setForeground(null)
                        }
                    }

                    // This checks only for null. Text objects that are present but empty still
                    // make the text column visible.
                    if (title == null && subTitle == null && subTitle2 == null && subtitle3 == null) {
                        layout.linearLayout.visibility = View.GONE
                    } else {
                        layout.linearLayout.visibility = View.VISIBLE
                        layout.title.bindTextData(ZTextData.create(
                                25,
                                title,
                                color = R.color.sushi_black
                            )
                        )
                        // The rating bar is shown and filled only when rating data exists;
                        // otherwise it is hidden, so the space is not kept.
                        ratingSnippetItemData?.let {
                            layout.ratingBar.visibility = View.VISIBLE
                            layout.ratingBar.setRatingData(it)
                        } ?: run {
                            layout.ratingBar.visibility = View.GONE
                        }
                        layout.subtitle1.bindTextData(ZTextData.create(
                                22,
                                subTitle,
                                color = R.color.sushi_grey_800
                            )
                        )
                        layout.subtitle2.bindTextData(ZTextData.create(
                                12,
                                subTitle2,
                                color = R.color.sushi_grey_300
                            )
                        )
                        layout.subtitle3.bindTextData(ZTextData.create(
                                11,
                                subtitle3,
                                color = R.color.sushi_grey_300
                            )
                        )

                    }

                    // The tag shows only when it has non-empty text. It is then shifted left by
                    // the mini spacing, and the else branch resets the shift to 0.
                    if (tagData != null && !tagData?.tagText?.text.isNullOrEmpty()) {
                        layout.image_tag.translationX =
                            -layout.image_tag.context.resources.getDimensionPixelSize(
                                R.dimen.sushi_spacing_mini
                            ).toFloat()
                        layout.image_tag?.visibility = View.VISIBLE
                        layout.image_tag_text?.run {
                            // The tag text is set as a plain string, so any color or style in
                            // tagText is not applied here.
                            setText(tagData?.tagText?.text ?: "")
                        }
                    } else {
                        layout.image_tag.translationX = 0f
                        layout.image_tag?.visibility = View.GONE
                    }

                    // This runs after the text-tag block and may set image_tag visibility again.
                    // Without a left image, a shown text tag stays visible. A left image hides the tag
                    // text and the triangle, leaving only the image inside image_tag.
                    if (!leftImageData?.url.isNullOrEmpty()) {
                        layout.image_tag.visibility = View.VISIBLE
                        layout.image_tag_text.visibility = View.GONE
                        layout.tag_triangle_view.visibility = View.GONE
                        layout.leftImage?.run {
                            visibility = View.VISIBLE
                            setImageData(leftImageData)
                        } ?: run {
                            layout.image_tag.visibility = View.GONE
                            layout.leftImage?.visibility = View.GONE
                        }
                    } else {
                        layout.leftImage?.visibility = View.GONE
                    }
                    // The right image is shown only when its URL is non-empty. A null payload or
                    // an empty URL hides it.
                    if (!rightImageData?.url.isNullOrEmpty()) {
                        layout.rightImage.visibility = View.VISIBLE
                        layout.rightImage.setImageData(rightImageData)
                    } else {
                        layout.rightImage.visibility = View.GONE
                    }

                    // The bottom tag needs both tag data and non-empty text, or it is hidden.
                    if (bottomTagData != null && !bottomTagData?.tagText?.text.isNullOrEmpty()) {
                        layout.bottomTag.visibility = View.VISIBLE
                        // The background color falls back to white when the data gives no color.
                        val tagColor = layout.bottomTag.context.getColorFromData(
                            bottomTagData.tagColorData
                        ) ?: ContextCompat.getColor(
                            layout.bottomTag.context,
                            R.color.sushi_white
                        )

                        // Sets the background to 65 percent opacity: 255 * 0.65 = 165.75, which
                        // toInt truncates to an alpha of 165.
                        val alphaTagColor = ColorUtils.setAlphaComponent(tagColor, (255 * 0.65).toInt())
                        // The text color falls back to black when the tag text has no color.
                        val tagTextColor = layout.bottomTag.context.getColorFromData(
                            bottomTagData.tagText?.color
                        ) ?: ContextCompat.getColor(
                            layout.bottomTag.context,
                            R.color.sushi_black
                        )

                        layout.bottomTag?.run {
                            setZTagData(ZTagData.create(bottomTagData))
                            setTagColor(alphaTagColor)
                            setTextColor(tagTextColor)
                        } ?: run {
                            layout.bottomTag.visibility = View.GONE
                        }

                    } else {
                        layout.bottomTag.visibility = View.GONE
                    }
                    // The gallery listener is passed as a toggle callback only when it implements
                    // ToggleCallback, and as null otherwise.
                    ToggleHelper.setupToggle(
                        layout.rightAction,
                        rightToggleButton,
                        (galleryListener as? ToggleCallback)
                    )
                }
                // This is the explicit attach that the inflate call above put off.
                container.addView(layout)
                layout
            }

            "type_37" -> {
                // Like type_48, the view is attached inside let, so a failed cast gives an empty
                // View that is not added to the container.
                val imageTextSnippetType37View = (item.data as? ImageTextSnippetDataType37)
                    ?.let { data ->
                        val view = ImageTextSnippetType37View(container.context)
                            .apply {
                                // The video interaction gets the adapter, container, data and
                                // item, in a different argument order from the other interaction
                                // classes.
                                listener = CarouselVideoInteraction(
                                    this@CarouselPagerAdapter,
                                    container,
                                    data,
                                    item
                                )
                            }
                        // These are resource IDs, not pixels. LayoutConfigData receives the dimen
                        // IDs, unlike the getPixelOffset values in type_16 and type_48.
                        val sidePadding = R.dimen.sushi_spacing_page_side
                        val bottomPadding = R.dimen.sushi_spacing_femto
                        // This assigns to the item's own data object, so the layout config stays
                        // on the shared list entry and is rewritten each time the page is
                        // instantiated.
                        data.layoutConfig = LayoutConfigData().apply {
                            paddingStart = sidePadding
                            paddingTop = bottomPadding
                            paddingEnd = sidePadding
                            paddingBottom = bottomPadding
                        }
                        view.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // setData runs after layoutConfig is assigned, so the view reads the
                        // padding config together with the rest of the data.
                        view.setData(data)
                        container.addView(view)
                        view
                    } ?: View(container.context)

                imageTextSnippetType37View
            }

            else -> View(container.context)
        }

        // The tag uses the data index, not the pager position. In infinite mode with 3 items,
        // pages 1 and 4 both get "carousal1", so lookups by tag match more than one view.
        itemView.tag = "carousal$updatedPosition"
        return itemView
    }

}
