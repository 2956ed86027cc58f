/*
 * Binds one combo menu item card in the combos list on top of the shared menu-item holder.
 * bindItem logs a one-time impression, lets the base class bind, then overrides the title with a
 * diet-colored icon, the image, stock dimming, stepper, customization text and click handlers.
 * Taps on the card and both stepper buttons all route to openItemDetails, which logs analytics
 * when the item's restaurant and data are present and always hands the item to the menu callback.
 * setupOutline gives the card rounded corners that bindItem turns on by clipping.
 */
package app.combo.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.zimageloader.ZImageLoader;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.menu.ordering.list.callback.MenuItemClickCallback;
import app.menu.ordering.list.callback.MenuViewCallback;
import app.menu.ordering.list.viewholder.BaseMenuItemViewHolder;
import app.resources3.ResourceUtils;
import app.ui.text.FontSpan;
import app.ui.util2.SpanFactory;

public class MenuItemViewHolder extends BaseMenuItemViewHolder {

    public static final int UNUSED_ID = 0;
    /**
     * Tag shown above the item only when the item data carries a top tag.
     */
    public final ZTag topTag;
    /**
     * Card container that receives the click listener and the rounded clip.
     */
    public final View mealsParent;

    public MenuItemViewHolder(View itemView, MenuViewCallback menuViewCallback) {
        super(itemView, menuViewCallback);
        topTag = itemView.findViewById(R.id.top_tag);
        mealsParent = itemView.findViewById(R.id.meals_parent);
    }

    @Override
    public void bindItem(CustomRecyclerViewData item) {
        final ComboMenuItemVHData comboItem = ((ComboMenuItemVHData) item);
        if (!(comboItem.getMenuInfo() == null || comboItem.getMenuInfo().getRestaurant() == null)) {
            // The impression flag lives on the data object, so rebinding or recycling the same
            // item does not log it again; items without data or a restaurant are never logged.
            if (!(((ComboMenuItemVHData) item).getData() == null || ((ComboMenuItemVHData) item).isImpressionTracked())) {
                String itemId = ((ComboMenuItemVHData) item).getData().getId();
                int restaurantId = ((ComboMenuItemVHData) item).getMenuInfo().getRestaurant().getId();
                int adapterPosition = getAdapterPosition();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2QuickMealItemImpression";
                builder.var1 = itemId;
                builder.var2 = String.valueOf(restaurantId);
                builder.var3 = String.valueOf(adapterPosition);
                AnalyticsTracker.track(builder.build(), "");
                ((ComboMenuItemVHData) item).setImpressionTracked(true);
            }
        }
        // Base binding runs after the impression check and before the overrides below, so the
        // title, rating, stepper and other views set here win over whatever the base set.
        super.bindItem(item);
        // From here getData() is read without a null check, so every bound item must carry data.
        TagData mealsTag = comboItem.getData().getTopTag();
        if (mealsTag != null) {
            topTag.setVisibility(View.VISIBLE);
            topTag.setTagData(mealsTag, 0);
        } else {
            topTag.setVisibility(View.GONE);
        }
        String zIcon = ResourceUtils.getString3(R.string.ordersdk_zicon_veg_non_veg);
        SpannableString ss = new SpannableString(zIcon);
        Context context = OrderSDK.getInstance().context;
        Typeface iconFont = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont);
        int color = ResourceUtils.getColor2(R.color.z_color_green);
        // Icon color defaults to green; the first slug matching egg or non-veg, ignoring case,
        // decides and stops the scan, so slugs [spicy, non-veg, egg] give red.
        if (comboItem.getData().getTagSlugs() != null) {
            for (String slug : comboItem.getData().getTagSlugs()) {
                if ("egg".equalsIgnoreCase(slug)) {
                    color = ResourceUtils.getColor2(R.color.color_yellow);
                    break;
                } else if ("non-veg".equalsIgnoreCase(slug)) {
                    color = ResourceUtils.getColor2(R.color.z_red);
                    break;
                }
            }
        }
        float iconSize = ResourceUtils.getDimension3(com.zomato.ui.android.R.dimen.textview_basebodybold);
        ss.setSpan(new FontSpan(iconFont, color, iconSize), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The title starts with a $ placeholder, so indexOf returns 0 and replace swaps the single
        // character at 0..1 for the colored icon string, keeping the space before the name.
        String itemTitle = "$ " + comboItem.getData().getName();
        SpannableStringBuilder textSpan = new SpannableStringBuilder(itemTitle);
        int start = itemTitle.indexOf("$");
        int end = start + 1;
        textSpan.replace(start, end, ss);
        titleView.setText(textSpan);

        int screenWidth = ViewUtils.getScreenWidth() / 2;
        ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding);

        // Empty or null URLs hide the image instead of loading a placeholder.
        if (!TextUtils.isEmpty(comboItem.getItemImageUrl())) {
            ZImageLoader.loadImage(itemImageView, null, comboItem.getItemImageUrl(), R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder);
            itemImageView.setVisibility(View.VISIBLE);
        } else {
            itemImageView.setVisibility(View.GONE);
        }
        ratingView.setVisibility(View.GONE);

        // Holders are recycled, so the in-stock branch must reset alpha to 1 or a row that once
        // showed an out-of-stock item would stay dimmed.
        if (comboItem.isOutOfStock()) {
            itemImageView.setAlpha(.4f);
            titleView.setAlpha(.4f);
            priceView.setAlpha(.4f);
            descriptionView.setAlpha(.4f);
            stepper.disableStepper();
        } else {
            bindAvailability(comboItem);
            itemImageView.setAlpha(1f);
            titleView.setAlpha(1f);
            descriptionView.setAlpha(1f);
            priceView.setAlpha(1f);
            stepper.setStepperValues(comboItem.getQuantity(), 1, 1, stepper.style);
        }

        stepper.setVisibility(View.VISIBLE);
        separatorView.setVisibility(View.GONE);
        mealsParent.setClipToOutline(true);
        mealsParent.setOnClickListener(new MenuItemClickListener(this, comboItem));


        ratingView.setVisibility(View.GONE);
        if (comboItem.isCustomizationAvailable()) {
            customizationTextView.setVisibility(View.VISIBLE);
            customizationTextView.setAllCaps(false);
            customizationTextView.setTextColor(ResourceUtils.getColor2(R.color.z_gold_text_color));
        } else {
            // INVISIBLE keeps the text's space in the layout, while GONE, chosen when the data
            // asks to remove the text, collapses it.
            customizationTextView.setVisibility(comboItem.isRemoveCustomizationText() ? View.GONE : View.INVISIBLE);
        }

        // Both stepper directions open the item details instead of changing the quantity directly;
        // for out-of-stock items the stepper was disabled above.
        stepper.setStepperInterface(new ZStepper.StepperInterface() {
            @Override
            public void onIncrement() {
                openItemDetails(comboItem);
            }

            @Override
            public void onDecrement() {
                openItemDetails(comboItem);
            }

            @Override
            public void onIncrementFail() {

            }
        });


        infoIconView.setVisibility(View.GONE);

        // Cleared on every bind so a recycled holder shows no discount text left from an earlier
        // item.
        discountView.setText("");
    }

    @Override
    public void setupOutline() {
        // Corner radius is the between-padding dimension; the outline reads the view's width and
        // height each time it is queried, so it follows size changes.
        mealsParent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_between_padding));
            }
        });
    }

    public final void openItemDetails(ComboMenuItemVHData data) {
        // Analytics need menu info, its restaurant and item data; without them only the callback
        // runs. Prices go through String.valueOf, so a null price is logged as the text null.
        // Either way menuViewCallback must be a MenuItemClickCallback or the final cast throws
        // ClassCastException.
        if (!(data.getMenuInfo() == null || data.getMenuInfo().getRestaurant() == null || data.getData() == null)) {
            int restaurantId = data.getMenuInfo().getRestaurant().getId();
            String itemId = data.getData().getId();
            int adapterPosition = getAdapterPosition();
            int deliveringFlag = data.isDeliveringNow() ? 1 : 0;
            String itemPrice = data.getUnitPrice();
            String discountedPrice = data.getDiscountPrice();

            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "O2QuickMealsDishTapped";
            builder.var1 = String.valueOf(restaurantId);
            builder.var2 = String.valueOf(itemId);
            builder.var3 = String.valueOf(deliveringFlag);
            builder.var4 = String.valueOf(itemPrice);
            builder.var5 = String.valueOf(discountedPrice);
            builder.var6 = String.valueOf(adapterPosition);
            AnalyticsTracker.track(builder.build(), "");
        }
        ((MenuItemClickCallback) menuViewCallback).onMenuItemClicked(data, new ImageProperties(data.getItemImageUrl(), itemImageView));
    }

    @Override
    public void onMenuPageItem(MenuPageMenuItemRvData item) {
    }

    @Override
    public void onRating(ZMenuDishRating rating) {
    }
}
