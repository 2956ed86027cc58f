/*
 * Binds one MenuCustomisationHeaderData item into the customisation header row of a RecyclerView.
 * createViewHolder inflates the header layout and wraps it in a MenuHeaderViewHolder that shares
 * the renderer's interaction. bindView then runs once, top to bottom, over the item view. It sets
 * the text colours from an optional colour config, then the dietary icon and tag, the title, the
 * dish tag, the rating, the truncatable subtitle, the holder's own header bind, the extra tags and
 * the bookmark icon. rebindView handles only a partial refresh: payload 1 re-runs the holder's
 * header bind and nothing else.
 */
package app.menu.cart.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.content.res.ColorStateList
import app.auth.social.getSafely
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import app.recycler.decor.TagViewFactory
import app.menu.filter.HeaderSubtitleClickListener
import app.menu.filter.HeaderToggleListener
import app.menu.filter.MenuHeaderViewHolder
import app.cart.messages.CartUtils
import app.cart.messages.CartMessageHelper
import app.sdk.util.SessionPrefs
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Every view holder this renderer creates gets the same interaction object.
 */
class CustomisationHeaderRenderer(val interaction: MenuHeaderViewHolder.HeaderInteraction) :
    RvRenderer<MenuCustomisationHeaderData, MenuHeaderViewHolder>(MenuCustomisationHeaderData::class.java) {

    /**
     * Each step looks up its views by id on the holder's item view. When the holder is null, only
     * the superclass bind runs.
     */
    override fun bindView(
        item: MenuCustomisationHeaderData,
        holder: MenuHeaderViewHolder?
    ) {
        // The superclass bind runs before any view of this row is touched.
        super.bindView(item, holder)

        holder?.also {
            it.itemView.apply {
                // Stays false unless the colour config exists and its separator colour resolves.
                // In that case the default block below overwrites the title colours. Example: a
                // config with a title colour but no separator colour still ends with black title
                // and subtitle.
                var bindingSuccess = false
                item.customizationHelperData?.customisationBottomSheetColorConfig?.let {
                    val context: Context? = ResourceUtils.appContext
                    val defaultColor = ResourceUtils.getColor(R.color.sushi_black)
                    // Inside this lambda, it still means the colour config, because the context is
                    // named ctx. When appContext is null or the colour data does not resolve, the
                    // title falls back to sushi_black.
                    val titleColor: Int = context?.let {
                            ctx -> getColorFromData(ctx, it.headerColorConfig?.titleTextColor)
                    }.takeIf {
                            colorValue -> colorValue != null
                    } ?: defaultColor
                    findViewById<ZTextView>(R.id.title).setTextColor(titleColor)
                    findViewById<ZTextView>(R.id.subtitle).setTextColor(titleColor)

                    val defaultSubtitleColor = ResourceUtils.getColor(R.color.sushi_grey_700)
                    val subtitleColor: Int = context?.let {
                            ctx -> getColorFromData(ctx, it.headerColorConfig?.subtitleTextColor)
                    }.takeIf {
                            subtitleColorValue -> subtitleColorValue != null
                    } ?: defaultSubtitleColor

                    findViewById<ZTruncatedTextView>(R.id.subtitle1).setTextColor(subtitleColor)

                    // This is the only step that sets the separator colour, so a config without
                    // one leaves the separator as it already was.
                    val separatorColor = context?.let { ctx-> getColorFromData(ctx, it.headerColorConfig?.separatorColor) }?.takeIf { it != null }

                    if (separatorColor != null) {
                        findViewById<NitroZSeparator>(R.id.top_section_separator).setSeparatorColor(separatorColor.toInt())
                        bindingSuccess = true
                    }
                }
                // Default colours apply when the colour config or its separator colour is missing
                if(!bindingSuccess) {
                    ResourceUtils.getColor(R.color.sushi_black).also {
                        findViewById<ZTextView>(R.id.title).setTextColor(it)
                        findViewById<ZTextView>(R.id.subtitle).setTextColor(it)
                    }

                    ResourceUtils.getColor(R.color.sushi_grey_700).also {
                        findViewById<ZTruncatedTextView>(R.id.subtitle1).setTextColor(it)
                    }
                }

                // The dimen_16 offset is passed twice to the dietary icon's bindTag.
                val padding = context.getPixelOffset(com.zomato.ui.lib.R.dimen.dimen_16)
                if (item.shouldShowDietaryTag) {
                    // Only the first left image's tag data is used for both the icon and the
                    // dietary tag.
                    val dietaryData = item.leftImages?.firstOrNull()?.tagData
                    var dietaryTagShown = false
                    // The icon is bound even when there is no dietary data. In that case it gets a
                    // TagData whose image is null.
                    findViewById<ZImageTagView>(R.id.veg_non_veg_icon).bindTag(
                        TagData().apply {
                            image = dietaryData?.image
                        }, padding, padding
                    )
                    // The dietary tag is filled only when its text is non-empty. The new TagData
                    // copies five fields and leaves the rest at their defaults. It shares the same
                    // tagText object, so the font default set below also lands on the item's data.
                    dietaryData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let { tagData ->
                        val internalTagData = TagData(
                            tagText = tagData.tagText,
                            tagColorData = tagData.tagColorData,
                            borderColor = tagData.borderColor,
                            tagColor = tagData.tagColor,
                            tagSize = tagData.tagSize
                        )
                        // A font is given only when none is set, so a font from the server is
                        // kept.
                        internalTagData.tagText?.font = internalTagData.tagText?.font ?: TextSizeData("medium", "050")

                        ((findViewById<ZTag>(R.id.dietary_tag)).also { tag ->
                            tag.setTagData(tagData = internalTagData)
                            // The text size comes from the font, through its text view type and
                            // that type's dimen, applied in pixels. Padding is micro spacing
                            // horizontally and nano spacing vertically.
                            internalTagData.tagText?.font?.let {
                                tag.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimensionPixelOffset(
                                        ZTextView.getTextSizeDimenRes(it.getTextViewType())
                                    ).toFloat()
                                )
                                tag.setPadding(
                                    context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                                    context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_nano),
                                    context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                                    context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_nano)
                                )
                            }
                        })?.also {
                            // This runs whenever the tag text is non-empty, because the also above
                            // always returns the tag view.
                            dietaryTagShown = true
                        }
                    }

                    if(!dietaryTagShown){
                        findViewById<ZTag>(R.id.dietary_tag).visibility = View.GONE
                    }
                } else {
                    findViewById<ZImageTagView>(R.id.veg_non_veg_icon).visibility = View.GONE
                    findViewById<ZTag>(R.id.dietary_tag).visibility = View.GONE
                }

                // The title is set from the item with no colour change here. Its colour was fixed
                // earlier in this bind.
                findViewById<ZTextView>(R.id.title).apply {
                    setText(item.title)
                }

                // This bind always hides the plain subtitle.
                findViewById<ZTextView>(R.id.subtitle).apply {
                    visibility = View.GONE
                }
                (item.tagData)?.also { tagData ->
                    tagData.tagText?.font = TextSizeData("medium", "050")
                    (findViewById<ZTag>(R.id.dish_tag)).also { tag ->
                        tag.setTagData(tagData = tagData)
                        // Unlike the dietary tag, the dish tag's font was just forced to medium
                        // 050, even over an existing font. So this sizing runs whenever tagText
                        // exists.
                        tagData.tagText?.font?.let {
                            tag.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelOffset(
                                    ZTextView.getTextSizeDimenRes(it.getTextViewType())
                                ).toFloat()
                            )

                            tag.setPadding(
                                context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                                context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_nano),
                                context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                                context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_nano)
                            )
                        }
                        // The compound drawables are tinted with the prefix icon colour, else the
                        // suffix icon colour, else sushi_white.
                        TextViewCompat.setCompoundDrawableTintList(tag, ColorStateList.valueOf(
                            getColorFromData(tag.context, tagData.tagText?.prefixIcon?.color ?: tagData.tagText?.suffixIcon?.color) ?: ContextCompat.getColor(tag.context, R.color.sushi_white)))
                    }
                } ?: run { findViewById<ZTag>(R.id.dish_tag).visibility = View.GONE }
                (item.rating)?.also {
                    // Last whole number found in the total ratings text
                    val sanitizedRating = it.totalRatings?.trim()?.split(Regex("\\s"))?.mapNotNull { it.toIntOrNull() }?.lastOrNull()

                    // sanitizedRating is the last whitespace-separated token that parses as an
                    // Int. Example: "4.2 120" gives 120. "1.2K ratings" gives null, which hides
                    // the rating widget. The tag_v2 type uses RatingSnippetItem, and every other
                    // type uses ZMenuRating. Each branch hides the other widget first.
                    if(it.type == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                        findViewById<ZMenuRating>(R.id.dish_rating_bar).visibility = View.GONE
                        // The snippet is shown only when a count was parsed. It is built from the
                        // rating value alone. When no count is parsed, its right margin is zeroed
                        // and it is hidden.
                        if(sanitizedRating!=null && it.totalRatings!=null) findViewById<RatingSnippetItem>(R.id.dish_rating).also { ratingView ->
                            ratingView.setRatingData(listOf(CartMessageHelper.buildRatingSnippetItem(it.value)))
                            ratingView.setMarginsFromResources(right = R.dimen.sushi_spacing_between_large)
                        } else {
                        findViewById<RatingSnippetItem>(R.id.dish_rating).also { ratingView ->
                            ratingView.setMarginsFromResources(right = R.dimen.zerodp)
                                ratingView.visibility = View.GONE
                            }
                        }
                    }
                    else {
                        findViewById<RatingSnippetItem>(R.id.dish_rating).visibility = View.GONE
                        // ZMenuRating shows the rating value with the parsed count as its tag
                        // text. The fill colour defaults to yellow 500.
                        if(sanitizedRating!=null && it.totalRatings!=null) findViewById<ZMenuRating>(R.id.dish_rating_bar).also { ratingView ->
                            ratingView.setRatingData(RatingData().also { ratingData ->
                                ratingData.value = it.value
                                ratingData.tagText = TextData(sanitizedRating.toString())
                                ratingData.tagColorData = it.ratingFillColor ?: ColorData("yellow", "500")
                            })

                            // The background and stroke fall back to yellow 050 and yellow 300.
                            // The drawable uses a micro-spacing corner radius and a
                            // dimen_point_five stroke width.
                            val backgroundColor = getColorFromData(context, it.containerBgColor) ?: ratingView.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_050)
                            val cornerRadius = ratingView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                            val stroke = getColorFromData(context, it.containerBorderColor) ?: ratingView.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_300)
                            ratingView.background = ViewUtils.getRoundedStrokeDrawable(backgroundColor, cornerRadius, stroke, ratingView.resources.getDimensionPixelSize(R.dimen.dimen_point_five))

                            // Padding is micro spacing horizontally and dimen_two_point_five
                            // vertically.
                            ratingView.setPadding(
                                context.getPixelOffset(R.dimen.sushi_spacing_micro),
                                context.getPixelOffset(R.dimen.dimen_two_point_five),
                                context.getPixelOffset(R.dimen.sushi_spacing_micro),
                                context.getPixelOffset(R.dimen.dimen_two_point_five)
                            )
                        } else {
                        findViewById<ZMenuRating>(R.id.dish_rating_bar).also { ratingView ->
                            ratingView.setMarginsFromResources(right = R.dimen.zerodp)
                                ratingView.visibility = View.GONE
                            }
                        }
                    }
                    } ?: run {
                    // With no rating at all, both rating widgets are hidden.
                    findViewById<RatingSnippetItem>(R.id.dish_rating).visibility = View.GONE
                    findViewById<ZMenuRating>(R.id.dish_rating_bar).visibility = View.GONE

                }

                // This recomputes the same title colour as the colour block above, falling back to
                // sushi_black. It is used as the read-more tail colour and is handed to the
                // subtitle click listener.
                val context: Context? = ResourceUtils.appContext
                val defaultColor = ResourceUtils.getColor(R.color.sushi_black)
                val titleColor: Int = context?.let {
                    ctx -> item.customizationHelperData?.customisationBottomSheetColorConfig?.headerColorConfig?.titleTextColor?.let { colorData -> getColorFromData(ctx, colorData) }
                }.takeIf {
                    colorValue -> colorValue != null
                } ?: defaultColor

                // The tail text, truncate flag and tail colour are set before the text, so
                // truncateAndSetText below already sees them.
                findViewById<ZTruncatedTextView>(R.id.subtitle1).apply {
                    tailText = ResourceUtils.getString(R.string.small_read_more)
                    truncate = item.truncate
                    tailColor = titleColor
                    setOnClickListener(HeaderSubtitleClickListener(it, item, titleColor))
                }

                // A null or blank subtitle1 hides the view. Otherwise the truncating setter is
                // used only when item.truncate is true.
                item.subtitle1?.takeIf { it.isNotBlank() }?.also { subtitle ->
                    if(item.truncate) findViewById<ZTruncatedTextView>(R.id.subtitle1).truncateAndSetText(subtitle)
                    else findViewById<ZTruncatedTextView>(R.id.subtitle1).text = subtitle
                } ?: run { findViewById<ZTruncatedTextView>(R.id.subtitle1).visibility = View.GONE }


                // Nutrition is enabled only for the HealthyMeal type. rebindView repeats this call
                // for payload 1.
                it.bindHeader(item, isNutritionEnabled = (item.menuType == CustomizationType.HealthyMeal))

                val additionalTagsList = item.additionalTagsList
                // The container's visibility is set both ways, so a reused row shows or hides it
                // to match this item.
                if (additionalTagsList.isNullOrEmpty()) {
                    findViewById<FlexboxLayout>(R.id.additionalTagsContainer).visibility = View.GONE
                } else {
                    findViewById<FlexboxLayout>(R.id.additionalTagsContainer).visibility = View.VISIBLE
                    // Tags without a font get medium 100. Null entries are skipped through the
                    // safe calls. The change is made on the item's own tag objects.
                    additionalTagsList.forEach {
                        it?.tagText?.font = it?.tagText?.font ?: TextSizeData("medium", "100")
                    }
                    // The tags are added as non-clickable, with logging off and wrap-content
                    // sizing.
                    TagViewFactory.addTags(
                        findViewById<FlexboxLayout>(R.id.additionalTagsContainer),
                        additionalTagsList,
                        2,
                        isClickable = false,
                        loggingEnabled = false,
                        wrapContent = true
                    )
                }

                findViewById<ZIconWithLottie>(R.id.bookmark_icon).apply {
                    // The animation data from SessionPrefs is attached to the item's bookmark
                    // config before setData, so the icon is bound with it.
                    item.bookmarkButtonConfig?.apply {
                        animationData = SessionPrefs.getBookmarkAnimConfig()?.animationData
                        setData(this)
                    }
                    // The click listener is set whether or not the icon is shown.
                    CartUtils.run { setFavoriteClickListener(HeaderToggleListener(it, item)) }
                    // The icon is visible only when showBookmark is exactly true; null or false
                    // hides it. The initial state is applied without animation so a bind does not
                    // play it.
                    if (item.showBookmark == true) {
                        it.setBookmarkState(item, animate = false)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only the first payload is read. A value of 1 re-runs bindHeader with the same HealthyMeal
     * rule as bindView. Any other value does nothing beyond the superclass rebind.
     */
    override fun rebindView(
        item: MenuCustomisationHeaderData,
        holder: MenuHeaderViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        when (payloads.getSafely(0)) {
            1 -> holder?.also {
                it.bindHeader(item, isNutritionEnabled = (item.menuType == CustomizationType.HealthyMeal))
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false, because the RecyclerView attaches rows itself.
     */
    override fun createViewHolder(parent: ViewGroup): MenuHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_customisation_header,
            parent,
            false
        )

        return MenuHeaderViewHolder(view, interaction)
    }
}
