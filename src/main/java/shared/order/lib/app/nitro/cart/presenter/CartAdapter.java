/*
 * Builds the cart page's list from public fields that the presenter sets, and maps each row's type
 * to a view holder. refresh clears the rows and adds them in a fixed order: restaurant, personal
 * details, one row per checkout item, special instruction, payment, and then bill lines from
 * MenuSingleton's current order. selectSubtype and updatePaymentSection redraw only the payment
 * row. Taps on rows and dish steppers go to CartAdapterListener, whose activity also supplies the
 * keyboard live data once the adapter is attached; without a listener, the adapter observes its
 * own default live data, which starts false.
 */
package shared.order.lib.app.nitro.cart.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.wallets.EvlaVik;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.zdatakit.restaurantModals.PickupAddress;

import java.util.ArrayList;
import java.util.List;

import app.actions.api.OrderUtils;
import app.order.cart.BillItemViewHolder;
import app.order.cart.MenuItemViewHolder;
import app.resources3.ResourceUtils;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import shared.order.lib.app.nitro.cart.CartAdapterListener;

/**
 * The order cart's list, rebuilt from the fields the presenter sets: the restaurant (type 1),
 * personal details (3), the dishes (7), special instructions (9), the payment method (10) and the
 * bill lines of the last calculated cart (12).
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows of types 1, 3, 9 and 10 share the text-row layout, while types 7 and 12 have their own
     * layouts.
     */
    public static final int TYPE_RESTAURANT = 1;
    public static final int TYPE_PERSONAL_DETAILS = 3;
    public static final int TYPE_ORDER_ITEM = 7;
    public static final int TYPE_SPECIAL_INSTRUCTION = 9;
    public static final int TYPE_PAYMENT = 10;
    public static final int TYPE_BILL_ITEM = 12;

    public CartAdapterListener listener;
    /**
     * The rows on screen. getItemCount and getItemViewType read this list, and refresh rebuilds it
     * from the fields below.
     */
    public final ArrayList<CustomRecyclerViewData> items = new ArrayList<>();

    /**
     * Each element becomes one dish row, in list order.
     */
    public ArrayList<OrderItem> checkoutItems = new ArrayList<>();
    public String userPhone;
    public boolean phoneVerified;
    public String userName;
    public boolean hasUserName;
    public boolean cartValid;
    /** The restaurant's offer, percent off the dishes once the cart reaches minOrder. */
    public double offerDiscount;
    /**
     * The check cartTotal >= minOrder decides whether the offer applies; a minOrder of 0 makes it
     * apply to any total.
     */
    public double minOrder;
    public double cartTotal;
    public boolean noOnlinePayment;
    public String currency;
    public boolean isCurrencySuffix;
    public boolean isPickup;
    public PickupAddress pickupAddress;
    public String resName;
    public String resAddress;
    public String featuredImage;
    public String specialInstruction;
    public String couponCode;
    public Object couponData;

    /**
     * Holds a Subtype or a ZCard, ZBank, EvlaVik, ZUpi or ZUPICollect; paymentTitle picks its text
     * by runtime type.
     */
    public Object selectedPayment;
    public String selectedPaymentType;
    public boolean paymentNeedsAction;
    /**
     * Starts true, so the payment row is drawn as sufficient until selectSubtype says otherwise.
     */
    public boolean paymentSufficient = true;

    /** Whether the keyboard is up (the page's live data); rows hide the stepper meanwhile. */
    public LiveData<Boolean> visibilityLiveData = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Only a real change does any work. The flag is stored first, and then every dish row is
     * redrawn so that bindOrderItem hides or shows its stepper. A null value counts as false.
     */
    public Observer<Boolean> visibilityObserver = shown -> {
        boolean now = Boolean.TRUE.equals(shown);
        if (now == this.keyboardShown) return;
        keyboardShown = now;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == TYPE_ORDER_ITEM) notifyItemChanged(i);
        }
    };
    private boolean keyboardShown;

    /** Whether the place-order button shows its text (false) or only its icon. */
    public boolean hideButtonText() {
        return false;
    }

    public void onPaymentItemSelected(PaymentItemRvData paymentItemRvData) {
    }

    /** Whether a dish that isn't the same line (other choices) is redrawn when one of its lines changes. */
    public boolean matchesByItemId() {
        return true;
    }

    /** True when the cart total moves across the offer's minimum amount. */
    public boolean isDiscountStateChanged(double oldTotal, double newTotal) {
        // Example with minOrder 200 and a nonzero offer: going from 180 to 220 gives false !=
        // true, so the result is true; going from 220 to 250 gives false. With offerDiscount 0 the
        // result is always false.
        return offerDiscount > 0 && (oldTotal >= minOrder) != (newTotal >= minOrder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With a listener, the page's keyboard live data replaces the default one. observeForever
        // needs no lifecycle owner and, as LiveData does, delivers the current value on
        // registering, so keyboardShown matches the page at once.
        if (listener != null) {
            visibilityLiveData = listener.activity.getVisibilityLiveData2();
        }
        visibilityLiveData.observeForever(visibilityObserver);
    }

    /** Rebuilds every row from the fields. */
    public void refresh() {
        items.clear();
        // The restaurant row is left out when the name is null or empty.
        if (!TextUtils.isEmpty(resName)) {
            items.add(new TextRowData(TYPE_RESTAURANT, resName, resAddress));
        }
        // The personal-details, special-instruction and payment rows are always added, even when
        // their values are null.
        addPersonalDetailsRow();
        // Worked out once for the whole list, so every dish row gets the same flag: with cartTotal
        // 150 and minOrder 200, no dish shows the offer.
        boolean discountApplicable = cartTotal >= minOrder;
        for (OrderItem item : checkoutItems) {
            items.add(new CartPageOrderItemData(item, offerDiscount, discountApplicable));
        }
        items.add(new SpecialInstructionRvData(specialInstruction));
        items.add(paymentRow());
        // Bill lines come from the shared order, not from checkoutItems, so they show whatever
        // calculation is stored there.
        addBillRows(MenuSingleton.INSTANCE.order);
        // The whole list has been replaced, so a full change notification is sent.
        notifyDataSetChanged();
    }

    /** Redraws the rows after a new calculation (bill lines, payment). */
    public void refreshItems() {
        refresh();
    }

    public void addPersonalDetails() {
        int position = 0;
        // Skips the leading restaurant rows: with a restaurant row first, the details go to
        // position 1; in an empty list they go to position 0.
        while (position < items.size() && items.get(position).getType() == TYPE_RESTAURANT) {
            position++;
        }
        items.add(position, new PersonalDetailsRvData(userName, hasUserName, userPhone, phoneVerified));
        notifyItemInserted(position);
    }

    private void addPersonalDetailsRow() {
        items.add(new PersonalDetailsRvData(userName, hasUserName, userPhone, phoneVerified));
    }

    public void selectSubtype(Subtype subtype, boolean needsAction, boolean sufficient) {
        selectedPayment = subtype;
        // A null subtype clears the type, and the row then shows the add-payment text.
        selectedPaymentType = subtype != null ? subtype.getType() : null;
        paymentNeedsAction = needsAction;
        paymentSufficient = sufficient;
        updatePaymentSection();
    }

    /** Redraws the payment row from the selected method. */
    public void updatePaymentSection() {
        // Only the first payment row is replaced. Before refresh has run there is none and nothing
        // is redrawn, but the fields still feed the next refresh.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == TYPE_PAYMENT) {
                items.set(i, paymentRow());
                notifyItemChanged(i);
                return;
            }
        }
    }

    private PaymentItemRvData paymentRow() {
        return new PaymentItemRvData(selectedPaymentType, paymentTitle(), paymentNeedsAction, paymentSufficient);
    }

    private String paymentTitle() {
        Object p = selectedPayment;
        String title = null;
        // The kinds are tried in this order and the first match wins, with plain Subtype last.
        if (p instanceof ZCard) {
            ZCard card = (ZCard) p;
            // A card name with no last four digits leaves a trailing space, which the final trim
            // removes; with no card name, the description is used.
            title = card.getCardName() != null ? card.getCardName() + " " + (card.getLastFourDigits() != null ? card.getLastFourDigits() : "") : card.getDescription();
        } else if (p instanceof ZBank) {
            title = ((ZBank) p).getBankName() != null ? ((ZBank) p).getBankName() : ((ZBank) p).getName();
        } else if (p instanceof EvlaVik) {
            title = ((EvlaVik) p).getDisplayText();
        } else if (p instanceof ZUpi) {
            title = ((ZUpi) p).getDisplayText() != null ? ((ZUpi) p).getDisplayText() : ((ZUpi) p).getVpa();
        } else if (p instanceof ZUPICollect) {
            title = ((ZUPICollect) p).getName();
        } else if (p instanceof Subtype) {
            title = ((Subtype) p).getDisplayText();
        }
        // A null or empty title, including when no method is selected, falls back to the
        // add-payment string.
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString(R.string.payment_add_payment);
        }
        return title.trim();
    }

    private void addBillRows(Order order) {
        // No order means no bill lines. Sections are added in this order: subtotal2, charges,
        // taxes, voucher discounts, total.
        if (order == null) return;
        addBillRows(order.getSubtotal2());
        addBillRows(order.getCharges());
        addBillRows(order.getTaxes());
        addBillRows(order.getVoucher_discounts());
        addBillRows(order.getTotal());
    }

    private void addBillRows(List<OrderItem> lines) {
        if (lines == null) return;
        for (OrderItem line : lines) {
            // Null lines and lines without a name are skipped. Each kept line shows its name and
            // its total cost, formatted with the currency placed before or after the amount
            // according to isCurrencySuffix.
            if (line == null || TextUtils.isEmpty(line.getItem_name())) continue;
            items.add(new BillItemData(line.getItem_name(), OrderUtils.formatPrice(currency, line.getTotal_cost(), isCurrencySuffix)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Dish rows and bill rows get their own layouts; every other type, restaurant included,
        // uses the text-row layout and TextRowHolder.
        switch (viewType) {
            case TYPE_ORDER_ITEM:
                return new MenuItemViewHolder(inflater.inflate(R.layout.item_menu_item, parent, false));
            case TYPE_BILL_ITEM:
                return new BillItemViewHolder(inflater.inflate(R.layout.item_subtotal_individual, parent, false), null);
            default:
                return new TextRowHolder(inflater.inflate(R.layout.item_order_cart_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData data = items.get(position);
        // Each case casts to the data and holder classes that its type was built with in refresh
        // and onCreateViewHolder, so a row's type and its classes must match.
        switch (data.getType()) {
            case TYPE_ORDER_ITEM:
                bindOrderItem((MenuItemViewHolder) holder, (CartPageOrderItemData) data);
                break;
            case TYPE_BILL_ITEM:
                ((BillItemViewHolder) holder).bind((BillItemData) data);
                break;
            case TYPE_PERSONAL_DETAILS: {
                PersonalDetailsRvData details = (PersonalDetailsRvData) data;
                // Without a name, the row prompts for personal details. With no phone the second
                // line is empty; an unverified phone is followed by the separator and the
                // verification text.
                String name = details.hasName ? details.name : ResourceUtils.getString(R.string.order_enter_personal_details);
                String phone = TextUtils.isEmpty(details.phone) ? "" : details.phone
                        + (details.phoneVerified ? "" : " · " + ResourceUtils.getString(R.string.verfication));
                ((TextRowHolder) holder).bind(name, phone, v -> {
                    if (listener != null) listener.onPersonalDetailsClicked();
                });
                break;
            }
            case TYPE_SPECIAL_INSTRUCTION:
                ((TextRowHolder) holder).bind(ResourceUtils.getString(R.string.order_special_instructions),
                        ((SpecialInstructionRvData) data).getSpecialInstruction(), null);
                break;
            case TYPE_PAYMENT: {
                PaymentItemRvData payment = (PaymentItemRvData) data;
                ((TextRowHolder) holder).bind(ResourceUtils.getString(R.string.order_pay_using), payment.title, v -> {
                    // The overridable hook runs before the listener hears of the tap.
                    onPaymentItemSelected(payment);
                    if (listener != null) listener.onPaymentClicked();
                });
                break;
            }
            // Reached by restaurant rows, the only TextRowData that refresh adds.
            default: {
                TextRowData row = (TextRowData) data;
                ((TextRowHolder) holder).bind(row.title, row.subtitle, null);
            }
        }
    }

    private void bindOrderItem(MenuItemViewHolder holder, CartPageOrderItemData data) {
        OrderItem item = data.getOrderData();
        holder.nameTextView.setText(item.getItem_name());
        holder.unitQuantityTextView.setText(String.valueOf(item.getQuantity()));
        // The price comes from the row data's line total rather than being computed here.
        holder.totalPriceTextView.setText(OrderUtils.formatPrice(currency, data.lineTotal(), isCurrencySuffix));
        holder.bottomTextView.setText(OrderUtils.buildChoiceText(item));
        // The cart row shows no unit price; the choices line only when the dish has choices.
        holder.unitPriceTextView.setVisibility(View.GONE);
        holder.bottomTextView.setVisibility(TextUtils.isEmpty(holder.bottomTextView.getText()) ? View.GONE : View.VISIBLE);
        holder.stepper.setCount(item.getQuantity(), false);
        // Hidden while the keyboard is up; the observer redraws the dish rows when that changes.
        holder.stepper.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
        // A new interface is made on each bind, holding this row's item, because the holder may
        // have shown another dish before.
        holder.stepper.setStepperInterface(new ZStepper.StepperInterface() {
            @Override
            public void onIncrement() {
                if (listener != null) listener.onItemIncreased(item);
            }

            @Override
            public void onDecrement() {
                if (listener != null) listener.onItemDecreased(item);
            }
        });
    }

    /** A row of a title and a line under it. */
    public static class TextRowData extends CustomRecyclerViewData {
        public final String title;
        public final String subtitle;

        public TextRowData(int type, String title, String subtitle) {
            super(type);
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    static class TextRowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        TextRowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cart_row_title);
            subtitle = itemView.findViewById(R.id.cart_row_subtitle);
        }

        void bind(String titleText, String subtitleText, View.OnClickListener click) {
            title.setText(titleText);
            subtitle.setText(subtitleText);
            subtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE);
            // Passing null clears a listener left from an earlier row. The setClickable call is
            // needed because clearing the listener does not undo clickability.
            itemView.setOnClickListener(click);
            itemView.setClickable(click != null);
        }
    }
}
