/*
 * Binds one menu dish row of a RecyclerView from a MenuItemData, driving prices, tags, ratings,
 * description, stepper, favourite icon and bottom button from that one object. Views are looked up
 * once at construction, and the init block then attaches the stepper, click and favourite
 * listeners. Each bind call first stores the item in viewModel.item, which every later step and
 * every click or payload handler reads back. Because holders are recycled, bind resets each view's
 * visibility and clears dynamic containers before refilling them. handleQuantityPayload and
 * handleFavoritePayload update a single field and its view without a full rebind, and user actions
 * reach the caller through MenuItemListener.
 */
package app.menu.filter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.setTextOrHide as bindText
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset as getDimenPx
import com.zomato.ui.atomiclib.utils.getColorFromData as resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources as setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground as setRoundedRectBackground
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.tracking.analytics.AnalyticsTracker
import app.sdk.util.SessionPrefs
import app.recycler.decor.TagViewFactory
import app.resources3.ResourceUtils
import app.alert.ui.recycler.LifecycleAware
import unnamed.MenuItemClickListener
import app.menucart.offers.snackbar.MenuItemHolder
import app.ui.utils.isPositive
import app.tracking.events.trackImpression
import text.span.MarkdownParser
import text.style.MarkdownStyle

/**
 * The shared viewModel holds the currently bound item, so a rebind replaces the state seen by
 * listeners created in init. The holder is open so subclasses can replace bind, bindSecondaryTags
 * and getDescriptionPadding.
 */
open class MenuItemViewHolder(
    itemView: View,
    val viewModel: MenuItemHolder,
    open val listener: MenuItemListener,
) : RecyclerView.ViewHolder(itemView), LifecycleAware {

    /**
     * Views typed as nullable are optional in the layout, because findViewById gives null when the
     * id is absent, and the code uses ?. on them. Views typed as non-null must exist in every
     * layout used with this holder.
     */
    private val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val description: ZTruncatedTextView? = itemView.findViewById(R.id.dish_desc)
    private val nameText: ZTextView = itemView.findViewById(R.id.dish_name)
    private val headerText: ZTextView = itemView.findViewById(R.id.dish_header)
    private val allergensContainer: FlowLayout = itemView.findViewById(R.id.food_tags_container)
    private val imageTagContainer: View? = itemView.findViewById(R.id.containerImageTag)
    private val firstTagImage: ImageView? = itemView.findViewById(R.id.firstImageTag)
    private val secondTagImage: ImageView? = itemView.findViewById(R.id.secondImageTag)
    private val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    private val tertiaryPillTag: ZImageTagView? = itemView.findViewById(R.id.tertiary_pill_tag)
    private val dishRatingAverage: ZMenuRating = itemView.findViewById(R.id.dish_rating_average)
    private val dishRatingSnippet: RatingSnippetItem = itemView.findViewById(R.id.dish_rating)
    private val ratingCountText: ZTextView = itemView.findViewById(R.id.dish_rating_count)
    private val originalPrice: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    private val finalPrice: ZTextView = itemView.findViewById(R.id.dish_final_price)
    private val discountText: ZTextView = itemView.findViewById(R.id.dish_discount_text)
    private val outOfStockTag: ZTag = itemView.findViewById(R.id.out_of_stock_tag)
    private val customisationText: ZTextView = itemView.findViewById(R.id.dish_customisation)
    private val previousRatingText: ZTextView = itemView.findViewById(R.id.previous_rating_text)
    private val previousRatingTag: ZMenuRating = itemView.findViewById(R.id.previous_rating_tag)
    private val previousRatingLayout: LinearLayout = itemView.findViewById(R.id.prevRatingLayout)
    private val textTagsContainer: FlexboxLayout =
        itemView.findViewById(R.id.textTagsContainer)
    private val additionalTagsContainer: FlexboxLayout =
        itemView.findViewById(R.id.additionalTagsContainer)
    private val ratingContainer: LinearLayout? = itemView.findViewById(R.id.rating_container)
    private val layout: LinearLayout? = itemView.findViewById(R.id.root_container)
    private val bottomText: ZTextView? = itemView.findViewById(R.id.bottom_text)
    private val secondaryTagContainer: FlowLayout =
        itemView.findViewById(R.id.secondary_tag_slugs_ll)
    private val bottomButton: ZButton = itemView.findViewById(R.id.bottomButton)

    /**
     * Callbacks the holder sends to its owner; each carries the MenuItemData in viewModel at the
     * time of the event, and several also carry the adapter position.
     */
    interface MenuItemListener {
        fun shouldShowItemDetails(menuItem: MenuItemData): Boolean
        fun onMenuItemClicked(menuItem: MenuItemData, position: Int)
        fun onMenuItemDescClicked(menuItem: MenuItemData)
        fun onMenuItemDescriptionExpanded(menuItem: MenuItemData)
        fun onItemViewed(menuItem: MenuItemData)
        fun addItem(menuItem: MenuItemData, position: Int)
        fun removeItem(menuItem: MenuItemData, position: Int)
        fun onMaxQuantityReached(menuName: String?)
        fun onFavoriteButtonClicked(menuItem: MenuItemData, position: Int)
        fun onBottomButtonClicked(menuItem: MenuItemData, button: ActionItemData?)
    }

    /**
     * Called through LifecycleAware when the row becomes visible; it reports the bound item as
     * viewed and does nothing if no item has been bound yet.
     */
    override fun onItemVisible() {
        viewModel.item?.let { listener.onItemViewed(it) }
    }

    /**
     * Hiding the row needs no work here.
     */
    override fun onItemHidden() {}

    /**
     * These fields are declared after the interface but before the init block, and Kotlin runs
     * property initializers and init blocks in textual order, so both views are resolved before
     * init uses favoriteIcon.
     */
    private val favoriteIcon: ZIconWithLottie = itemView.findViewById(R.id.bookmark_icon)
    private val previousCustomizationText: ZTextView? =
        itemView.findViewById(R.id.previous_customization_text)

    /**
     * Passed as the padding argument to truncateToLines when the description is cut to two lines;
     * subclasses with a different layout can return a different value.
     */
    open fun getDescriptionPadding(): Float =
        ResourceUtils.getDimension(R.dimen.menu_item_image_description_padding)

    /**
     * Called at the end of every bind; it can also be called on its own to refresh the icon from
     * the current item.
     */
    fun updateBookmarkIcon() {

        // Writes the session's bookmark animation into the item's own config object on every call,
        // then hands that config to the icon. If SessionPrefs has no config, animationData is set
        // to null.
        viewModel.item?.bookmarkButtonConfig?.apply {
            animationData = (SessionPrefs.getBookmarkAnimConfig()?.animationData)
            favoriteIcon.setData(this)
        }
        // The icon shows only when showFavoriteOnItem is exactly true, so a null flag hides it.
        // Its state is set without animation (false), unlike handleFavoritePayload, which
        // animates.
        if (viewModel.item?.showFavoriteOnItem == true) {
            favoriteIcon.updateState(
                viewModel.item?.bookmarkButtonToggleState == ToggleState.STATE_MARKED,
                false
            )
            favoriteIcon.visibility = View.VISIBLE
        } else {
            favoriteIcon.visibility = View.GONE
        }
    }

    /**
     * An impression is tracked only when the item has a bottom button. setButtonData is still
     * called with null, so the button is always refreshed for recycled rows.
     */
    fun updateBottomButton() {
        viewModel.item?.bottomButton?.apply {
            AnalyticsTracker
                .trackImpression(viewModel.item?.bottomButton)
        }

        bottomButton.setButtonData(
            viewModel.item?.bottomButton
        )
    }

    /**
     * A server-sent text wins. With null, a local string is chosen: for example, isBoxCombo true
     * gives menu_item_select and false or null gives menu_item_customizable. Either way the text
     * ends up visible and grey_500.
     */
    fun bindCustomisationText(text: TextData?) {
        if (text != null) {
            customisationText.bindTextData(
                ZTextData.Companion.create(
                    21, text,
                    colorResId = R.color.sushi_grey_500
                )
            )
        } else {
            val id =
                if (viewModel.item?.isBoxCombo == true) {
                    R.string.menu_item_select
                } else {
                    R.string.menu_item_customizable
                }
            customisationText.text = ResourceUtils.getString(id)
            customisationText.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
        }
        customisationText.visibility = View.VISIBLE
    }

    /**
     * Every view is rebound on each call, since a recycled holder still shows the previous item's
     * state. The item is stored first because the helpers called below read viewModel.item, not
     * the parameter.
     */
    open fun bind(item: MenuItemData?) {
        viewModel.item = item
        // Each colour from menuItemColorConfig is applied only if it is present and resolves;
        // return@let skips the setter on a null resolve, leaving that view's current colour as it
        // is.
        item?.menuItemColorConfig?.let { config ->
            config.bgColor?.let {
                itemView.context.resolveColor(
                    it
                )?.let { color ->
                    itemView.setBackgroundColor(color)
                }
            }
            config.nameTextColor?.let { colorData ->
                nameText.setTextColor(
                    itemView.context.resolveColor(colorData) ?: return@let
                )
            }
            config.subcategoryTextColor?.let { colorData ->
                headerText.setTextColor(
                    itemView.context.resolveColor(colorData) ?: return@let
                )
            }
            config.priceColorConfig?.strikeOffColor?.let { colorData ->
                originalPrice?.setTextColor(
                    itemView.context.resolveColor(colorData) ?: return@let
                )
            }
            config.priceColorConfig?.textColor?.let { colorData ->
                finalPrice.setTextColor(
                    itemView.context.resolveColor(colorData) ?: return@let
                )
            }
            config.descriptionTextColor?.let { colorData ->
                description?.setTextColor(
                    itemView.context.resolveColor(
                        colorData
                    ) ?: return@let
                )
            }
            config.descriptionTailTextColor?.let { colorData ->
                description?.tailColor = (
                    itemView.context.resolveColor(
                        colorData
                    ) ?: return@let
                )
            }
            config.ratingColorConfig?.textColor?.let { colorData ->
                ratingCountText.setTextColor(
                    itemView.context.resolveColor(
                        colorData
                    ) ?: return@let
                )
            }
            // Rebuilds the out-of-stock tag with the config's text, background and border colours
            // while keeping the tag's current text.
            config.disabledTagColorConfig?.let { disabledTagColorConfig ->
                outOfStockTag.setZTagData(
                    ZTagData.Companion.create(
                        TagData(
                            TextData(
                                outOfStockTag.text.toString(),
                                disabledTagColorConfig.textColor
                            ),
                            tagColorData = disabledTagColorConfig.bgColor,
                            borderColor = disabledTagColorConfig.borderColor,
                        )
                    )
                )
            }
            // Stepper colours come from the same config, so they are applied only when the item
            // has a menuItemColorConfig.
            CartMessageHelper
                .setStepperColorConfig(itemView.context, stepper!!, config.stepperColorConfig)
        }

        // The helpers for prices take viewModel.item and turn it into the unit price (struck
        // through by init) and the discounted price.
        nameText.bindText(item?.name)
        headerText.bindText(item?.header)
        originalPrice?.bindText(
            CartMessageHelper.getUnitPriceText(viewModel.item)
        )
        finalPrice.bindText(CartMessageHelper.getDiscountPriceText(viewModel.item))
        discountText.bindTextData(
            ZTextData.Companion.create(
                21,
                item?.discountTag, colorResId = R.color.sushi_blue_400
            )
        )
        // The out-of-stock tag text comes from the stepper's disabledText, with grey background,
        // text and border defaults.
        outOfStockTag.setZTagDataWithVisibility(
            ZTagData.Companion.fromTagData(
                TagData(
                    viewModel.item?.stepper?.disabledText
                ),
                solidBgColor = R.color.sushi_grey_100,
                defaultTextColor = R.color.sushi_grey_700,
                borderColor = R.color.sushi_grey_200
            )
        )
        // The runnable is posted to the tag's queue, so it runs after the current bind finishes
        // rather than inside it.
        outOfStockTag.post(OutOfStockTagRunnable(this))

        ViewUtils.setRoundedRectangleBackground(
            outOfStockTag, ResourceUtils.getColor(R.color.sushi_grey_100),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
            ResourceUtils.getColor(R.color.sushi_grey_200)
        )

        // Inside this block bindTag and addTags resolve against TagViewFactory.defaultInstance.
        with(TagViewFactory.defaultInstance) {
            val leftImageTagSize =
                itemView.context.getDimenPx(com.zomato.ui.lib.R.dimen.dimen_16)
            // Only the first left image is used; its image goes on the veg icon and its text may
            // join the text tags below.
            val leftImageTag = item?.leftImages?.firstOrNull()?.tagData
            vegNonVegIcon?.bindTag(
                TagData(
                    image = leftImageTag?.image
                ),
                leftImageTagSize,
                leftImageTagSize
            )
            // The tertiary pill reuses the 16 dimension, so both icons are square and the same
            // size.
            val tertiaryTagPillSize = leftImageTagSize
            tertiaryPillTag?.let { tagView ->
                val tertiaryPillTagData = item?.tertiaryPillTagsImages?.firstOrNull()?.tagData
                tagView.bindTag(tertiaryPillTagData, tertiaryTagPillSize, tertiaryTagPillSize)
            }
            // A mutable copy of the list is taken so the left tag can be inserted without changing
            // item.textTags itself.
            var textTags = item?.textTags?.toMutableList()
            // The left tag's text is added at the front only when the item already has a textTags
            // list. For example, textTags of [A] with a left tag L gives [L, A], while textTags of
            // null stays null and no text tags are shown.
            if (leftImageTag != null && textTags != null) {
                textTags.add(
                    0,
                    TagData(
                        leftImageTag.tagText,
                        tagColorData = leftImageTag.tagColorData,
                        borderColor = leftImageTag.borderColor,
                        tagColor = leftImageTag.tagColor,
                        tagSize = leftImageTag.tagSize
                    )
                )
            }

            // Text tags and image tags are exclusive. With no text tags, the first two imageTags
            // URLs are loaded, and a missing URL becomes an empty string, which makes loadImageTag
            // hide that image.
            if (textTags.isNullOrEmpty()) {
                textTagsContainer.visibility = View.GONE
                imageTagContainer?.visibility = View.VISIBLE
                firstTagImage?.let { loadImageTag(it, item?.imageTags?.firstOrNull() ?: "") }
                secondTagImage?.let {
                    loadImageTag(
                        it,
                        item?.imageTags?.getOrNull(1) ?: ""
                    )
                }
            } else {
                textTagsContainer.visibility = View.VISIBLE
                imageTagContainer?.visibility = View.GONE

                // A tag with no font gets medium 100. The list is a copy, but the TagData objects
                // are shared, so this writes into the item's own tags.
                textTags.forEach {
                    it?.tagText?.font =
                        it.tagText?.font
                            ?: TextSizeData("medium", "100")
                }
                addTags(
                    textTagsContainer,
                    textTags,
                    2,
                    0,
                    false
                )
            }

            // additional tags
            val additionalTagsList = item?.additionalTags
            // Additional tags get the same default font, written straight into
            // item.additionalTags, and are laid out in their own container.
            if (additionalTagsList.isNullOrEmpty()) {
                additionalTagsContainer.visibility = View.GONE
            } else {
                additionalTagsContainer.visibility = View.VISIBLE
                additionalTagsList.forEach {
                    it?.tagText?.font =
                        it.tagText?.font
                            ?: TextSizeData("medium", "100")
                }
                addTags(
                    additionalTagsContainer,
                    additionalTagsList,
                    2,
                    0,
                    false,
                    false,
                    true
                )
            }

        }

        // The tag_v2 type shows the rating snippet only and hides the count text, bar rating and
        // its container. Any other type, including null, uses the bar-rating branch below.
        if (viewModel.item?.ratingType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
            ratingCountText.visibility = View.GONE
            ratingContainer?.visibility = View.GONE
            dishRatingAverage.visibility = View.GONE

            // The snippet is shown only when item.rating passes isPositive(); otherwise it is
            // hidden too.
            if (item?.rating.isPositive()) {
                dishRatingSnippet.visibility = View.VISIBLE
                dishRatingSnippet.setRatingSnippetItemWithVisibility(
                    CartMessageHelper.buildRatingSnippetItem(viewModel.item?.rating)
                )
            } else {
                dishRatingSnippet.visibility = View.GONE
            }
        } else {
            dishRatingSnippet.visibility = View.GONE
            // The count text is always shown in this branch, even when the bar rating beside it is
            // hidden.
            ratingCountText.visibility = View.VISIBLE
            ratingCountText.text = item?.ratingCount
            if (item?.rating.isPositive()) {
                dishRatingAverage.visibility = View.VISIBLE
                ratingContainer?.visibility = View.VISIBLE
                // A missing dish rating value becomes 0.0, and a missing fill colour falls back to
                // yellow 500.
                dishRatingAverage.setRatingData(
                    BarRatingData().apply {
                        value = viewModel.item?.dishRatingData?.value ?: 0.0
                        tagColorData = viewModel.item?.dishRatingData?.ratingFillColor
                            ?: ColorData("yellow", "500")
                    }
                )
            } else {
                dishRatingAverage.visibility = View.GONE
                ratingContainer?.visibility = View.GONE
            }
            // The container's fill and border come from dishRatingData when they resolve, falling
            // back to yellow_050 fill and yellow_300 border, with micro-spacing corners, a
            // point-five stroke, micro horizontal padding and pico vertical padding.
            ratingContainer?.apply {
                setRoundedRectBackground(
                    viewModel.item?.dishRatingData?.containerBgColor?.let { data ->
                        context.resolveColor(data)?.toInt()
                    } ?: dishRatingAverage.resources.getColor(
                        com.zomato.ui.android.R.color.sushi_yellow_050
                    ),
                    dishRatingAverage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                    viewModel.item?.dishRatingData?.containerBorderColor?.let { data ->
                        context.resolveColor(data)?.toInt()
                    }
                        ?: dishRatingAverage.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_300),
                    dishRatingAverage.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
                setPadding(
                    context.getDimenPx(R.dimen.sushi_spacing_micro),
                    context.getDimenPx(R.dimen.sushi_spacing_pico),
                    context.getDimenPx(R.dimen.sushi_spacing_micro),
                    context.getDimenPx(R.dimen.sushi_spacing_pico)
                )
            }
        }

        // Membership items never expand on click. Other items expand on click unless hasDetailPage
        // is true; for example, hasDetailPage null gives true and hasDetailPage true gives false.
        description?.showFullTextOnClick = (
            if (viewModel.isMembershipItem) false else viewModel.item?.hasDetailPage != true
        )

        // Reset on every bind; only the lastCustomization branch below binds this view again.
        previousCustomizationText?.visibility = View.GONE

        // The branches are checked in order: an expanded description shows in full, a membership
        // item shows parsed markdown, a last customization replaces the description, and otherwise
        // the description is cut to two lines.
        if (item?.descriptionExpanded == true) {
            description?.text = item.desc
        } else if (viewModel.isMembershipItem) {
            // Markdown is styled with the item's description colour when it resolves, else black,
            // and the remaining dimensions are passed as given. A null desc leaves the text null.
            val markdownText = if (item?.desc != null) {
                MarkdownParser.parse(
                    item.desc,
                    false,
                    itemView.context,
                    1,
                    MarkdownStyle(
                        item.menuItemColorConfig?.descriptionTextColor?.let { data ->
                            itemView.context.resolveColor(
                                data
                            )?.toInt()
                        }
                            ?: ResourceUtils.getColor(com.zomato.ui.android.R.color.color_black),
                        ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.size_6),
                        ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.sushi_spacing_nano),
                        ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.sushi_spacing_pico),
                        ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.sushi_spacing_nano)
                    )
                )
            } else {
                null
            }
            description?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            description?.text = markdownText

            // Membership text gets a truncation length of 1000, not the two-line cut used by the
            // other branches.
            description?.truncateLength = 1000

        } else if (!TextUtils.isEmpty(item?.lastCustomization)) {
            // The last customization is shown in place of the description, and a small label from
            // the item's customization assets is bound beside it.
            description?.truncateToLines(
                q8.b0.a.nullToEmpty(item?.lastCustomization),
                2,
                getDescriptionPadding()
            )
            previousCustomizationText?.bindTextData(
                ZTextData.Companion.create(
                    11,
                    item?.itemAssetsData?.customization?.customizationText,
                    colorResId = R.color.sushi_grey_500
                )
            )
        } else {
            description?.truncateToLines(
                q8.b0.a.nullToEmpty(item?.desc), 2, getDescriptionPadding()
            )
        }
        // The description is shown when either desc or lastCustomization is non-empty, whichever
        // branch filled it.
        setViewVisible(
            description!!, (!TextUtils.isEmpty(item?.desc) || !TextUtils.isEmpty(
                item?.lastCustomization
            ))
        )

        // Membership items always get count type 0. Other items use stepperType, defaulting to 1
        // when it is null.
        if (viewModel.isMembershipItem) {
            stepper?.setCountType(0)
        } else {
            stepper?.setCountType(item?.stepperType ?: 1)
        }
        // The count is set without animation here (false); handleQuantityPayload passes true for
        // live updates.
        if (item?.stepperEnabled == true) {
            stepper?.enableStepper()
            stepper?.setCount(item.count, false)
        } else stepper?.disableStepper()

        // A null maxQuantity leaves the stepper effectively unbounded at Int.MAX_VALUE.
        stepper?.maxCount = item?.maxQuantity ?: Int.MAX_VALUE

        // Runs only when outOfStock is non-null: the tag follows the flag, and the stepper shows
        // only when the item is in stock and not marked shouldHide.
        item?.outOfStock?.let { outOfStock ->
            setViewVisible(outOfStockTag, outOfStock)
            setViewVisible(
                stepper!!,
                !outOfStock && viewModel.item?.stepper?.shouldHide != true
            )
        }

        // This sets the stepper's final visibility for every item, including those whose
        // outOfStock is null, which the block above skips.
        if (viewModel.item?.stepper?.shouldHide == true || item?.outOfStock == true) stepper!!.visibility = View.GONE else stepper!!.visibility =
            View.VISIBLE

        // The stepper's bottomText takes priority. Without it, a customizable item whose stepper
        // is not hidden gets the default label, and every other item hides the label.
        if (viewModel.item?.stepper?.bottomText != null) {
            bindCustomisationText(viewModel.item?.stepper?.bottomText)
        } else if (viewModel.item?.stepper?.shouldHide != true && viewModel.item?.customizable == true) {
            bindCustomisationText(null)
        } else {
            customisationText.visibility = View.GONE
        }

        // With previous rating data present, the layout gets a background only if bgColor is set.
        // The same colour fills and strokes the rounded box, so no separate border shows; if
        // bgColor does not resolve, sushi_cider_100 is used.
        if (viewModel.item?.previousRatingData == null) {
            previousRatingLayout.visibility = View.GONE
        } else {
            previousRatingLayout.visibility = View.VISIBLE
            viewModel.item?.previousRatingData?.let {
                val pr = it
                pr.bgColor?.let { bgColor ->
                    val bgColorId = previousRatingLayout.context?.let {
                        it.resolveColor(bgColor)?.toInt()
                    } ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_cider_100)
                    val paddingHalfDp =
                        previousRatingLayout.context.getDimenPx(R.dimen.sushi_spacing_micro)
                    previousRatingLayout.setPadding(
                        paddingHalfDp, paddingHalfDp, paddingHalfDp,
                        paddingHalfDp
                    )
                    previousRatingLayout.setRoundedRectBackground(
                        bgColorId,
                        previousRatingLayout.context.resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                        bgColorId,
                        previousRatingLayout.context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_point_five)
                    )
                }
            }

            // The previous rating tag shows only when the rating passes isPositive(); a missing
            // fill colour defaults to yellow 500.
            if (viewModel.item?.previousRatingData?.rating.isPositive()) {
                previousRatingTag.visibility = View.VISIBLE
                previousRatingTag.setRatingData(
                    BarRatingData().apply {
                        value = viewModel.item?.previousRatingData?.rating ?: 0.0
                        tagColorData = viewModel.item?.previousRatingData?.ratingFillColor
                            ?: ColorData("yellow", "500")
                    }
                )
            } else {
                previousRatingTag.visibility = View.GONE
            }

            previousRatingText.bindTextData(
                ZTextData.Companion.create(
                    31,
                    viewModel.item?.previousRatingData?.ratingText,
                    colorResId = R.color.sushi_grey_800
                )
            )
        }

        // Old icons are removed first because the container is reused across items. The container
        // shows whenever foodTags is non-empty, even if some tags have no image and add no view.
        allergensContainer.removeAllViews()
        if (viewModel.item?.foodTags.isNullOrEmpty()) {
            allergensContainer.visibility = View.GONE
        } else {
            allergensContainer.visibility = View.VISIBLE
        }
        viewModel.item?.foodTags?.forEach {
            it.image?.let { imageData ->
                allergensContainer.addView(
                    ZRoundedImageView(itemView.context).apply {
                        // Each allergen icon is a 20-sized rounded image centred inside its box.
                        layoutParams = LinearLayout.LayoutParams(
                            ResourceUtils.getDimensionPixelSize(
                                R.dimen.size_20
                            ), ResourceUtils.getDimensionPixelSize(R.dimen.size_20)
                        )
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageData(imageData)
                    }
                )
            }
        }
        // The not-on-pro label needs all three conditions: the label is not hidden,
        // notApplicableOnGold is true and the item is not a membership item. For example,
        // notApplicableOnGold true on a membership row keeps it hidden.
        if (viewModel.item?.hideNotOnProLabel != true && viewModel.item?.notApplicableOnGold == true && !viewModel.isMembershipItem) {
            bottomText?.visibility = View.VISIBLE
            bottomText?.text = ResourceUtils.getString(R.string.order_not_on_pro)
            bottomText?.setTextColor(ResourceUtils.getColor(R.color.sushi_red_400))
            bottomText?.visibility = View.VISIBLE
        } else {
            bottomText?.visibility = View.GONE
        }

        updateBottomButton()
        updateBookmarkIcon()

        // A null showSeparator counts as visible; only an explicit false hides the separator.
        setSeparatorVisible(item?.showSeparator != false)
        bindSecondaryTags(item?.secondarytagSlugs, secondaryTagContainer)
    }

    /**
     * Rebuilds the container from scratch and hides it when the list is null or empty. A grey pipe
     * with micro side margins goes between consecutive tags, so n tags give 2n−1 views; for
     * example, 3 tags give 5.
     */
    open fun bindSecondaryTags(tags: List<TagData>?, container: FlowLayout) {
        container.removeAllViews()
        container.visibility = View.VISIBLE
        tags?.takeIf { it.isNotEmpty() }?.let { tagList ->
            tagList.forEachIndexed { index, item ->
                val itemView =
                    ZTextView(itemView.context).apply {
                        bindTextData(
                            ZTextData.Companion.create(
                                22,
                                item.tagText,
                                colorResId = R.color.sushi_grey_800
                            )
                        )
                    }
                container.addView(itemView)
                // The check index < size − 1 keeps a pipe from being added after the last tag.
                if (index < tagList.size - 1) {
                    val itemView =
                        ZTextView(itemView.context).apply {
                            bindTextData(
                                ZTextData.Companion.create(
                                    12, text = "|",
                                    colorResId = R.color.sushi_grey_300
                                )
                            )
                        }
                    container.addView(itemView)
                    itemView.setMarginsFromDimens(R.dimen.sushi_spacing_micro, null, R.dimen.sushi_spacing_micro)
                }
            }
        } ?: run {
            container.visibility = View.GONE
        }
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The toggle state is stored before the early return, so a later bind shows it even when
     * shouldUpdateUI is false. When the UI is updated, the icon change is animated (true).
     */
    fun handleFavoritePayload(payload: MenuItemFavPayload) {
        viewModel.item?.bookmarkButtonToggleState = payload.state
        if (payload.shouldUpdateUI == false) return
        favoriteIcon.updateState(
            viewModel.item?.bookmarkButtonToggleState == ToggleState.STATE_MARKED, true
        )
    }

    /**
     * The separator is looked up on each call rather than cached in a field.
     */
    fun setSeparatorVisible(isVisible: Boolean) {
        itemView.findViewById<NitroZSeparator>(R.id.bottomSeparator).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A partial update for quantity changes. It writes the new count into the bound item, then
     * sets the stepper animated, using 0 if no item is bound.
     */
    fun handleQuantityPayload(payload: MenuItemPayload) {
        viewModel.item?.count = payload.qty
        stepper?.setCount(viewModel.item?.count ?: 0, true)
    }
    /**
     * Runs after all fields above are initialised. The stepper and click listeners take this
     * holder and read viewModel.item when they fire, so a rebind changes what they act on without
     * reattaching them.
     */
    init {
        stepper?.setStepperInterface(MenuItemViewStepperListener(this))
        // Adds the strike-through flag to the original price's existing paint flags rather than
        // replacing them.
        originalPrice?.paintFlags =
            originalPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
        // Separate MenuItemClickListener instances with 0, 1 and 2 are attached to the
        // description, the whole row and the bottom button.
        description?.setOnClickListener(MenuItemClickListener(0, this))
        itemView.setOnClickListener(MenuItemClickListener(1, this))
        bottomButton.setOnClickListener(MenuItemClickListener(2, this))
        // Inside this block setFavoriteClickListener resolves against CartUtils.
        with(CartUtils) { favoriteIcon.setFavoriteClickListener(FavoriteClickListener(this@MenuItemViewHolder)) }
    }

    /**
     * A null or empty URL skips loading and applies defaultVisibility, which is GONE unless the
     * caller passes another value. A non-empty URL loads the image and makes the view visible.
     */
    fun loadImageTag(imageView: ImageView, url: String?, defaultVisibility: Int = View.GONE) {
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadImage(
                imageView,
                null,
                url
            )
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = defaultVisibility
        }
    }
}
