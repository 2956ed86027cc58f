/*
 * Builds and fills one recommended-dish card in a rail for a DishViewHolder. createViewHolder
 * inflates the layout and sizes it for itemsPerScreen. bindView copies every field of
 * MenuRecommendedItemData into the holder's views, and rebindView only pushes new quantities into
 * the stepper. The isAnimated and isTracked flags are stored on the data item rather than the
 * holder, so the slide-in and the visibility callback happen once per item however often it is
 * rebound.
 */
package app.menu.cart.adapters

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyRecommendationParams
import com.zomato.ui.atomiclib.utils.setZTextData as bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setCardBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setTextOrHide as setTextOrHideDefault
import com.zomato.ui.atomiclib.utils.spToPixel
import com.zomato.ui.atomiclib.utils.show
import com.zomato.ui.atomiclib.utils.hide
import com.zomato.zimageloader.ZImageLoader

import app.menu.filter.DishViewHolder
import app.menu.filter.DishViewHolder.DishVisibleListener
import app.cart.messages.CartMessageHelper

import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import f.b.a.b.a.a.r.bind.RvRenderer as Renderer

/**
 * Registers for MenuRecommendedItemData; listener is handed to every DishViewHolder this delegate
 * creates, and itemsPerScreen drives card width and margins.
 */
class RecommendedItemDelegate(
    val listener: DishVisibleListener,
    val itemsPerScreen: Int = 1
) : Renderer<MenuRecommendedItemData, DishViewHolder>(MenuRecommendedItemData::class.java) {

    override fun bindView(item: MenuRecommendedItemData, holder: DishViewHolder?) {
        super.bindView(item, holder)

        // Slides the first items of the rail in, only once per item.
        if (!item.isAnimated && holder != null && holder.adapterPosition < 2) {
            // Starts the card one screen width to the right and eases it to zero offset over 700
            // ms; adapterPosition < 2 limits this to positions 0 and 1.
            holder.itemView.run {
                translationX = ViewUtils.getScreenWidth().toFloat()
                animate().translationX(0f).setInterpolator(
                    DecelerateInterpolator(3F)
                ).setDuration(700).start()
            }
            // Set at once, so a later bind of the same item, such as after scrolling back, does
            // not replay the slide.
            item.isAnimated = true
        }

        if (holder != null) {

            // Every later step reads holder.data, which now refers to item, so the two are
            // interchangeable below.
            holder.data = item

            holder.dishName.setTextOrHideDefault(item.name)

            with(CartMessageHelper.instance) {
                holder.originalPrice.setTextOrHideDefault(formatOptionalDecimals(holder.data))
                holder.finalPrice.setTextOrHideDefault(formatTwoDecimals(holder.data))
            }
            // Discount text uses the same style code and blue color as discountTextDummy further
            // down, so the two match.
            holder.discountText.bindZTextData(ZTextData.create(
                22,
                holder.data?.discountTag,
                color = R.color.sushi_blue_400
            ))

            // The dummy views get the same values as their visible twins; keep both sets in step
            // when changing either. A null minLines becomes 0.
            holder.dishNameDummy?.minLines = holder.data?.minLines ?: 0
            with(CartMessageHelper.instance) {
                holder.originalPriceDummy.setTextOrHideDefault(
                    formatOptionalDecimals(
                        holder.data
                    )
                )
                holder.finalPriceDummy.setTextOrHideDefault(formatTwoDecimals(holder.data))
            }

            holder.savePriceDummy.setTextOrHideDefault(holder.data?.savePrice)
            holder.discountTextDummy.bindZTextData(
                ZTextData.create(
                    22,
                    holder.data?.discountTag,
                    color = R.color.sushi_blue_400
                )
            )

            // The first left image's tag feeds two views: the veg icon takes only its image, and
            // dietaryTag takes its text and colors.
            val fooTag = holder.data?.leftImages?.firstOrNull()?.tagData

            // When fooTag is null the icon is bound with a TagData whose image is null.
            holder.vegNonVegIcon?.run {
                bindTag(
                    TagData(image = fooTag?.image)
                )
            }


            // The dietary tag is hidden when there is no tag or its text is null or empty.
            if (fooTag == null || fooTag.tagText?.text.isNullOrEmpty()) {
                holder.dietaryTag?.visibility = View.GONE
            } else {
                holder.dietaryTag?.apply {


                    // Rebuilds the tag from text, colors and size only, leaving out the image that
                    // the veg icon shows.
                    val fooTagWithLogicalSize = TagData(
                        tagText = fooTag.tagText,
                        tagColorData = fooTag.tagColorData,
                        borderColor = fooTag.borderColor,
                        tagColor = fooTag.tagColor,
                        tagSize = fooTag.tagSize
                    )

                    // A tag text with no font falls back to "medium" / "050".
                    fooTagWithLogicalSize.tagText?.font =
                        fooTagWithLogicalSize.tagText?.font ?: TextSizeData("medium", "050")

                    setTagData(fooTagWithLogicalSize)

                    // Runs after setTagData, so this pixel text size and padding (micro
                    // horizontally, nano vertically) are the last values set on the view.
                    fooTagWithLogicalSize.tagText?.font?.let { font ->
                        val fontTextViewType = font.getTextViewType()
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            holder.itemView.context.resources.getDimensionPixelOffset(
                                ZTextView.getTextSizeDimenRes(
                                    fontTextViewType
                                )
                            ).toFloat()
                        )
                        setPadding(
                            holder.itemView.context.spToPixel(R.dimen.sushi_spacing_micro),
                            holder.itemView.context.spToPixel(R.dimen.sushi_spacing_nano),
                            holder.itemView.context.spToPixel(R.dimen.sushi_spacing_micro),
                            holder.itemView.context.spToPixel(R.dimen.sushi_spacing_nano)
                        )
                    }
                }
            }

            // Binds the first tertiary pill tag, or null when the list is null or empty.
            with(holder.tertiaryPillTag) {
                this?.let {
                    val tertiaryTag =
                        holder.data?.tertiaryPillTagsImages?.firstOrNull()?.tagData
                    it.bindTag(
                        tertiaryTag
                    )
                }
            }

            val stepper = holder.stepper

            // handles image visibility and size
            if (!TextUtils.isEmpty(holder.data?.imageUrl)) {
                // The same imageWidth and imageHeight size both the layout params and the load
                // request, so the bitmap matches the view.
                holder.imageView?.apply {
                    (layoutParams as? FrameLayout.LayoutParams)?.height = holder.imageHeight
                    (layoutParams as? FrameLayout.LayoutParams)?.width = holder.imageWidth

                    ZImageLoader.loadImage(
                        this@apply,
                        holder.data?.imageUrl,
                        R.drawable.ic_bg,
                        ZImageLoader.ImageSize(holder.imageWidth, holder.imageHeight)
                    )
                    visibility = View.VISIBLE
                }
            } else {
                holder.imageView?.visibility = View.GONE
            }

            // handles stepper visibility
            if (holder.data?.stepperEnabled == true) {
                // The count defaults to 0. The false flag here differs from rebindView, which
                // passes true.
                stepper?.show()
                stepper?.setCount(holder.data?.count ?: 0, false)
            } else {
                stepper?.hide()
            }

            // With no maxQuantity the stepper gets no practical cap, Integer.MAX_VALUE.
            stepper?.maxCount = holder.data?.maxQuantity ?: Integer.MAX_VALUE

            // handles dish out of stock state
            holder.data?.let {
                // These calls come after the stepperEnabled show or hide above. The out-of-stock
                // tag and the stepper, including both dummies, are set to opposite states.
                val showOutOfStockTag = it.outOfStock
                holder.apply {
                    outOfStockTag.setItemVisibility(showOutOfStockTag)
                    outOfStockTagDummy.setItemVisibility(showOutOfStockTag)
                    stepper.setItemVisibility(!showOutOfStockTag)
                    dummyStepper.setItemVisibility(!showOutOfStockTag)
                }
            }

            // The not-on-pro label takes precedence over the customizable label. A null
            // hideNotOnProLabel counts as not hidden. Example: notApplicableOnGold true and
            // customizable true shows the red not-on-pro text.
            if (holder.data?.hideNotOnProLabel != true && holder.data?.notApplicableOnGold == true) {
                holder.customisation?.text = ResourceUtils.getString(R.string.order_not_on_pro)
                holder.customisation?.setTextViewType(20)
                holder.customisation?.setTextColor(ResourceUtils.getColor(R.color.sushi_red_400))
                holder.customisation?.visibility = View.VISIBLE
            } else {
                if (holder.data?.customizable == true) {
                    holder.customisation?.text = ResourceUtils.getString(R.string.menu_item_customizable)
                    holder.customisation?.setTextViewType(20)
                    holder.customisation?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
                    holder.customisation?.visibility = View.VISIBLE
                } else {
                    // Only this branch hides customisationDummy; the two label branches leave it
                    // untouched.
                    holder.customisation?.visibility = View.GONE
                    holder.customisationDummy?.visibility = View.GONE
                }
            }

            (holder.textContainer?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginStart = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Applies macro padding on all four sides, then a white rounded card with a grey
            // pico-wide border.
            holder.itemView.setPadding(
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            )

            holder.itemView.setCardBackground(
                backgroundColor = ResourceUtils.getColor(R.color.sushi_white),
                cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                borderColor = ResourceUtils.getColor(R.color.sushi_grey_200),
                borderWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )

            holder.ratingCount.setTextOrHideDefault(holder.data?.ratingCount)

            // Rating visibility depends on isValidRating alone; ratingCount above is set whatever
            // the rating is.
            val holderRatingView = holder.ratingAverage!!
            if (ListUtils.isValidRating(holder.data?.rating)) {
                holderRatingView.visibility = View.VISIBLE
                holder.ratingLayout?.visibility = View.VISIBLE

                // Set bar rating data
                val barRatingData = BarRatingData().apply {
                    // A missing dish rating becomes 0.0, filled with yellow 500.
                    value = holder.data?.dishRatingData?.value ?: 0.0
                    tagColorData = holder.data?.dishRatingData?.ratingFillColor
                        ?: ColorData("yellow", "500")
                }

                holderRatingView.setRatingData(barRatingData)

            } else {
                holderRatingView.visibility = View.GONE
                holder.ratingLayout?.visibility = View.GONE
            }

            // The container background and padding are set even when the layout was just hidden.
            // Colors come from dishRatingData, falling back to yellow 050 fill and yellow 300
            // border.
            holder.ratingLayout?.let {
                // Set rating container background
                it.setCardBackground(
                    backgroundColor = holder.itemView.context.getColorFromData(holder.data?.dishRatingData?.containerBgColor)
                        ?: holderRatingView.resources.getColor(R.color.sushi_yellow_050),
                    cornerRadius = holderRatingView.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                    borderColor = holder.itemView.context.getColorFromData(holder.data?.dishRatingData?.containerBorderColor)
                        ?: holderRatingView.resources.getColor(R.color.sushi_yellow_300),
                    borderWidth = holderRatingView.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )

                // Set padding for container
                val horizontalPadding = holder.itemView.context.spToPixel(R.dimen.sushi_spacing_micro)
                val verticalPadding = holder.itemView.context.spToPixel(R.dimen.sushi_spacing_pico)
                it.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }

            // savePriceLayout is always hidden here, even though savePriceDummy receives the
            // save-price text above.
            holder.savePriceLayout?.visibility = View.GONE
        }

        // Fires the visibility callback once per item. A missing id is sent as "", a missing price
        // as the text "null", and the position as a string. isTracked is set even when holder is
        // null, so no callback follows for that item.
        if (!item.isTracked) run {
            if (holder != null) {
                holder.listener.onDishVisible(
                    holder.data?.id ?: "",
                    holder.adapterPosition.toString(),
                    holder.data?.price?.toString() ?: "null",
                    (holder.data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                )
            }
            item.isTracked =
                true
        }

        // Leaves room for the image and the dish name when the rail shows images.
        if (item.hasImageInItems) {
            // minHeight = image min height + height of the name's text bounds at textsize_400 +
            // 3dp spacing. Example: 100 px + 20 px + 3 px gives 123 px.
            val imageViewMinHeight =
                ResourceUtils.getDimensionPixelOffset(R.dimen.menu_new_grid_recommended_item_image_min_height)
            val nameTextViewHeight =
                ListUtils.getTextBounds(item.name, ResourceUtils.getDimension(R.dimen.sushi_textsize_400))
            val minHeight =
                imageViewMinHeight + nameTextViewHeight.height() + ResourceUtils.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
            holder?.itemView?.findViewById<LinearLayout>(R.id.root_container)
                ?.setMinimumHeight(minHeight)
        } else {
            // Rails without images use the fixed recommended-item minimum height instead.
            holder?.itemView?.findViewById<LinearLayout>(R.id.root_container)
                ?.setMinimumHeight(ResourceUtils.getDimensionPixelOffset(R.dimen.recommended_menu_item_min_height))
        }

    }

    /**
     * Changes only the quantity. Payloads other than MenuItemPayload are skipped, and when several
     * arrive, the last one's qty is what the stepper shows.
     */
    override fun rebindView(item: MenuRecommendedItemData, holder: DishViewHolder?, payloads: MutableList<Any>) {

        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            if (payload !is MenuItemPayload) continue
            holder?.apply {
                // Writes qty back into the bound data, so a later full bindView shows the same
                // count.
                data?.count = payload.qty
                stepper?.setCount(data?.count ?: 0, true)
            }
        }

    }

    /**
     * Each holder gets the delegate's listener, which onDishVisible in bindView is expected to
     * reach through holder.listener.
     */
    override fun createViewHolder(parent: ViewGroup): DishViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_item_recommendation_with_image_reverse,
                parent,
                false
            )

        // sizes the item for the number of items shown per screen in the rail
        view.applyRecommendationParams(R.dimen.items_per_screen_recommendation_rail, itemsPerScreen)
        // Only single-item rails get base margins on all four sides; wider rails keep the layout's
        // own margins after the sizing above.
        if (itemsPerScreen == 1) {
            view.setMarginsFromResources(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }

        return DishViewHolder(
            view,
            listener
        )
    }
}
