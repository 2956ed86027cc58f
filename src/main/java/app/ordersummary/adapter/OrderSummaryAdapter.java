/*
 * Turns a list of typed row data into views for an order summary screen, inside a RecyclerView
 * adapter. createItemViewHolder maps each integer view type to an inflated layout and a view
 * holder, and wires click listeners that are handed this adapter and, for some types, the holder.
 * onBindViewHolder reads the row at a position, casts it to the data class paired with its type,
 * and fills the holder from it. The host supplies the presenter whose loaded tab the bill pop-ups
 * read when clicked. addHeader builds header rows with an optional shared separator row, and
 * toggleFavorite flips the favourite flag on the first type-4 row and asks for that row to be
 * redrawn.
 */
package app.ordersummary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2;
import com.library.zomato.ordering.data.FoodRankInfo;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.order.cart.BillItemViewHolder;
import app.order.cart.CartLedgerViewHolder;
import app.order.cart.MenuItemStepperListener;
import app.order.cart.MenuItemViewHolder;
import app.menu.cart.viewholders.MenuBrandingViewHolder;
import app.refund.OrderDetailsViewHolder;
import app.refund.OrderPageHeaderViewHolder;
import app.refund.OrderSummaryFooterViewHolder;
import app.refund.OrderSummaryViewHolder;
import app.refund.RatingViewHolder;
import app.refund.RefundTimelineViewHolder;
import app.refund.RestaurantHeaderViewHolder;
import app.refund.SimpleViewHolder;
import app.refund.ui.RefundClickListener;
import app.refund.ui.RefundViewHolder;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.header.view.HeaderViewHolder;

import java.util.ArrayList;

/**
 * Rows live in the inherited items list. Each row's type must be one that createItemViewHolder
 * handles, and its object must be the class that onBindViewHolder casts to for that type, or
 * binding throws a ClassCastException.
 */
public class OrderSummaryAdapter extends SexyAdapter {

    /**
     * Lets the owning screen hand over its presenter lazily, so the bill-item callbacks read the
     * presenter's current state at click time rather than a copy taken when the adapter was built.
     */
    public interface OrderSummaryHost {

        // Gives access to the presenter that holds the loaded order.
        OrderSummaryPresenter getPresenter();
    }
    /**
     * Dereferenced without a null check inside both bill-item callbacks, so it must be set before
     * a bill row can be tapped.
     */
    public OrderSummaryHost host;

    /**
     * Only stores the host. The rows themselves are supplied later through the inherited items
     * list.
     */
    public OrderSummaryAdapter(OrderSummaryHost host) {
        super();
        this.host = host;
    }
    /**
     * A single shared row of type 14, which createItemViewHolder inflates as a separator layout.
     * addHeader may add this same object to a list many times, so any change to it shows up in
     * every separator row.
     */
    public final CustomRecyclerViewData separatorData = new CustomRecyclerViewData(14);
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {

        // Stays null for any view type not listed below, and that null is what gets returned. So
        // every type placed in items needs a case here.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Inflating from the parent's context lets the views pick up the RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case 1:
                // Passing parent with attachToRoot false gives the view RecyclerView layout params
                // without adding it to the list yet.
                view = inflater.inflate(R.layout.order_page_header_layout, parent, false);
                // Called after inflation so the layout's own top and bottom padding are kept and
                // only the sides are replaced.
                applySidePadding(view);
                viewHolder = new OrderPageHeaderViewHolder(view);
                break;

            case 2:
                view = inflater.inflate(R.layout.order_restaurant_header_layout, parent, false);
                applySidePadding(view);
                // Two listeners are attached here: the whole header row responds to taps, and the
                // action button gets its own listener. The button's listener also receives the
                // holder and the loader view so it can work with both when tapped.
                view.setOnClickListener(new RestaurantNameClickListener(this));
                final ZButton restaurantButton = (ZButton) view.findViewById(R.id.restaurant_header_button);
                final ZProgressView loader = (ZProgressView) view.findViewById(R.id.restaurant_header_button_loader);
                final RestaurantHeaderViewHolder restaurantHeaderViewHolder = new RestaurantHeaderViewHolder(view);
                restaurantButton.setOnClickListener(new ActionButtonClickListener(this, restaurantHeaderViewHolder, restaurantButton, loader));
                viewHolder = restaurantHeaderViewHolder;
                break;

            case 5:
                view = inflater.inflate(R.layout.order_details_layout, parent, false);
                final OrderDetailsViewHolder orderDetailsViewHolder = new OrderDetailsViewHolder(view);
                applySidePadding(view);
                // The order-number row is nested inside the description view, so the lookup goes
                // through that container first. Long-pressing it runs a listener that is given the
                // holder.
                final View orderNumberSubView = view.findViewById(R.id.order_details_description)
                        .findViewById(R.id.key_value_view_order_number);
                orderNumberSubView.setOnLongClickListener(new OrderNumberLongClickListener(this, orderDetailsViewHolder));
                viewHolder = orderDetailsViewHolder;
                break;

            case 3:
                view = inflater.inflate(R.layout.order_rating_layout, parent, false);
                applySidePadding(view);
                viewHolder = new RatingViewHolder(view);
                break;

            case 4:
                // Uses the base adapter's inflateView helper rather than the local inflater,
                // unlike most other cases.
                view = inflateView(R.layout.order_summary_layout, parent);
                applySidePadding(view);
                final OrderSummaryViewHolder orderSummaryViewHolder = new OrderSummaryViewHolder(view);
                View favoriteButtonView = view.findViewById(R.id.toggle_button_favorite);
                // The favourite toggle is wired once per holder. Its label and checked state are
                // refreshed in onBindViewHolder from the row's isFavorite flag.
                favoriteButtonView.setOnClickListener(new FavoriteClickListener(this));
                viewHolder = orderSummaryViewHolder;
                break;

            case 9:
                // Type 9 inflates no layout. It is a blank view, full width, whose height is the
                // nitro_dummy_bottom_space dimension, used only as spacing.
                view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Type 9
                // has no bind case, so nothing is ever written into this view.
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
                break;

            case 11:
                view = inflater.inflate(R.layout.item_menu_item, parent, false);
                applySidePadding(view);
                viewHolder = new MenuItemViewHolder(view);
                break;

            case 12:
                view = inflater.inflate(R.layout.item_subtotal_individual, parent, false);
                // The listener is created per holder but reads nothing from the bound row. Each
                // callback goes to the presenter through host at tap time.
                viewHolder = new BillItemViewHolder(view, new BillItemViewHolder.BillItemActionListener() {
                    @Override
                    public void onPopUpInfoClicked() {
                        // The presenter is fetched on every tap, so it reflects whatever tab is
                        // loaded at that moment.
                        OrderSummaryPresenter presenter = host.getPresenter();
                        OrderSummaryView orderSummaryView = presenter.viewRef.get();
                        // viewRef.get() can yield null when the screen is gone, and then the tap
                        // does nothing.
                        if (orderSummaryView != null) {
                            ZTab tab = presenter.tab;
                            // All three checks must pass: a tab, an order on it, and a non-empty
                            // pop-up list. Otherwise no dialog is shown and the tap is silently
                            // ignored.
                            if (tab != null && tab.getOrder() != null
                                    && !ListUtils.isNullOrEmpty(presenter.tab.getOrder().getPopUpItems())) {
                                orderSummaryView.showPopUpItems(presenter.tab.getOrder().getPopUpItems());
                            }
                        }
                    }

                    @Override
                    public void onCancellationChargesClicked() {
                        // Same path as the info pop-up, but it reads the cancellation list and
                        // shows it under the cancellation_charges string as a title.
                        OrderSummaryPresenter presenter = host.getPresenter();
                        OrderSummaryView orderSummaryView = presenter.viewRef.get();
                        if (orderSummaryView != null) {
                            ZTab tab = presenter.tab;
                            if (tab != null && tab.getOrder() != null
                                    && !ListUtils.isNullOrEmpty(presenter.tab.getOrder().getCancellationPopUpItems())) {
                                orderSummaryView.showPopUpItemsWithTitle(presenter.tab.getOrder().getCancellationPopUpItems(),
                                        ResourceUtils.getString(R.string.cancellation_charges));
                            }
                        }
                    }
                });
                break;

            case 6:
                view = inflater.inflate(R.layout.order_summary_footer_layout, parent, false);
                OrderSummaryFooterViewHolder orderSummaryFooterViewHolder = new OrderSummaryFooterViewHolder(view);
                applySidePadding(view);
                // The whole footer row is clickable. The listener receives the holder so it can
                // work with the bound footer when tapped.
                view.setOnClickListener(new CallClickListener(this, orderSummaryFooterViewHolder));
                viewHolder = orderSummaryFooterViewHolder;
                break;

            case 14:
                view = inflater.inflate(R.layout.item_separator_with_all_side_padding, parent, false);
                // Has no bind case, so the separator layout is shown exactly as inflated.
                viewHolder= new RecyclerView.ViewHolder(view) {
                };
                break;
            case 15:
                view = inflater.inflate(R.layout.item_header_layout, parent, false);
                // The cast holds because inflating with a RecyclerView parent produces
                // RecyclerView.LayoutParams. Only the top margin is set, which adds the
                // nitro_vertical_padding_24 gap above each header.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(
                        0,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_24),
                        0,
                        0);
                applySidePadding(view);
                viewHolder = new HeaderViewHolder((view));
                break;
            case 13:
                // Inflates the same layout and holder class as type 1. The two types differ only
                // in how onBindViewHolder fills them.
                view = inflater.inflate(R.layout.order_page_header_layout, parent, false);
                applySidePadding(view);
                viewHolder = new OrderPageHeaderViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.crystal_refund_layout, parent, false);
                applySidePadding(view);
                RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Adds a bottom margin of nitro_padding_10 below the refund card. This is set
                // after applySidePadding, which changes padding, not margins.
                layoutParams1.setMargins(0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_padding_10));
                // Returns at once instead of assigning viewHolder and breaking; the result is the
                // same. Taps on the refund button itself are wired in onBindViewHolder with a
                // RefundClickListener.
                return new RefundViewHolder(view, new RefundViewHolder.OnRefundClickListener() {
                    public void onRefundButtonClicked() {

                    }
                });
            case 16:
                view = inflater.inflate(R.layout.layout_order_refund_status_v2, parent, false);
                viewHolder = new RefundTimelineViewHolder(view);
                applySidePadding(view);
                // The holder is created just above, so the cast cannot fail. The icon's listener
                // gets the adapter and that holder.
                view.findViewById(R.id.footer_right_icon).setOnClickListener(
                    new CopyToClipboardClickListener(this, (RefundTimelineViewHolder) viewHolder));
                break;
            case 17:
                view = inflater.inflate(R.layout.item_menu_footer, parent, false);
                viewHolder = new MenuBrandingViewHolder(view);
                applySidePadding(view);
                break;
            case 18:
                view = inflater.inflate(R.layout.item_order_summary_foodrank, parent, false);
                applySidePadding(view);
                viewHolder = new SimpleViewHolder(view);
                break;
            case 25:
                // Like type 4, this inflates through the base helper. Unlike most other cases, it
                // gets no side padding.
                view = inflateView(R.layout.item_cart_ledger, parent);
                viewHolder = new CartLedgerViewHolder(view);
                break;

        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Indexing beyond items throws, so position must be a valid index into the current list.
        CustomRecyclerViewData data = items.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1: {
                OrderPageHeaderViewHolder orderPageHeaderViewHolder = (OrderPageHeaderViewHolder) viewHolder;
                final KeyValueStringPairData orderPageHeaderKeyValue = (KeyValueStringPairData) data;
                String keyText = orderPageHeaderKeyValue.getKeyText();
                String valueText = orderPageHeaderKeyValue.getValueText();
                // Each text view is shown only when its text is non-empty, and hidden with GONE
                // otherwise. This stops a recycled holder from showing a previous row's text.
                if (!TextUtils.isEmpty(keyText)) {
                    orderPageHeaderViewHolder.keyTextView.setText(keyText);
                    orderPageHeaderViewHolder.keyTextView.setVisibility(View.VISIBLE);
                } else {
                    orderPageHeaderViewHolder.keyTextView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(valueText)) {
                    orderPageHeaderViewHolder.valueTextView.setText(valueText);
                    orderPageHeaderViewHolder.valueTextView.setVisibility(View.VISIBLE);
                } else {
                    orderPageHeaderViewHolder.valueTextView.setVisibility(View.GONE);
                }
                break;
            }

            case 13: {
                OrderPageHeaderViewHolder orderPageSubtotal = (OrderPageHeaderViewHolder) viewHolder;
                final KeyValueStringPairData orderPageSubtotalKeyValue = (KeyValueStringPairData) data;
                String keyText = orderPageSubtotalKeyValue.getKeyText();
                String valueText = orderPageSubtotalKeyValue.getValueText();
                // Type 13 always hides the key view and puts the key text into the value view. A
                // row with key "Subtotal" and empty value shows just "Subtotal" in the value
                // view's current colour.
                orderPageSubtotal.keyTextView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(keyText)) {
                    orderPageSubtotal.valueTextView.setText(keyText);
                    orderPageSubtotal.valueTextView.setVisibility(View.VISIBLE);
                    // The value holds the text colour as an int, if it can be parsed
                    if (!TextUtils.isEmpty(valueText)) {
                        try {
                            orderPageSubtotal.valueTextView.setTextColor(Integer.parseInt(valueText));
                        } catch (NumberFormatException e) {
                            // A value such as "12" is passed as the colour int, while a value like
                            // "red" fails to parse and falls back to colour type 0. An empty value
                            // leaves the colour from the previous bind.
                            orderPageSubtotal.valueTextView.setTextColorType(0);
                        }
                    }
                } else {
                    orderPageSubtotal.valueTextView.setVisibility(View.GONE);
                }
                break;
            }

            case 2: {
                RestaurantHeaderViewHolder restaurantHeaderViewHolder = (RestaurantHeaderViewHolder) viewHolder;
                OrderSummaryRestHeaderData orderSummaryRestHeaderData = (OrderSummaryRestHeaderData) data;
                // A null row leaves the recycled holder showing its previous texts and button.
                if (orderSummaryRestHeaderData != null) {
                    restaurantHeaderViewHolder.titleTextView.setText(orderSummaryRestHeaderData.getTitleText());
                    restaurantHeaderViewHolder.subtitleTextView.setText(orderSummaryRestHeaderData.getSubtitleText());
                    restaurantHeaderViewHolder.actionButton.setButtonData(orderSummaryRestHeaderData.getButtonData(),
                            R.dimen.sushi_spacing_micro);
                }
                break;
            }

            case 5: {
                OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder) viewHolder;
                OrderSummaryOrderDetailsData orderSummaryOrderDetailsData = (OrderSummaryOrderDetailsData) data;
                // The section header is rebuilt from the fixed order_details string on every bind,
                // whatever the row holds.
                orderDetailsViewHolder.headerViewHolder.bind(new HeaderRvData(ResourceUtils.getString(R.string.order_details)));
                orderDetailsViewHolder.orderNumberViewHolder.bind(orderSummaryOrderDetailsData.getOrderNumberKeyValue());
                orderDetailsViewHolder.paymentViewHolder.bind(orderSummaryOrderDetailsData.getPaymentKeyValue());
                orderDetailsViewHolder.timeViewHolder.bind(orderSummaryOrderDetailsData.getTimeKeyValue());
                orderDetailsViewHolder.phoneViewHolder.bind(orderSummaryOrderDetailsData.getPhoneKeyValue());
                // getDeliveryAddressKeyValue() is dereferenced without a check, so the row must
                // always carry a non-null address pair. An empty address hides its sub-view
                // instead of binding it.
                if (!TextUtils.isEmpty(orderSummaryOrderDetailsData.getDeliveryAddressKeyValue().getValueText())) {
                    orderDetailsViewHolder.deliveryAddressViewHolder.bind(orderSummaryOrderDetailsData.getDeliveryAddressKeyValue());
                } else {
                    orderDetailsViewHolder.detailsContainer.findViewById(R.id.key_value_view_delivery_address)
                            .setVisibility(View.GONE);
                }
                // Unlike the address, the scheduling block is explicitly shown or hidden on each
                // bind, so a recycled holder always matches the current row.
                if (orderSummaryOrderDetailsData.getSchedulingKeyValue() != null
                        && !TextUtils.isEmpty(orderSummaryOrderDetailsData.getSchedulingKeyValue().getValueText())) {
                    orderDetailsViewHolder.schedulingContainer.setVisibility(View.VISIBLE);
                    orderDetailsViewHolder.schedulingViewHolder.bind(orderSummaryOrderDetailsData.getSchedulingKeyValue());
                } else {
                    orderDetailsViewHolder.schedulingContainer.setVisibility(View.GONE);
                }
                break;
            }

            case 3: {
                RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
                KeyValueStringPairData keyValueStringPairData = (KeyValueStringPairData) data;
                // The value text must be a plain integer string, because Integer.parseInt throws
                // NumberFormatException on empty or non-numeric text.
                ratingViewHolder.ratingView.setRating(Integer.parseInt(keyValueStringPairData.getValueText()));
                break;
            }

            case 4: {
                OrderSummaryViewHolder orderSummaryViewHolder = (OrderSummaryViewHolder) viewHolder;
                YourOrderData yourOrderData = (YourOrderData) data;
                orderSummaryViewHolder.headerViewHolder.bind(yourOrderData.getHeaderRvData());
                // The label follows the favourite state. A row with isFavorite true shows
                // remove_from_favorites and is checked; otherwise it shows mark_as_favorite and is
                // unchecked.
                String favoriteText = ResourceUtils.getString(yourOrderData.isFavorite() ? R.string.remove_from_favorites
                        : R.string.mark_as_favorite);
                orderSummaryViewHolder.favoriteButton.setText(favoriteText);
                orderSummaryViewHolder.favoriteButton.setChecked(yourOrderData.isFavorite(), false);
                break;
            }

            case 11: {
                final MenuItemRvData menuItemRvData = (MenuItemRvData) data;
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
                menuItemViewHolder.nameTextView.setText(menuItemRvData.getTitle());
                menuItemViewHolder.nameTextView.setTextColor(menuItemRvData.getTitleColor());
                // Every optional part of the row is explicitly set to visible or hidden, so
                // nothing carries over from a recycled holder.
                if (menuItemRvData.isHideSeparator()) {
                    menuItemViewHolder.separatorView.setVisibility(View.GONE);
                } else {
                    menuItemViewHolder.separatorView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(menuItemRvData.getDescription())) {
                    menuItemViewHolder.descriptionTextView.setVisibility(View.GONE);
                } else {
                    menuItemViewHolder.descriptionTextView.setVisibility(View.VISIBLE);
                    menuItemViewHolder.descriptionTextView.setText(menuItemRvData.getDescription());
                }
                menuItemViewHolder.unitPriceTextView.setText(menuItemRvData.getUnitPrice());
                // The unit-quantity view is always hidden here. Quantity shows either in
                // quantityTextView or through the stepper below.
                menuItemViewHolder.unitQuantityTextView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(menuItemRvData.getItemTotalCostWithoutDiscount())) {
                    menuItemViewHolder.originalPriceTextView.setVisibility(View.VISIBLE);
                    menuItemViewHolder.originalPriceTextView.setText(menuItemRvData.getItemTotalCostWithoutDiscount());
                    TextView originalPriceTextView = menuItemViewHolder.originalPriceTextView;
                    // OR-ing the strike-through flag onto the current flags keeps any other paint
                    // flags the view already has.
                    originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    menuItemViewHolder.originalPriceTextView.setVisibility(View.GONE);
                }
                menuItemViewHolder.totalPriceTextView.setText(menuItemRvData.getItemTotalCost());
                if (!TextUtils.isEmpty(menuItemRvData.getTagImageUrl())) {
                    ZImageLoader.loadImage(menuItemViewHolder.tagImageView, null, menuItemRvData.getTagImageUrl());
                    menuItemViewHolder.tagImageView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tag image's space, so items with and
                    // without a tag line up the same way.
                    menuItemViewHolder.tagImageView.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(menuItemRvData.getBottomTextColor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // such as "blue-ish". The same colour goes to both the discount and bottom
                    // texts. When no colour is given, both keep whatever colour they had before.
                    menuItemViewHolder.discountTextView.setTextColor(Color.parseColor(menuItemRvData.getBottomTextColor()));
                    menuItemViewHolder.bottomTextView.setTextColor(Color.parseColor(menuItemRvData.getBottomTextColor()));
                }
                if (!TextUtils.isEmpty(menuItemRvData.getItemBottomText())) {
                    menuItemViewHolder.bottomTextView.setText(menuItemRvData.getItemBottomText());
                    menuItemViewHolder.bottomTextView.setVisibility(View.VISIBLE);
                } else {
                    menuItemViewHolder.bottomTextView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(menuItemRvData.getItemDiscountValue())) {
                    menuItemViewHolder.discountTextView.setText(menuItemRvData.getItemDiscountValue());
                    menuItemViewHolder.discountTextView.setVisibility(View.VISIBLE);
                } else {
                    menuItemViewHolder.discountTextView.setVisibility(View.GONE);
                }
                // Order summary items show a fixed quantity instead of the stepper
                if (menuItemRvData.isOrderSummaryItem()) {
                    menuItemViewHolder.stepper.setVisibility(View.GONE);
                    // A quantity of 0 or less hides the count, and the stepper stays hidden too,
                    // so the item shows no quantity at all.
                    if (menuItemRvData.getQuantity() > 0) {
                        menuItemViewHolder.quantityTextView.setVisibility(View.VISIBLE);
                        menuItemViewHolder.quantityTextView.setText(String.valueOf(menuItemRvData.getQuantity()));
                    } else {
                        menuItemViewHolder.quantityTextView.setVisibility(View.GONE);
                    }
                    // Leaves the whole switch early, so the stepper setup below runs only for
                    // items that are not order-summary items.
                    break;
                }
                menuItemViewHolder.quantityTextView.setVisibility(View.GONE);
                menuItemViewHolder.stepper.setVisibility(View.VISIBLE);
                int sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);
                // In stepper mode the item's root gets nitro_side_padding on the left, top and
                // right, with zero bottom padding.
                menuItemViewHolder.rootLayout.findViewById(R.id.root_menu_item).setPadding(sidePadding, sidePadding, sidePadding, 0);
                // Mode and option come from two flags. A plan gives mode 2 and option 0. A
                // non-plan treats free dish gives mode 2 and option 1. Any other item gives mode 1
                // and option 1.
                int stepperMode = 1;
                int stepperOption = 0;
                if (!menuItemRvData.isPlan()) {
                    stepperOption = 1;
                    if (menuItemRvData.isTreatsFreeDish()) {
                        stepperMode = 2;
                    }
                } else {
                    stepperMode = 2;
                }
                ZStepper stepper = menuItemViewHolder.stepper;
                stepper.setStepperValues(menuItemRvData.getQuantity(), stepperMode, stepperOption, stepper.style);
                // A new listener is built on each bind with the current holder and row, so a
                // recycled stepper reports changes for the row it now shows.
                menuItemViewHolder.stepper.setStepperInterface(new MenuItemStepperListener(menuItemViewHolder, menuItemRvData));
                break;
            }

            case 12: {
                BillItemData billItemData = (BillItemData) data;
                BillItemViewHolder billItemViewHolder = (BillItemViewHolder) viewHolder;
                billItemViewHolder.bind(billItemData);
                break;
            }

            case 6: {
                OrderSummaryFooterViewHolder orderSummaryFooterViewHolder = (OrderSummaryFooterViewHolder) viewHolder;
                OrderSummaryCallData orderSummaryCallData = (OrderSummaryCallData) data;
                orderSummaryFooterViewHolder.callTextView.setText(orderSummaryCallData.getText());
                break;
            }
            case 15: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                HeaderRvData headerRvData = (HeaderRvData) data;
                headerViewHolder.bind(headerRvData);
                break;
            }
            case 7: {
                RefundViewHolder refundViewHolder = (RefundViewHolder) viewHolder;
                CrystalRefundData crystalRefundData = (CrystalRefundData) data;
                // A null row leaves the recycled card unchanged.
                if (crystalRefundData == null) {
                    break;
                }
                refundViewHolder.setTextOrHide(refundViewHolder.title, crystalRefundData.getTitleText());
                refundViewHolder.setTextOrHide(refundViewHolder.subtitle, crystalRefundData.getSubtitleText());
                refundViewHolder.setTextOrHide(refundViewHolder.cardSubtitle, crystalRefundData.getRefundSubtitle());
                // The button gets its listener, built from this holder and row, only when a title
                // exists. With an empty title it is hidden, so the stale listener from an earlier
                // bind cannot be tapped.
                if (!TextUtils.isEmpty(crystalRefundData.getRefundButtonTitle())) {
                    refundViewHolder.cardButton.setText(crystalRefundData.getRefundButtonTitle());
                    refundViewHolder.cardButton.setOnClickListener(
                            new RefundClickListener(refundViewHolder, crystalRefundData));
                    refundViewHolder.cardButton.setVisibility(View.VISIBLE);
                } else {
                    refundViewHolder.cardButton.setVisibility(View.GONE);
                }
                break;
            }
            case 16: {
                RefundTimelineViewHolder refundTimelineViewHolder = (RefundTimelineViewHolder) viewHolder;
                TimelineDataType2 timelineData = (TimelineDataType2) data;
                // A null row keeps whatever timeline the recycled holder last showed.
                if (timelineData != null) {
                    refundTimelineViewHolder.timeline.setData(timelineData);
                }
                break;
            }

            case 17: {
                MenuBrandingViewHolder menuBrandingViewHolder = (MenuBrandingViewHolder) viewHolder;
                MenuBrandingData menuBrandingData = (MenuBrandingData) data;
                menuBrandingViewHolder.bindData(menuBrandingData);
                break;
            }

            case 18: {
                SimpleViewHolder obj = (SimpleViewHolder) viewHolder;

                FoodRankInfo foodRankInfo = (FoodRankInfo) data;

                View itemView = obj.itemView;
                // The background changes only when the row and its bgColor are non-null. Otherwise
                // the view keeps its previous background.
                if (foodRankInfo != null) {
                    ColorData bgColor = foodRankInfo.getBgColor();
                    if (bgColor != null) {
                        Context context = itemView.getContext();
                        Integer resolvedColor;
                        int backgroundColor;
                        // The colour is resolved from the view's context. If there is no context,
                        // or getColorFromData returns null, the sushi_yellow_100 resource is used
                        // instead, and either way the background gets sushi_spacing_micro rounded
                        // corners.
                        if (context != null && (resolvedColor = ViewUtilsKt.getColorFromData(context, bgColor)) != null) {
                            backgroundColor = resolvedColor;
                        } else {
                            backgroundColor = ResourceUtils.getColor(R.color.sushi_yellow_100);
                        }
                        ViewUtils.setRoundedBackground(itemView, backgroundColor,
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro));
                    }
                }
                ZTextData.Companion companion = ZTextData.Companion;
                ZTextView titleView = (ZTextView) itemView.findViewById(R.id.tvTitle);
                // Passes many positional arguments. Beyond the leading 12, the title and the
                // sushi_yellow_700 colour resource, they stay null or zero. A null foodRankInfo
                // yields null title text.
                ZTextData titleData = companion.create(12,
                        foodRankInfo != null ? foodRankInfo.getTitle() : null, null, null, null, null, null,
                        0, R.color.sushi_yellow_700, null, 0, null, null, 0, 0, 0, 0, 0, null, null);
                TextData title;
                Integer titleMarkDownVersion;
                int titleMarkDown;
                if (foodRankInfo != null && (title = foodRankInfo.getTitle()) != null
                        && (titleMarkDownVersion = title.getMarkDownVersion()) != null) {
                    titleMarkDown = titleMarkDownVersion;
                } else {
                    titleMarkDown = 1;
                }
                ViewUtilsKt.setTextData(titleView, titleData);
                // Visibility depends on whether the title object is null, not on whether its text
                // is empty. A non-null title with empty text still leaves the view visible.
                itemView.findViewById(R.id.tvTitle).setVisibility(
                        (foodRankInfo != null ? foodRankInfo.getTitle() : null) != null ? View.VISIBLE : View.GONE);
                ZTextView subtitleView = (ZTextView) itemView.findViewById(R.id.tvSubTitle);
                // Mirrors the title: the leading argument is 11, with the subtitle and
                // sushi_grey_700. Visibility again follows only whether the subtitle object is
                // null.
                ZTextData subtitleData = companion.create(11,
                        foodRankInfo != null ? foodRankInfo.getSubtitle() : null, null, null, null, null,
                        null, 0, R.color.sushi_grey_700, null, 0, null, null, 0, 0, 0, 0, 0, null, null);
                TextData subtitle;
                Integer subtitleMarkDownVersion;
                int subtitleMarkDown;
                if (foodRankInfo != null && (subtitle = foodRankInfo.getSubtitle()) != null
                        && (subtitleMarkDownVersion = subtitle.getMarkDownVersion()) != null) {
                    subtitleMarkDown = subtitleMarkDownVersion;
                } else {
                    subtitleMarkDown = 1;
                }
                ViewUtilsKt.setTextData(subtitleView, subtitleData);
                itemView.findViewById(R.id.tvSubTitle).setVisibility(
                        (foodRankInfo != null ? foodRankInfo.getSubtitle() : null) != null ? View.VISIBLE : View.GONE);
                break;
            }

            case 25: {
                CartLedgerViewHolder cartLedgerViewHolder = (CartLedgerViewHolder) viewHolder;
                LoyaltyLedgerData loyaltyLedgerData = (LoyaltyLedgerData) data;
                cartLedgerViewHolder.bind(loyaltyLedgerData);
                break;
            }
        }

    }
    /**
     * Adds rows to the given list, not to the adapter's own items, so the caller still has to hand
     * the list over. A null or empty title adds nothing, not even the separator. For example,
     * ("Bill", true) appends a type-15 header followed by the shared separatorData.
     */
    public final void addHeader(ArrayList<CustomRecyclerViewData> items, String title, boolean isSeparator) {
        if (!TextUtils.isEmpty(title)) {
            HeaderRvData headerRvData = new HeaderRvData(title);
            // Type 15 routes this row to the header layout in createItemViewHolder and to
            // HeaderViewHolder.bind in onBindViewHolder.
            headerRvData.setType(15);
            items.add(headerRvData);
            if (isSeparator) {
                items.add(separatorData);
            }
        }
    }
    /**
     * Replaces only left and right padding with nitro_side_padding, keeping whatever top and
     * bottom padding the layout set. Calling it twice gives the same result.
     */
    public final void applySidePadding(View view) {
        view.setPadding(
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                view.getPaddingTop(),
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                view.getPaddingBottom()
        );
    }

    public int lastPosition;
    /**
     * Finds the first row of type 4, flips its stored favourite flag, and redraws only that
     * position. Binding then refreshes the label and checked state from the new flag. If no type-4
     * row exists, nothing changes.
     */
    public void toggleFavorite() {
        for (int i = 0; i < items.size(); i++) {
            CustomRecyclerViewData data = items.get(i);

            switch (data.getType()) {
                case 4:
                    YourOrderData yourOrderData = (YourOrderData) data;
                    yourOrderData.setFavorite(!yourOrderData.isFavorite());
                    // Without this notify, the flag would change but the visible label and toggle
                    // would stay as they were until the row was rebound.
                    notifyItemChanged(i);
                    // Returns after the first match, so any later type-4 rows are left untouched.
                    return;
            }

        }
    }
}
