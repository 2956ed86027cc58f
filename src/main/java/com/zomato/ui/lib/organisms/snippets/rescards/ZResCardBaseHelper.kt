/*
 * Binds a restaurant card's data onto its view tree: text rows, images, tags, action buttons, a
 * bookmark-style toggle, a whole-card click and a swappable bottom section. ZResCardBaseHelper
 * owns a BaseViewHolder that looks up every optional child view once. setData then walks the data,
 * tests which optional data interfaces it implements, and shows, fills or hides the matching view.
 * Every view field is nullable, so a layout lacking some ids still binds and just skips those
 * steps. The holder keeps the bound data and callback between calls, so setActionListener must run
 * before setData for the click listener and toggle to see the callback; the bottom section is
 * handed to a lazily chosen view-switcher holder at the end of each bind.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.extendOutlineLeft
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextSizeForButtonDimension
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getSizeFromName
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setAlphaExcluding
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.zimageloader.ZImageLoader
import core.ui.helpers.extensions.addVerticalSubtitlesInLayout
import app.auth.social.ListUtils.appendVerticalSubtitles
import app.auth.social.ListUtils
import core.ui.helpers.extensions.getTextBounds
import core.ui.helpers.extensions.getTextWithIcon
import core.ui.helpers.extensions.parseText
import app.ui.tracking.events.trackClick
import app.ui.lifecycle.LifecycleAware
import ui.toggle.TogglePayload
import app.ui.snippets.RatingSizeData
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.tippill.AnimationEventListener as CardSnippetData
import app.resources2.ResourceHelper
import app.snippet.callbacks.BaseCallback
import app.snippet.callbacks.RestaurantClickCallback
import app.snippet.callbacks.ToggleCallback
import com.zomato.ui.lib.data.interfaces.ActionButtonsData
import app.ui.kit.lib.snippets.data.interfaces.BottomRightTagData
import f.b.a.a.a.a.c.BottomSubtitleData
import app.ui.kit.lib.snippets.data.interfaces.BottomTagsData
import core.ui.kit.snippets.organisms.cards.rescard.FirstActionButtonClickListener
import f.b.a.a.a.a.c.HorizontalSubtitlesData
import app.ui.kit.lib.organisms.snippets.interfaces.MultiTagContainerData
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import app.ui.kit.components.blocks.helpers.data.RightInfoTitleData
import core.ui.kit.snippets.organisms.cards.rescard.SecondActionButtonClickListener
import app.ui.kit.lib.snippets.data.interfaces.SeparatorColorData
import app.ui.kit.lib.snippets.data.interfaces.SeparatorColorData as SeparatorData
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import app.ui.kit.lib.snippets.data.interfaces.TextStripContainerData
import app.ui.kit.lib.snippets.data.interfaces.TopLeftTagData
import com.zomato.ui.lib.data.interfaces.TopTagTextData
import app.ui.kit.lib.snippets.data.interfaces.TopTagsData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import core.ui.kit.snippets.organisms.cards.rescard.bottom.BottomContainerViewHolder
import core.ui.kit.snippets.organisms.cards.rescard.bottom.CircularViewSwitcherVHImpl
import app.recycler.decor.ToggleHelper
import kotlin.math.round

/**
 * Wraps one card's root view, building the holder eagerly and the bottom-section holder on first
 * use. The same views are bound again for new data, so each setData step pairs a VISIBLE branch
 * with an explicit GONE branch to undo what the previous data set.
 */
open class ZResCardBaseHelper(view: View) {
    /**
     * Looks up each child by id at construction; findViewById gives null where the layout has no
     * such id, and every binding step below checks for that. It also carries per-bind state that
     * listeners read after binding.
     */
    open class BaseViewHolder(val rootView: View) {
        val infoTitle: ZTextView? = rootView.findViewById(R.id.info_title)
        val container: ConstraintLayout? = rootView.findViewById(R.id.container)
        val featureIconBottom: ZCircularImageView? = rootView.findViewById(R.id.featureIconBottom)
        val title: ZTextView? = rootView.findViewById(R.id.title)
        val subtitle: ZTextView? = rootView.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = rootView.findViewById(R.id.subtitle2)
        val horizontalSubtitles: ZTextView? = rootView.findViewById(R.id.horizontal_subtitles)
        val verticalSubtitilesLL: LinearLayout? = rootView.findViewById(R.id.verticalSubtitlesLL)
        val verticalSubtitle: ZTextView? = rootView.findViewById(R.id.vertical_subtitle)
        val bottomSubtitle: ZTextView? = rootView.findViewById(R.id.bottom_subtitle)
        val rightInfoTitle: ZTextView? = rootView.findViewById(R.id.right_info_title)
        val image: ImageView? = rootView.findViewById(R.id.image)
        val imageContainer: FrameLayout? = rootView.findViewById(R.id.imageContainer)
        val imageTagText: ZTextView? = rootView.findViewById(R.id.image_tag_text)
        val imageTag: View? = rootView.findViewById(R.id.image_tag)
        val actionButton1: ZButton? = rootView.findViewById(R.id.action_button_1)
        val actionButton2: ZButton? = rootView.findViewById(R.id.action_button_2)
        val adTag: ZTag? = rootView.findViewById(R.id.adTag)
        val rightAction: ZButton? = rootView.findViewById(R.id.rightAction)
        val rightActionContainer: View? = rootView.findViewById(R.id.rightActionContainer)
        val lottieAnimationView: LottieAnimationView? = rootView.findViewById(R.id.lottieAnimationView)
        val ratingSnippet: RatingSnippetItem? = rootView.findViewById(R.id.ratingSnippet)
        val topRightTag: ZTag? = rootView.findViewById(R.id.top_right_tag)
        val topLeftTag: ZTag? = rootView.findViewById(R.id.top_left_tag)
        val bottomRightTag: ZImageTagView? = rootView.findViewById(R.id.bottom_right_tag)
        val bottomTagsView: FlexboxLayout? = rootView.findViewById(R.id.bottom_tags_view)
        val topTagsView: FlexboxLayout? = rootView.findViewById(R.id.top_tags_view)
        val multiTagView: ZMultiTagView? = rootView.findViewById(R.id.multitag_view)
        val separator2: View? = rootView.findViewById(R.id.separator2)
        val separator1: View? = rootView.findViewById(R.id.separator1)
        val textStripLayout: View? = rootView.findViewById(R.id.textStripLayout)
        val textStrip: ZTextView? = rootView.findViewById(R.id.textStrip)
        val topTag1: ZTag? = rootView.findViewById(R.id.top_tag1)
        val topTag2: ZTag? = rootView.findViewById(R.id.top_tag2)

        /**
         * Reused builder for the single-TextView vertical subtitles. setData clears it at the
         * start of each bind because appendVerticalSubtitles adds to it; without the clear, a
         * rebound card would also show the previous card's lines.
         */
        val verticalSubtitleBuilder: SpannableStringBuilder = SpannableStringBuilder()
        /**
         * The data from the latest setData call, or null. It is assigned before click, button and
         * tag binding because the click listener, setTags and updateToggleSelection read it from
         * here rather than from an argument.
         */
        var resCardData: ZResCardBaseData? = null
        /**
         * Set by setActionListener to a RestaurantClickCallback or null. setData also offers it to
         * the toggle as a ToggleCallback, which succeeds only when the same object implements
         * both.
         */
        var interaction: BaseCallback? = null

        /**
         * Clears the listener and clickability whenever interaction is not a
         * RestaurantClickCallback, null included. Otherwise the listener reads interaction and
         * resCardData at click time, not bind time, so it reports the currently bound card
         * together with the action item captured here.
         */
        fun setClickListener(data: ActionItemData?) {
            val callback = interaction

            if (callback !is RestaurantClickCallback) {
                rootView.setOnClickListener(null)
                rootView.isClickable = false
                return
            }

            rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (interaction!! as RestaurantClickCallback).onRestaurantClick(resCardData, null, data)
                    // Tracking runs after the callback. It is skipped when the bridge or its
                    // tracker is null, and data that does not implement TrackingProvider reaches
                    // trackClick as null.
                    ResourceHelper.bridge?.getTracker()?.let {
                        it.trackClick(resCardData as? TrackingProvider)
                    }

                    // Only V2RestaurantCardDataType3 cards are touched. A tap turns off carousel
                    // auto-scroll and the scrolling flag on the data object itself, so they stay
                    // off when that data is bound again.
                    var carouselData : ZCarouselGalleryRvData? = null
                    val restaurantCardData = resCardData as? V2RestaurantCardDataType3
                    restaurantCardData?.let { carouselData = it.carouselData }
                    carouselData?.shouldAutoScroll = false
                    restaurantCardData?.enableScrolling = false
                }
            })

            // Must come after setOnClickListener, which on Android marks the view clickable; this
            // line then overrides that. Since callback is already known non-null here, the card
            // ends up clickable only when the bound data carries a clickAction.
            val clickable: Boolean = (callback != null && resCardData?.clickAction != null)
            rootView.isClickable = clickable
        }

        /**
         * When the data lacks TextStripContainerData or the layout lacks the strip, it returns
         * before touching visibility, so the strip keeps its earlier state. Otherwise a null
         * textStripData hides the strip.
         */
        fun setTextStrip(data: ZResCardBaseData?) {
            val textStripContainerData = data as? TextStripContainerData ?: return
            val textStripContainer = textStripLayout ?: return

            val textStripData = textStripContainerData.textStripData
            if (textStripData != null) {
                textStripContainer.visibility = View.VISIBLE
                val titleViewText = textStrip
                titleViewText?.setTextData(textStripData.title)
                // The title's character limit becomes a width cap in ems; for example, a limit of
                // 12 gives maxEms 12. A null limit leaves any earlier maxEms in place.
                val maxCharLimit = textStripData.title?.maxCharLimit
                if (maxCharLimit != null) {
                    titleViewText?.maxEms = maxCharLimit.toInt()
                }
            } else {
                textStripContainer.visibility = View.GONE
            }
        }

        /**
         * Binds bottom tags in up to three width-fitted rows and top tags in up to two rows, with
         * room reserved per tag for the image's top tag text. It also fills the two fixed top tag
         * slots, sets topTag1's end padding and binds the multi-tag view. One hasData flag serves
         * both tag groups and is reset between them.
         */
        fun setTags(data: ZResCardBaseData?) {
            var hasData = false

            val bottomTagsData = data as? BottomTagsData
            val bottomTags = bottomTagsData?.bottomTags
            // Requires a non-empty list and a bottom tag container; otherwise hasData stays false
            // and the container is hidden below.
            bottomTags?.takeIf { it.isNotEmpty() && bottomTagsView != null }?.let { tags ->

                hasData = true

                val bottomTagLayout = bottomTagsView
                bottomTagLayout?.visibility = View.VISIBLE
                // The container is bound again on every setData, so old tag views are dropped
                // before new ones are added.
                bottomTagLayout?.removeAllViews()

                val inflater = LayoutInflater.from(bottomTagLayout?.context)
                var index = 0
                // Three rows, with no extra width added per tag.
                val dataList = getTagsToDisplay(tags, 3, 0)
                for (custData in dataList) {
                    // Only the first tag of a V2RestaurantCardDataType3 card gets the filled,
                    // left-extended style; index counts the tags added so far.
                    val view = createTagView(
                        custData, bottomTagLayout!!, inflater, R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_micro, data is V2RestaurantCardDataType3 && index == 0
                    )
                    bottomTagsView!!.addView(view)

                    (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.apply {
                        // Sets end and top margins of macro spacing. flexShrink 0 keeps Flexbox
                        // from squeezing a tag below its measured width, matching the widths
                        // getTagsToDisplay assumed.
                        setMarginEnd(
                            bottomTagsView?.context?.let {
                                getPixelOffset(it, R.dimen.sushi_spacing_macro)
                            } ?: 0
                        )
                    }

                    (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.apply {
                        topMargin = bottomTagsView?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_macro) }
                                                ?: 0
                    }

                    (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.flexShrink = 0f

                    index++
                }
            }
            // Also hides the container when the data is not BottomTagsData.
            if (!hasData)
                bottomTagsView?.visibility = View.GONE

            // Same flag, now reused for the top group.
            hasData = false
            val topTagsData = data as? TopTagsData
            topTagsData?.let {
                val topTags = topTagsData.topTags
                topTags?.takeIf { it.isNotEmpty() }?.let { tags ->
                    hasData = true

                    topTagsView?.let { topTagLayout ->
                        topTagLayout.visibility = View.VISIBLE
                        topTagLayout.removeAllViews()

                        val inflater = LayoutInflater.from(topTagLayout.context)

                        val imageData = resCardData as? TopTagTextData
                        val imageText = imageData?.imageTopTagText?.tagText?.text ?: ""
                        // Width reserved per top tag for the image's top tag text, read from
                        // resCardData, which setData sets to the same object as data. It is the
                        // text's measured width at the tiny tag text size plus three nano
                        // spacings. For example, text 40px wide with nano at 2px gives 40 + 2×2 +
                        // 2 = 46px added to every top tag's cost. The offsets fall to 0 when
                        // container is null.
                        val spaceTaken =
                            getTextBounds(
                                imageText,
                                container?.context?.let { getPixelOffset(it, R.dimen.sushi_tag_tiny_textsize).toFloat() }
                                    ?: 0f
                            ).width() + (2 * (container?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_nano) }
                                ?: 0)) + (container?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_nano) }
                                ?: 0)

                        // Two rows; spaceTaken goes in as the third parameter, so each tag's cost
                        // grows by it.
                        val dataList = getTagsToDisplay(tags, 2, spaceTaken)
                        for (custData in dataList) {
                            val view = createTagView(
                                custData, topTagLayout, inflater, R.dimen.sushi_spacing_micro,
                                R.dimen.sushi_spacing_micro, false
                            )
                            topTagLayout.addView(view)

                            (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.apply {
                                setMarginEnd(
                                    topTagLayout.context?.let {
                                        getPixelOffset(it, R.dimen.sushi_spacing_macro)
                                    } ?: 0
                                )
                            }

                            (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.let {
                                // Top tags get a mini top margin, where bottom tags get macro.
                                it.topMargin = topTagLayout.context?.let { context -> getPixelOffset(context, R.dimen.sushi_spacing_mini) }
                                ?: 0
                            }

                            (view.getLayoutParams() as? FlexboxLayout.LayoutParams)?.flexShrink = 0f
                        }
                    }

                    // The two fixed slots take the first and second entries of the full tags list,
                    // not the width-filtered dataList, so they can show a tag the flex container
                    // dropped.
                    if (topTag1 != null || topTag2 != null) {
                        val data1 = ListUtils.getSafely(tags, 0)
                        topTag1?.setTagData(data1)

                        val data2 = ListUtils.getSafely(tags, 1)
                        topTag2?.setTagData(data2)
                    }
                }
            }
            // Covers both an empty list and data that is not TopTagsData.
            if (!hasData) {
                topTagsView?.visibility = View.GONE
                topTag1?.visibility = View.GONE
                topTag2?.visibility = View.GONE
            }

            // Reads the top-left tag's visibility, which setData sets before calling setTags. With
            // no top-left tag shown, topTag1 gets page-side end padding; otherwise it gets micro.
            if (topLeftTag?.visibility == View.GONE) {
                topTag1?.applyPadding(endSidePaddingResId = R.dimen.sushi_spacing_page_side)
            } else {
                topTag1?.applyPadding(endSidePaddingResId = R.dimen.sushi_spacing_micro)
            }

            val multiTagDetailsData = data as? MultiTagContainerData
            // Data without MultiTagContainerData passes null here.
            multiTagView?.setMultiTagDataWithVisibility(multiTagDetailsData?.multiTagData)
        }

        /**
         * Returns without changes, separator2 included, when the layout has neither button.
         * Otherwise it shows one or two buttons from actionButtons and makes separator2 visible,
         * or hides both buttons and makes separator2 INVISIBLE, which keeps its space unlike GONE.
         */
        fun setActionButtons(data: ZResCardBaseData?) {
            var hasData = false

            if (actionButton1 == null && actionButton2 == null)
                return

            val buttonsData = data as? ActionButtonsData

            val buttons = buttonsData?.actionButtons
            buttons?.takeIf {
                it.isNotEmpty()
            }?.let { actionButtons ->
                hasData = true

                var firstButtonColor: Int? = null
                actionButton1?.let {
                    // Index 0 exists because of the isNotEmpty check. The colour stays null when
                    // actionButton1 is absent or bgColor does not resolve, and then falls back to
                    // red 400.
                    firstButtonColor = getColorFromData(it.context, actionButtons[0].bgColor)
                }

                val backgroundColorOfButton = firstButtonColor ?: ContextCompat.getColor(
                    actionButton1?.context!!,
                    R.color.sushi_red_400
                )

                actionButton1?.let { button ->
                    ListUtils.getSafely(actionButtons, 0)?.let {
                        setButtonData(button, it, it.text, backgroundColorOfButton, it.type, it.size)
                        button.setOnClickListener(
                            FirstActionButtonClickListener(
                                it, button, this, actionButtons,
                                backgroundColorOfButton
                            )
                        )
                    }
                }

                // A single entry hides the second button. The second colour is resolved with
                // actionButton1's context, so a layout with only actionButton2 always gets red 400
                // for it.
                if (actionButtons.size > 1) {
                    var secondButtonColor: Int? = null
                    actionButton1?.let {
                        secondButtonColor = getColorFromData(it.context, actionButtons[1].bgColor)
                    }

                    var secondBackgroundColor = secondButtonColor
                    if (secondButtonColor == null) {
                        secondBackgroundColor = ContextCompat.getColor(
                            rootView.context,
                            R.color.sushi_red_400
                        )
                    }

                    actionButton2?.let { button ->
                        ListUtils.getSafely(actionButtons, 1)?.let {
                            // Non-null here, because secondBackgroundColor is either the resolved
                            // colour or the red 400 fallback assigned above.
                            setButtonData(button, it, it.text, secondBackgroundColor!!, it.type, it.size)
                            button.setOnClickListener(
                                SecondActionButtonClickListener(
                                    it, button, this,
                                    actionButtons, secondBackgroundColor!!
                                )
                            )
                        }
                    }
                } else {
                    actionButton2?.visibility = View.GONE
                }

                separator2?.visibility = View.VISIBLE
            }
            if (!hasData) {
                actionButton1?.visibility = View.GONE
                actionButton2?.visibility = View.GONE
                separator2?.visibility = View.INVISIBLE
            }
        }

        /**
         * Uses the prefix icon when one is set, else the suffix icon. It falls back to the
         * icon_font_left_triangle_small string when the chosen icon has no code or neither icon
         * exists. A null text leaves the button's old text in place, while colour, visibility,
         * type and size are still reapplied.
         */
        fun setButtonData(
            button: ZButton,
            data: ButtonData,
            text: String?,
            backgroundColor: Int,
            buttonType: String?,
            dimensions: String?
        ) {
            val dimension = dimensions.getSizeFromName()
            val prefixIcon: Boolean = data.prefixIcon != null

            var icon: String? = null
            if (prefixIcon)
                data.prefixIcon?.let { icon = it.code }
            else
                data.suffixIcon?.let { icon = it.code }
            val iconCode = icon ?: button.resources.getString(R.string.icon_font_left_triangle_small)

            if (text != null) {
                // Places the icon before or after the text depending on prefixIcon, sizes it from
                // the button dimension, and passes backgroundColor along.
                button.text = button.context.getTextWithIcon(
                    prefixIcon, iconCode, text, getTextSizeForButtonDimension(button, dimension), backgroundColor, true
                )
            }
            button.setButtonColor(backgroundColor)
            button.visibility = View.VISIBLE
            button.setButtonType(getButtonStyle(buttonType))
            button.setButtonDimension(dimension)
        }

        /**
         * Builds a one-line tag label in code: white text of type 21, middle ellipsis,
         * endPaddingRes on both sides and verticalPaddingRes top and bottom. Fill and stroke both
         * come from tagColorData, or red 400 when it does not resolve.
         */
        fun createTagView(
            tag: TagData,
            tagsLayout: FlexboxLayout,
            inflater: LayoutInflater,
            endPaddingRes: Int,
            verticalPaddingRes: Int,
            isFirstTagInRailOfV2: Boolean
        ): View {
            val tagView = ZTextView(tagsLayout.context, null)
            tagView.setTextViewType(21)
            tagView.setTextColor(ContextCompat.getColor(tagsLayout.context, R.color.sushi_white))
            tagView.setTextData(tag.tagText)
            tagView.setMaxLines(1)
            tagView.ellipsize = TextUtils.TruncateAt.MIDDLE
            tagView.setPadding(
                getPixelOffset(tagsLayout.context, endPaddingRes),
                getPixelOffset(tagsLayout.context, verticalPaddingRes),
                getPixelOffset(tagsLayout.context, endPaddingRes),
                getPixelOffset(tagsLayout.context, verticalPaddingRes)
            )
            // The first V2 rail tag gets a plain solid fill with its outline pushed left by nano
            // spacing. Every other tag gets a rounded background of nano radius with stroke width
            // 0.
            if (isFirstTagInRailOfV2) {
                tagView.setBackgroundColor(
                    getColorFromData(tagsLayout.context, tag.tagColorData)
                        ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400)
                )
                tagView.extendOutlineLeft(getPixelOffset(tagsLayout.context, R.dimen.sushi_spacing_nano))
            } else {
                tagView.setRoundedStrokeBackground(
                    getColorFromData(tagsLayout.context, tag.tagColorData)
                        ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400),
                    getPixelOffset(tagsLayout.context, R.dimen.sushi_spacing_nano).toFloat(),
                    getColorFromData(tagsLayout.context, tag.tagColorData)
                        ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400),
                    0
                )
            }
            return tagView
        }

        // Fills up to tagsToShow rows with the tags whose measured widths still fit the screen width.
        fun getTagsToDisplay(dataInView: List<TagData>, tagsToShow: Int, snippetHeight: Int): List<TagData> {
            // Row width is screen width − 3 × page-side spacing − macro spacing. Each tag costs
            // its text width at text size 100 in okra medium + 2 × micro + macro + snippetHeight.
            // For example, 1080 − 3×48 − 12 = 924 per row: tags costing 244 each fit three (924 −
            // 732 = 192), and a fourth drives it to −52, so the row ends and that tag is retried
            // on the next row. With no container, every offset is 0, the width is 0 and an empty
            // list is returned.
            val tagsData = mutableListOf<TagData>()
            var currentIndex = 0
            for (i in 0 until tagsToShow) {
                // Recomputed fresh for each row.
                var availableWidth =
                    (container?.context?.let { getScreenWidth(it) } ?: 0) - (3 * (container?.context?.let {
                        getPixelOffset(it, R.dimen.sushi_spacing_page_side)
                    } ?: 0)) - (container?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_macro) } ?: 0)
                while (availableWidth > 0 && currentIndex < dataInView.size) {
                    val text = dataInView[currentIndex].tagText?.text ?: ""
                    var spaceTaken = getTextBounds(
                        text,
                        container?.context?.let { getPixelOffset(it, R.dimen.sushi_textsize_100).toFloat() }
                            ?: 0f, ResourcesCompat.getFont(rootView.context, R.font.okra_medium)
                    ).width()
                    spaceTaken += (2 * (container?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_micro) }
                        ?: 0)) + (container?.context?.let { getPixelOffset(it, R.dimen.sushi_spacing_macro) }
                        ?: 0) + snippetHeight
                    availableWidth -= spaceTaken
                    // A tag that would leave exactly 0 is rejected too. currentIndex does not
                    // advance, so a tag wider than a full row blocks every later row and the tags
                    // after it are never returned.
                    if (availableWidth <= 0) break
                    tagsData.add(dataInView[currentIndex])
                    currentIndex++
                }
            }

            return tagsData
        }

        /**
         * Runs only for data implementing SeparatorColorData. One colour goes to both separators,
         * and a colour that does not resolve leaves their backgrounds as they were. setData calls
         * this last, so it overrides the grey default that setData gives separator1.
         */
        fun setSeparatorColors(data: ZResCardBaseData?) {
            val separatorColorProvider = data as? SeparatorColorData ?: return

            separator1?.let {
                separator1?.context?.let { context ->
                    getColorFromData(context, separatorColorProvider.separatorColor)?.let {
                        separator1?.setBackgroundColor(it)
                    }
                }
            }
            separator2?.let {
                separator2?.context?.let { context ->
                    getColorFromData(context, separatorColorProvider.separatorColor)?.let {
                        separator2?.setBackgroundColor(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A non-empty backgroundColorHex gives CENTER_INSIDE on the parsed colour, with
         * transparent as the default handed to the parser. Null data or an empty hex gives
         * CENTER_CROP on transparent. A null view does nothing. setData calls this before loading
         * the image.
         */
        fun bindBackground(view: ImageView?, data: ImageData?) {

            view?.let {
                if (!data?.backgroundColorHex.isNullOrEmpty()) {

                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    view.setBackgroundColor(
                        data?.backgroundColorHex.parseColorOrDefault(
                            ContextCompat.getColor(view.context, R.color.color_transparent)
                        )
                    )
                } else {

                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    view.setBackgroundColor(
                        ContextCompat.getColor(view.context, R.color.color_transparent)
                    )
                }
            }
        }
    }

    /**
     * Built eagerly with the helper, so all child lookups happen once per root view.
     */
    val viewHolder = BaseViewHolder(view)
    /**
     * Created on first access, either from setData's final bind or from the getters below. The
     * circular switcher is used when the layout contains circular_views_switcher, otherwise the
     * standard view-switcher holder; the choice is fixed for this helper's lifetime.
     */
    val viewSwitcherVH : BottomContainerViewHolder<ResBottomContainer, ResCardViewData> by lazy(
        initializer = {
            if (view.findViewById<View>(R.id.circular_views_switcher) != null)
                CircularViewSwitcherVHImpl(view)
            else
                ViewSwitcherResBottomContainerVHImpl(view)
        }
    )

    /**
     * Both getters delegate to the bottom-section holder and create it if needed.
     */
    val cardSnippetData: CardSnippetData?
        get() = viewSwitcherVH.getCardSnippetData()

    val resCardPresenter: LifecycleAware?
        get() = viewSwitcherVH.getResCardPresenter()

    /**
     * Writes the new state into the bound data first, so a later setData of the same data shows
     * it, and then updates the button. A missing toggle type becomes an empty string, and no data
     * is changed when none is bound.
     */
    fun updateToggleSelection(payload: TogglePayload) {
        viewHolder.apply {
            resCardData?.rightToggleButton?.isSelected = payload.state
            ToggleHelper.updateBookmarkState(
                rightAction, payload.state,
                resCardData?.rightToggleButton?.toggleType ?: "", false
            )
        }
    }

    /**
     * Anything that is not a RestaurantClickCallback is stored as null. The immediate
     * setClickListener(null) applies it with no action item; the next setData replaces the
     * listener with one carrying its own data argument.
     */
    fun setActionListener(callback: BaseCallback?) {
        viewHolder.interaction = callback as? RestaurantClickCallback
        viewHolder.setClickListener(null)
    }

    /**
     * Resets the inactive styling first, stores t, binds every section, then hands t to the
     * bottom-section holder. A null t still resets alpha and filter and clears resCardData, but
     * leaves the previous text, images and tags and skips the click listener update. cornerRadius
     * is a dimension resource id, not pixels.
     */
    fun setData(
        t: ZResCardBaseData?,
        isRoundedContainer: Boolean = true,
        data: ActionItemData? = null,
        cornerRadius: Int = R.dimen.corner_radius_base,
        defaultResCardConfigData: ResCardDefaultConfigData? = null
    ) {
        viewHolder.run {
            verticalSubtitleBuilder.clear()
            // Inactive cards get a grayscale image filter and 0.7 alpha through setAlphaExcluding,
            // with infoTitle, image and verticalSubtitle passed as exclusions. The else branch
            // restores full saturation and alpha 1; without it, a reused view would keep an
            // earlier card's grey look.
            if (t?.isInActive == true) {
                image?.let {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f) //0 means grayscale
                    val cf = ColorMatrixColorFilter(matrix)
                    it.colorFilter = cf
                }
                (rootView as? ViewGroup).setAlphaExcluding(0.7f, null, infoTitle, image, verticalSubtitle)
            } else {
                image?.let {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(1f) //0 means grayscale
                    val cf = ColorMatrixColorFilter(matrix)
                    it.colorFilter = cf
                }
                (rootView as? ViewGroup).setAlphaExcluding(1f, null, infoTitle, image, verticalSubtitle)
            }
            // Assigned before the steps below, which read resCardData instead of t.
            resCardData = t
            t?.let {

                infoTitle?.let {
                    infoTitle?.setTextData(
                        ZTextData.create(21, t.infoTitle)
                    )
                }

                // A configured default title replaces t.title entirely; otherwise the title is
                // text type 25 capped at one line.
                title?.setTextData(
                    defaultResCardConfigData?.defaultTitleData ?: ZTextData.create(
                        25, t.title, maxLines = 1
                    )
                )

                val subTitle = t.subtitle?.takeIf {
                    !it.text.isNullOrEmpty()
                }
                // Visibility follows t.subtitle even when a configured default supplies the text;
                // for example, an empty t.subtitle hides the row despite a default.
                if (subTitle != null) {
                    subtitle?.visibility = View.VISIBLE
                    subtitle?.let {
                        subtitle?.setTextData(
                            defaultResCardConfigData?.defaultSubtitleData ?: ZTextData.create(
                                22, subTitle, color = R.color.sushi_grey_700, maxLines = 2
                            )
                        )
                    }
                } else {
                    subtitle?.visibility = View.GONE
                }

                // A non-null image object shows the icon even when its url is null; the loader
                // then gets a null url together with the placeholder.
                if (t.rightBottomFeatureImage != null) {
                    featureIconBottom?.visibility = View.VISIBLE
                    ZImageLoader.loadImage(
                        featureIconBottom,
                        null,
                        t.rightBottomFeatureImage?.url,
                        0,
                        t.rightBottomFeatureImage?.placeHolderColor.getPlaceholderDrawable(featureIconBottom)
                    )
                } else {
                    featureIconBottom?.visibility = View.GONE
                }

                // Applies only to Subtitle2Data with non-empty text, using type 23 in grey 600
                // unless a configured default overrides it.
                val subTitle2 = (t as? Subtitle2Data)?.subtitle2?.takeIf {
                    !it.text.isNullOrEmpty()
                }
                if (subTitle2 != null) {
                    subtitle2?.visibility = View.VISIBLE
                    subtitle2?.let {
                        subtitle2?.setTextData(
                            defaultResCardConfigData?.defaultSubtitle2Data
                                ?: ZTextData.create(
                                    23, subTitle2, color = R.color.sushi_grey_600
                                )
                        )
                    }
                } else {
                    subtitle2?.visibility = View.GONE
                }

                val horizontalSubtitleList =
                    (t as? HorizontalSubtitlesData)?.horizontalSubtitles
                        ?.takeIf { it.isNotEmpty() }
                if (horizontalSubtitleList != null) {
                    horizontalSubtitles?.visibility = View.VISIBLE
                    horizontalSubtitles?.let {
                        // Each entry is parsed and the results are joined with " | "; for example,
                        // "North Indian" and "Chinese" give "North Indian | Chinese".
                        horizontalSubtitles?.text = (t as HorizontalSubtitlesData).horizontalSubtitles?.joinToString(
                            separator = " | "
                        ) {
                            parseText(it.text)
                        }
                    }
                } else {
                    horizontalSubtitles?.visibility = View.GONE
                }

                // Cleared on every bind so rows from a previous card do not stay.
                verticalSubtitilesLL?.removeAllViews()

                // Finds the first horizontal subtitle with a prefix image or icon, searched within
                // the first vertical subtitle that has one. Only its presence matters: it selects
                // the multi-row layout.
                val prefixImage = if (t is VerticalSubtitlesData) {
                    t.verticalSubtitles?.find { verticalSubtitle ->
                        verticalSubtitle.horizontalSubtitles?.any { horizontalSubtitle ->
                            horizontalSubtitle.prefixImage != null ||
                                    horizontalSubtitle.prefixIcon != null
                        } == true
                    }?.horizontalSubtitles?.find { horizontalSubtitle ->
                        horizontalSubtitle.prefixImage != null ||
                                horizontalSubtitle.prefixIcon != null
                    }
                } else null

                // With any prefix image or icon, all vertical subtitles are laid out as separate
                // rows in the LinearLayout (text type 23, grey 800, micro spacing) and the single
                // TextView is hidden. Otherwise they are flattened into spans in that TextView.
                val isMultipleSubtitleSet = if (prefixImage != null && verticalSubtitilesLL?.context != null) {
                    verticalSubtitilesLL?.visibility = View.VISIBLE
                    verticalSubtitle?.visibility = View.GONE
                    verticalSubtitilesLL?.context?.let {
                        addVerticalSubtitlesInLayout(
                            it, (t as VerticalSubtitlesData).verticalSubtitles ?: listOf(), verticalSubtitilesLL, 23,
                            R.color.sushi_grey_800, R.dimen.sushi_spacing_micro
                        )
                    }
                    true
                } else false

                if (!isMultipleSubtitleSet) {
                    verticalSubtitilesLL?.visibility = View.GONE
                    val subtitles =
                        (t as? VerticalSubtitlesData)?.verticalSubtitles?.takeIf { it.isNotEmpty() }
                    val isVerticalSubtitleSet = if (subtitles != null) {
                        val context = verticalSubtitle?.context
                        if (verticalSubtitle != null && context != null) {
                            verticalSubtitle?.visibility = View.VISIBLE
                            context.let {
                                appendVerticalSubtitles(verticalSubtitleBuilder, context, subtitles)
                                verticalSubtitle?.setText(verticalSubtitleBuilder)
                            }
                            true
                        } else false
                    } else false
                    // Hidden for an empty or absent list, or for a layout without the TextView.
                    if (!isVerticalSubtitleSet) {
                        verticalSubtitle?.visibility = View.GONE
                    }
                }

                val bottomSubtitleData =
                    (t as? BottomSubtitleData)?.bottomSubtitle?.takeIf {
                        !it.text.isNullOrEmpty()
                    }
                // Uses text type 22 and is shown only when the bottom subtitle has non-empty text.
                if (bottomSubtitleData != null) {
                    bottomSubtitle?.visibility = View.VISIBLE
                    bottomSubtitle?.let {
                        bottomSubtitle?.setTextData(
                            ZTextData.create(22, bottomSubtitleData)
                        )
                    }
                } else {
                    bottomSubtitle?.visibility = View.GONE
                }

                // Scale type and background are set before the load starts.
                bindBackground(image, t.imageData)
                ZImageLoader.loadImage(
                    image,
                    null,
                    t.imageData?.url,
                    0,
                    t.imageData?.placeHolderColor.getPlaceholderDrawable(image)
                )

                // Draws a stroked rounded frame around the image: transparent fill, grey 200
                // border, pico stroke, and a radius resolved from cornerRadius. With
                // isRoundedContainer false, the frame's background is left as it was.
                if (isRoundedContainer) {
                    imageContainer?.let {
                        val backgroundColor = ContextCompat.getColor(it.context, R.color.color_transparent)
                        val radius = getPixelOffset(it.context, cornerRadius).toFloat()
                        val borderColor = ContextCompat.getColor(it.context, R.color.sushi_grey_200)
                        it.setRoundedStrokeBackground(
                            backgroundColor, radius, borderColor,
                            getPixelOffset(it.context, R.dimen.sushi_spacing_pico)
                        )
                    }
                }

                val ratingItems = t.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
                // The padding tweak applies only to V2RestaurantCardDataType3. It uses dimen_15
                // end padding when the first item's ratingType equals the tag type's name, and
                // base spacing otherwise.
                if (ratingItems != null) {
                    ratingSnippet?.visibility = View.VISIBLE
                    ratingSnippet?.let {
                        it.setRatingData(ratingItems, (t as? RatingSizeData)?.ratingSize)
                    }
                    (t as? V2RestaurantCardDataType3)?.let { restaurantCardData ->
                        if (ListUtils.getSafely(restaurantCardData.ratingSnippetItemData, 0)?.ratingType ==
                            RATING_SNIPPET_ITEM_TYPE.tag.name
                        ) {
                            ratingSnippet.applyPadding(
                                endSidePaddingResId = R.dimen.dimen_15
                            )
                        } else {
                            ratingSnippet.applyPadding(
                                endSidePaddingResId = R.dimen.sushi_spacing_base
                            )
                        }
                    }
                } else {
                    ratingSnippet?.visibility = View.GONE
                }

                val rightInfoTitleData = (t as? RightInfoTitleData)?.rightInfoTitle
                // Bound as markdown-or-text with text type 12.
                if (rightInfoTitleData != null) {
                    rightInfoTitle?.visibility = View.VISIBLE
                    rightInfoTitle?.let {
                        rightInfoTitle?.setMarkdownOrTextData(
                            ZTextData.create(12, rightInfoTitleData)
                        )
                    }
                } else {
                    rightInfoTitle?.visibility = View.GONE
                }

                val tagText = (t as? TopTagTextData)?.imageTopTagText
                    ?.takeIf { !it.tagText?.text.isNullOrEmpty() }
                // Alpha is 1 − transparency; for example, 0.3 gives 0.7 and null gives 1. The flag
                // is true only when topRightTag exists, so a layout with imageTag but no
                // topRightTag ends with imageTag hidden even though its text was set.
                val isTopRightTagSet = if (tagText != null) {
                    imageTag?.visibility = View.VISIBLE
                    imageTagText?.let {
                        imageTagText?.text = tagText.tagText?.text ?: ""
                    }
                    topRightTag?.let {
                        topRightTag?.visibility = View.VISIBLE
                        topRightTag?.alpha = 1 - (tagText.transparency ?: 0).toFloat()
                    }
                    topRightTag?.let {
                        it.setZTagData(
                            ZTagData.create(tagText, R.color.sushi_black)
                        )
                        true
                    } ?: false
                } else false
                if (!isTopRightTagSet) {
                    imageTag?.visibility = View.GONE
                    topRightTag?.visibility = View.GONE
                }

                val topLeftImage = (t as? TopLeftTagData)?.imageTopLeftTag
                // Visibility follows the data inside setZTagDataWithVisibility, and setTags later
                // reads that visibility for topTag1's padding.
                topLeftTag?.setZTagDataWithVisibility(
                    ZTagData.create(topLeftImage, R.color.sushi_black)
                )
                topLeftTag?.let {
                    topLeftTag?.alpha = 1 - (topLeftImage?.transparency ?: 0).toFloat()
                }
                // Micro horizontal padding and no vertical padding, applied on every bind.
                val padding = topLeftTag?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) ?: 0
                topLeftTag?.setPadding(padding, 0, padding, 0)

                val bottomRightTagData = (t as? BottomRightTagData)?.imageBottomRightTag
                // Writes defaults into the data object itself, so they persist on it: fill white
                // 500 and text grey 900. The border falls back to the fill, which is already
                // defaulted by then, so with neither set the border is white 500.
                bottomRightTagData?.let {
                    it.tagColorData = bottomRightTagData.tagColorData ?:
                            ColorData("white", "500")
                    it.tagText?.color = bottomRightTagData.tagText?.color ?:
                                        ColorData("grey", "900")
                    it.borderColor = bottomRightTagData.borderColor ?: bottomRightTagData.tagColorData
                }
                bottomRightTag?.setImageTagDataWithPadding(bottomRightTagData)

                bottomRightTag?.image?.let {
                    it.setAspectRatioImage(bottomRightTagData?.image, 1f, R.dimen.dimen_12)
                }
                // Same transparency rule as the other tags.
                bottomRightTag?.alpha = 1 - (bottomRightTagData?.transparency ?: 0).toFloat()

                // Applied after the tag data, so the text ends up type 32 in grey 900 from
                // resources, whatever colour the data held.
                bottomRightTag?.let {
                    val tagTextColor: Int = R.color.sushi_grey_900
                    it.text.setTextViewType(32)
                    it.text.setTextColor(
                        ContextCompat.getColor(it.context, tagTextColor)
                    )
                }

                // Sets the card background: fill from bgColor or white, border from borderColor or
                // grey 300, and res_card_corner_radius corners. Border width is the
                // dimen_point_five dimension rounded to whole pixels; for example, 1.5px rounds to
                // 2.
                container?.apply {
                    context?.let {
                        val backGroundColor =
                            getColorFromData(context, t.bgColor) ?: ContextCompat.getColor(
                                context, R.color.sushi_white
                            )
                        val cornerRadius =
                            getPixelOffset(context, R.dimen.res_card_corner_radius).toFloat()
                        val borderColor =
                            getColorFromData(context, t.borderColor) ?: ContextCompat.getColor(
                                context, R.color.sushi_grey_300)
                        val borderWidth =
                            round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt()
                        container.setRoundedStrokeBackground(
                            backGroundColor, cornerRadius, borderColor, borderWidth)

                        // SeparatorData is an alias of SeparatorColorData. Grey 200 is the default
                        // here, and setSeparatorColors may override it later.
                        separator1?.apply {
                            val separatorColor =
                                getColorFromData(context, (t as? SeparatorData)?.separatorColor)
                                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                            setBackgroundColor(separatorColor)
                        }
                    }
                }

                // A null isAd hides the ad tag.
                adTag?.visibility = if (t.isAd == true) View.VISIBLE else View.GONE

                // Runs after resCardData is set, because setClickListener uses it to decide
                // clickability.
                setActionButtons(t)
                setClickListener(data)

                // The toggle gets the callback only if the stored RestaurantClickCallback also
                // implements ToggleCallback. A missing uniqueId becomes an empty string, and dimen
                // is text size 100 in pixels, or null when rightAction is absent.
                ToggleHelper.setupToggle(
                    button = rightAction,
                    data = t.rightToggleButton,
                    g = interaction as? ToggleCallback,
                    sourceId = t.rightToggleButton?.uniqueId ?: "",
                    dimen = rightAction?.context?.let {
                        getPixelOffset(it, R.dimen.sushi_textsize_100).toFloat()
                    },
                    toggleAnimationView = lottieAnimationView,
                    toggleContainer = rightActionContainer
                )

                // Must follow the top-left tag binding above, whose visibility setTags reads.
                // setSeparatorColors comes last so its colours win.
                setTags(t)
                setTextStrip(t)
                setSeparatorColors(t)
            }

            // Runs for null data too, and creates the bottom-section holder on the first bind.
            // Data that does not implement ResCardViewData is passed as null.
            viewSwitcherVH.bind(t as? ResCardViewData)
        }
    }
}
