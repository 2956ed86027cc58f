package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** The lines of a placed order. */
public class Order implements Serializable, Cloneable {

    @SerializedName("all_items")
    @Expose
    private ArrayList<OrderItem.Container> allItems;

    public ArrayList<OrderItem.Container> getAllItems() {
        return allItems;
    }

    public void setAllItems(ArrayList<OrderItem.Container> allItems) {
        this.allItems = allItems;
    }

    /** Extra lines such as tip or donation, each carrying its type. */
    @SerializedName("misc")
    @Expose
    private ArrayList<OrderItem> misc = new ArrayList<>();

    public ArrayList<OrderItem> getMisc() {
        return misc;
    }

    public void setMisc(ArrayList<OrderItem> misc) {
        this.misc = misc;
    }

    /** The dishes of the order, one line per item with its quantity. */
    @SerializedName("dishes")
    @Expose
    private ArrayList<OrderItem> dishes;

    public ArrayList<OrderItem> getDishes() {
        return dishes;
    }

    public void setDishes(ArrayList<OrderItem> dishes) {
        this.dishes = dishes;
    }

    /** The bill breakdown the info icon of a bill line opens. */
    @SerializedName("popup_items")
    @Expose
    private ArrayList<OrderItem> popUpItems;

    public ArrayList<OrderItem> getPopUpItems() {
        return popUpItems;
    }

    /** The cancellation charges breakdown. */
    @SerializedName("cancellation_popup_items")
    @Expose
    private ArrayList<OrderItem> cancellationPopUpItems;

    public ArrayList<OrderItem> getCancellationPopUpItems() {
        return cancellationPopUpItems;
    }

    /**
     * Makes an item's customisation groups (and those of the items picked in them) ready to read:
     * a missing group list becomes an empty one.
     */
    public void setGroupsFromGroupContainersInOrderItem(OrderItem item) {
        if (item == null) return;
        if (item.getGroups() == null) {
            item.setGroups(new ArrayList<>());
            return;
        }
        for (OrderGroup group : item.getGroups()) {
            if (group == null || group.getItems() == null) continue;
            for (OrderItem child : group.getItems()) {
                setGroupsFromGroupContainersInOrderItem(child);
            }
        }
    }

    /** The subtotal lines of the calculated bill (the first is the dishes' subtotal). */
    @SerializedName("subtotal2")
    @Expose
    private ArrayList<OrderItem> subtotal2;

    public ArrayList<OrderItem> getSubtotal2() {
        return subtotal2;
    }

    public void setSubtotal2(ArrayList<OrderItem> subtotal2) {
        this.subtotal2 = subtotal2;
    }

    /** The grand total line of the calculated bill. */
    @SerializedName("total")
    @Expose
    private ArrayList<OrderItem> total;

    public ArrayList<OrderItem> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<OrderItem> total) {
        this.total = total;
    }

    /** A total that replaces the grand total when present. */
    @SerializedName("alternate_total")
    @Expose
    private ArrayList<OrderItem> alternate_total;

    public ArrayList<OrderItem> getAlternate_total() {
        return alternate_total;
    }

    public void setAlternate_total(ArrayList<OrderItem> alternate_total) {
        this.alternate_total = alternate_total;
    }

    /** Tax lines. */
    @SerializedName("taxes")
    @Expose
    private ArrayList<OrderItem> taxes;

    public ArrayList<OrderItem> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<OrderItem> taxes) {
        this.taxes = taxes;
    }

    /** Charge lines (delivery, packaging). */
    @SerializedName("charges")
    @Expose
    private ArrayList<OrderItem> charges;

    public ArrayList<OrderItem> getCharges() {
        return charges;
    }

    public void setCharges(ArrayList<OrderItem> charges) {
        this.charges = charges;
    }

    /** Loyalty discount lines. */
    @SerializedName("loyalty_discounts")
    @Expose
    private ArrayList<OrderItem> loyalty_discounts;

    public ArrayList<OrderItem> getLoyalty_discounts() {
        return loyalty_discounts;
    }

    public void setLoyalty_discounts(ArrayList<OrderItem> loyalty_discounts) {
        this.loyalty_discounts = loyalty_discounts;
    }

    /** Restaurant discount lines. */
    @SerializedName("salt_discounts")
    @Expose
    private ArrayList<OrderItem> salt_discounts;

    public ArrayList<OrderItem> getSalt_discounts() {
        return salt_discounts;
    }

    public void setSalt_discounts(ArrayList<OrderItem> salt_discounts) {
        this.salt_discounts = salt_discounts;
    }

    /** Promo code discount lines. */
    @SerializedName("voucher_discounts")
    @Expose
    private ArrayList<OrderItem> voucher_discounts;

    public ArrayList<OrderItem> getVoucher_discounts() {
        return voucher_discounts;
    }

    public void setVoucher_discounts(ArrayList<OrderItem> voucher_discounts) {
        this.voucher_discounts = voucher_discounts;
    }

    /** The tip line. */
    @SerializedName("tip")
    @Expose
    private ArrayList<OrderItem> tip;

    public ArrayList<OrderItem> getTip() {
        return tip;
    }

    public void setTip(ArrayList<OrderItem> tip) {
        this.tip = tip;
    }

    /** Loyalty points earned. */
    @SerializedName("loyalty_earn")
    @Expose
    private ArrayList<OrderItem> loyalty_earn;

    public ArrayList<OrderItem> getLoyalty_earn() {
        return loyalty_earn;
    }

    public void setLoyalty_earn(ArrayList<OrderItem> loyalty_earn) {
        this.loyalty_earn = loyalty_earn;
    }

    /** Loyalty points spent. */
    @SerializedName("loyalty_burn")
    @Expose
    private ArrayList<OrderItem> loyalty_burn;

    public ArrayList<OrderItem> getLoyalty_burn() {
        return loyalty_burn;
    }

    public void setLoyalty_burn(ArrayList<OrderItem> loyalty_burn) {
        this.loyalty_burn = loyalty_burn;
    }

    /** A note shown under the bill. */
    @SerializedName("cart_info_text")
    @Expose
    private String cart_info_text;

    public String getCart_info_text() {
        return cart_info_text;
    }

    public void setCart_info_text(String cart_info_text) {
        this.cart_info_text = cart_info_text;
    }

    /** Dish discount lines. */
    @SerializedName("salt_dish_discount")
    @Expose
    private ArrayList<OrderItem> salt_dish_discount;

    public ArrayList<OrderItem> getSalt_dish_discount() {
        return salt_dish_discount;
    }

    public void setSalt_dish_discount(ArrayList<OrderItem> salt_dish_discount) {
        this.salt_dish_discount = salt_dish_discount;
    }

    /** The subtotal line's breakdown popup. */
    @SerializedName("subtotal_summary_popup_items")
    @Expose
    private ArrayList<OrderItem> subtotalSummaryPopupItems;

    public ArrayList<OrderItem> getSubtotalSummaryPopupItems() {
        return subtotalSummaryPopupItems;
    }

    /** The bill's collapsible section (its header and the lines it folds). */
    @SerializedName("dropdown_data")
    @Expose
    private CartBillDropdownData dropdownData;

    public CartBillDropdownData getDropdownData() {
        return dropdownData;
    }

    /** The on-time-or-free line the bill header offers, with its cost and whether it is taken. */
    @SerializedName("on_time_or_free")
    @Expose
    private ArrayList<OrderItem> on_time_or_free;

    public ArrayList<OrderItem> getOn_time_or_free() {
        return on_time_or_free;
    }

    /** The bill's lines in the order the server lists them (all_items unwrapped). */
    private transient ArrayList<OrderItem> allOrderItem;

    public ArrayList<OrderItem> getAllOrderItem() {
        return allOrderItem;
    }

    /** Unwraps all_items into the bill's lines; a missing list gives no lines. */
    public void populateItemLists() {
        allOrderItem = new ArrayList<>();
        if (allItems != null) {
            for (OrderItem.Container c : allItems) {
                if (c != null && c.getItem() != null) allOrderItem.add(c.getItem());
            }
        }
    }

    /** The ids of the order's dishes. */
    public ArrayList<String> getAllItemIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (dishes != null) {
            for (OrderItem d : dishes) ids.add(d.item_id);
        }
        return ids;
    }

    /** A copy of the order whose line lists can change without changing this one. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Order copy = (Order) super.clone();
        if (dishes != null) copy.dishes = new ArrayList<>(dishes);
        if (misc != null) copy.misc = new ArrayList<>(misc);
        if (allItems != null) copy.allItems = new ArrayList<>(allItems);
        if (popUpItems != null) copy.popUpItems = new ArrayList<>(popUpItems);
        if (cancellationPopUpItems != null) copy.cancellationPopUpItems = new ArrayList<>(cancellationPopUpItems);
        if (subtotal2 != null) copy.subtotal2 = new ArrayList<>(subtotal2);
        if (total != null) copy.total = new ArrayList<>(total);
        if (alternate_total != null) copy.alternate_total = new ArrayList<>(alternate_total);
        if (taxes != null) copy.taxes = new ArrayList<>(taxes);
        if (charges != null) copy.charges = new ArrayList<>(charges);
        if (loyalty_discounts != null) copy.loyalty_discounts = new ArrayList<>(loyalty_discounts);
        if (salt_discounts != null) copy.salt_discounts = new ArrayList<>(salt_discounts);
        if (voucher_discounts != null) copy.voucher_discounts = new ArrayList<>(voucher_discounts);
        if (tip != null) copy.tip = new ArrayList<>(tip);
        if (loyalty_earn != null) copy.loyalty_earn = new ArrayList<>(loyalty_earn);
        if (loyalty_burn != null) copy.loyalty_burn = new ArrayList<>(loyalty_burn);
        if (salt_dish_discount != null) copy.salt_dish_discount = new ArrayList<>(salt_dish_discount);
        if (subtotalSummaryPopupItems != null) copy.subtotalSummaryPopupItems = new ArrayList<>(subtotalSummaryPopupItems);
        if (on_time_or_free != null) copy.on_time_or_free = new ArrayList<>(on_time_or_free);
        if (allOrderItem != null) copy.allOrderItem = new ArrayList<>(allOrderItem);
        return copy;
    }
}
