/*
 * Binds the header of a menu customisation screen: a bookmark icon whose state comes from the
 * header data and, when nutrition is enabled, a nutrient row, calorie card, disclaimer, restaurant
 * card and tag strip. Each of these sections is shown only when its data exists. Every view is
 * looked up again through findViewById each time it is used, not cached. With nutrition disabled,
 * all these sections are hidden and the header data is not read. The nested interface declares the
 * tap and toggle callbacks a host receives.
 */
package app.menu.filter

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.healthy.data.NutrientsData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.getImageConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.zimageloader.ZImageLoader
import app.recycler.decor.TagViewFactory
import app.resources3.ResourceUtils

class MenuHeaderViewHolder(
    itemView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows the icon as marked only for STATE_MARKED, and any other state shows it unmarked. The
     * animate flag is passed straight to updateState.
     */
    fun setBookmarkState(data: MenuCustomisationHeaderData, animate: Boolean) {
        itemView.findViewById<ZIconWithLottie>(R.id.bookmark_icon)
            .updateState(data.state == ToggleState.STATE_MARKED, animate)
    }

    fun bindHeader(headerData: MenuCustomisationHeaderData, isNutritionEnabled: Boolean) {
        if (isNutritionEnabled) {
            // A null nutrients list hides the scroll container, while a non-null list, even an
            // empty one, shows it.
            val nutrientsData: List<NutrientsData>? = headerData.nutrition?.nutrients
            if (nutrientsData == null) {
                itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container)
                    .visibility = View.GONE
            } else {
                itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container)
                    .visibility = View.VISIBLE
                // Each bind that has nutrients adds one more global layout listener to the scroll
                // view's tree observer, handing it this holder and the list.
                itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container)
                    .viewTreeObserver.addOnGlobalLayoutListener(
                    NutrientsLayoutListener(this, nutrientsData)
                )
            }

            // The calorie card is shown, filled with the tag data and set to medium size only when
            // a calorie entry exists; otherwise it is hidden.
            val calorieTagData: TextImageTagData? = headerData.nutrition?.calorie
            if (calorieTagData != null) {
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.VISIBLE
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).setData(calorieTagData)
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout)
                    .setType(CalorieInfoCardView.Size.MEDIUM)
            } else {
                itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.GONE
            }

            val disclaimerText: TextData? = headerData.nutrition?.disclaimerText
            // A present disclaimer is rendered from the given text in the grey 700 colour, and a
            // missing one hides the text view.
            if (disclaimerText != null) {
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.VISIBLE
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView)
                    .setTextData(
                        ZTextData.create(
                            type = 12,
                            data = disclaimerText,
                            colorResId = R.color.sushi_grey_700
                        )
                    )
            } else {
                itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.GONE
            }

            // Without restaurant card data the whole card is hidden. Otherwise its title, image,
            // subtitle and rating views are found inside the card layout itself.
            val resData = headerData.resCardData
            if (resData == null) {
                itemView.findViewById<LinearLayout>(R.id.restaurant_card).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.restaurant_card).visibility = View.VISIBLE
                val titleView: ZTextView = itemView.findViewById<LinearLayout>(R.id.restaurant_card)
                    .findViewById(R.id.res_title)
                val imageView: ZRoundedImageView = itemView.findViewById<LinearLayout>(R.id.restaurant_card)
                    .findViewById(R.id.image)
                val subtitleView: ZTextView = itemView.findViewById<LinearLayout>(R.id.restaurant_card)
                    .findViewById(R.id.res_subtitle)
                // The rating view is typed nullable, so the safe calls below skip the rating if
                // the card has no such view.
                val rating: RatingSnippetItem? = itemView.findViewById<LinearLayout>(R.id.restaurant_card)
                    .findViewById(R.id.res_rating)

                val leftImage: ImageData? = resData.leftImage
                // The image is loaded only when both the left image and its url exist. Otherwise
                // the image view keeps whatever an earlier bind put there.
                if (leftImage != null) {
                    leftImage.url?.let { url ->
                        ZImageLoader.loadImage(
                            imageView,
                            null,
                            url,
                            0,
                            getImageConfig(null, imageView)
                        )
                    }
                }

                // A null title or subtitle sets null text, which clears what an earlier bind
                // showed.
                titleView.text = resData.title?.text

                subtitleView.text = resData.subtitle?.text

                val ratingSnippetData: List<RatingSnippetItemData>? = resData.ratingSnippetData

                // When rating data is present, the rating view is shown and given the list with a
                // null second argument; when it is absent, the view is hidden.
                if (ratingSnippetData != null) {
                    rating?.visibility = View.VISIBLE
                    rating?.setRatingData(ratingSnippetData, null)
                } else {
                    rating?.visibility = View.GONE
                }
            }

            // An empty tag list is treated like null, so the strip is hidden when there are no
            // tags.
            val tagsList = headerData.tagsList?.takeIf { it.isNotEmpty() }
            if (tagsList != null) {
                itemView.findViewById<FlexboxLayout>(R.id.tagLayout).visibility = View.VISIBLE
                // Clears the tags and dividers from a previous bind before adding new ones,
                // because the holder's layout is reused.
                itemView.findViewById<FlexboxLayout>(R.id.tagLayout).removeAllViews()
                val tagInflater: LayoutInflater = LayoutInflater.from(itemView.context)

                // A tag with no colour gets grey 800 written onto the tag object itself, which
                // changes the caller's list items. Each tag is then inflated through a new factory
                // instance.
                tagsList.forEachIndexed { index, tagData ->
                    tagData.tagColorData = tagData.tagColorData ?: ColorData("grey", "800")
                    // Only the first tag is inflated with spacing. A null view skips this tag and
                    // its divider, but later tags are still processed.
                    val tagView: View = TagViewFactory().inflateTag(
                        tag = tagData,
                        tagsLayout = itemView.findViewById<FlexboxLayout>(R.id.tagLayout),
                        inflater = tagInflater,
                        withSpacing = index == 0
                    ) ?: return@forEachIndexed
                    tagView.setViewMargins(null, null, R.dimen.zerodp)
                    itemView.findViewById<FlexboxLayout>(R.id.tagLayout).addView(tagView)

                    // A bar divider follows every tag but the last, so three tags give tag, bar,
                    // tag, bar, tag.
                    if (index < tagsList.size - 1) {
                        val divider = ZTextView(itemView.context).apply {
                            text = "|"
                            setTextColor(ResourceUtils.getColor(R.color.sushi_grey_300))
                            setViewMargins(null, R.dimen.size_3)
                        }
                        itemView.findViewById<FlexboxLayout>(R.id.tagLayout).addView(divider)
                    }
                }
            } else {
                itemView.findViewById<FlexboxLayout>(R.id.tagLayout).visibility = View.GONE
            }
        } else {
            // With nutrition disabled, every optional section is hidden, including
            // nutrients_container, which the enabled branch never changes.
            itemView.findViewById<HorizontalScrollView>(R.id.scrollview_nutrients_container).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.nutrients_container).visibility = View.GONE
            itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout).visibility = View.GONE
            itemView.findViewById<ZTextView>(R.id.disclaimerTextView).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.restaurant_card).visibility = View.GONE
            itemView.findViewById<FlexboxLayout>(R.id.tagLayout).visibility = View.GONE
        }

    }

    /**
     * Hosts must implement the info, tag and item tap callbacks. The toggle and subtitle callbacks
     * below are optional overrides.
     */
    interface HeaderInteraction {
        fun onInfoTapped()
        fun onTagTapped(index: Int)
        fun onItemTapped(index: Int)

        /** The bookmark toggle of the header at [position] changed state; nothing by default. */
        fun onToggleStateChanged(position: Int) {}

        /** The bookmark toggle was tapped while toggling is not allowed; nothing by default. */
        fun onToggleNotAllowed() {}

        /** The subtitle of the header at [position] was expanded; nothing by default. */
        fun onSubtitleClicked(position: Int) {}
    }

    companion object HeaderHelper
}
