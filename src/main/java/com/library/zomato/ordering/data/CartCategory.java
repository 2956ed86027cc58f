/*
 * Groups order items under one cart category id and name, together with its delivery menu ids.
 * Gson fills the id, name and menu ids, and each menu id is wrapped in one
 * deliveryMenuIdContainer; getMenuIds and setMenuIds convert between those wrappers and plain
 * integers. The order item list is not bound to JSON and is managed through setOrderItems,
 * containsOrderItem and removeOrderItem.
 */
package com.library.zomato.ordering.data;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.ui.utils.AppUiHelpers;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CartCategory implements Serializable, Cloneable
{
    @Expose
    @SerializedName("cart_category_id")
    private int categoryId = 0;
    @Expose
    @SerializedName("cart_category_name")
    private String categoryName = "";
    private ArrayList<OrderItem> orderItems = new ArrayList<>();
    @Expose
    @SerializedName("delivery_menu_ids")
    private ArrayList<deliveryMenuIdContainer> menuIds = new ArrayList<>();

    /**
     * Wraps one integer under the "delivery_menu_id" key; the outer class hands these out only as
     * a plain integer list.
     */
    public static class deliveryMenuIdContainer implements Serializable,
            Cloneable{

        @Expose
        @SerializedName("delivery_menu_id")
        public int menuId = 0;


        @Override
        public Object clone() {
            try {
                return super.clone();
            }
            catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }
    }

    /**
     * Returns a copy whose order item list is new and holds a clone of each non-null item; the
     * other fields, the menuIds list among them, come from the shallow super.clone and stay shared
     * with the original.
     */
    @Override
    public Object clone()
    {
        try
        {
            CartCategory cartCategory = (CartCategory) super.clone();
            ArrayList<OrderItem> itemsTempList = new ArrayList<OrderItem>();
            for(OrderItem orderItem : cartCategory.getOrderItems())
            {
                // Null entries are dropped, so an original list [A, null, B] yields a copy holding
                // clones of A and B only.
                if(orderItem != null)
                    itemsTempList.add((OrderItem) orderItem.clone());
            }
            cartCategory.setOrderItems(itemsTempList);
            return cartCategory;
        }
        catch (CloneNotSupportedException e)
        {
            return AppUiHelpers.createObjectOnCloneError(e);
        }
    }

    /*Container class for cart category data*/
    public static class cartCategoryContainer implements Serializable
    {
        @Expose
        @SerializedName("cart_category")
        public CartCategory cartCategory = new CartCategory();

        public CartCategory getCartCategory()
        {
            return cartCategory;
        }

        public void setCartCategory(CartCategory cartCategory)
        {
            this.cartCategory = cartCategory;
        }
    }

    /**
     * A null or empty list returns false; a failed detailed comparison does not end the loop, so a
     * later item with the same id can still match.
     */
    public boolean containsOrderItem(OrderItem orderItemParam)
    {
        if (this.getOrderItems() != null && this.getOrderItems().size() > 0)
        {
            for (OrderItem orderItem : this.getOrderItems())
            {
                if (orderItem != null && orderItem.getItem_id().equals(orderItemParam.getItem_id()))
                {
                    // a matching id is enough unless the item needs a detailed comparison
                    if (!MenuSingleton.needsDetailedComparison(orderItemParam))
                        return true;
                    else
                        {
                            if (MenuSingleton.INSTANCE.isSameOrderItem(orderItem, orderItemParam))
                                return true;
                    }
                }
            }
        }
        return false;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    /**
     * Builds a fresh list on each call: wrappers holding 12 and 40 give [12, 40], and edits to the
     * returned list do not reach the category.
     */
    public ArrayList<Integer> getMenuIds(){
        ArrayList<Integer> menuIdsTempList = new ArrayList<>();
        for(deliveryMenuIdContainer deliveryMenuIdContainer : menuIds)
        {
            menuIdsTempList.add(deliveryMenuIdContainer.getMenuId());
        }
        return menuIdsTempList;
    }

    public ArrayList<OrderItem> getOrderItems()
    {
        return orderItems;
    }

    /**
     * Removes only the first item whose id equals itemId and leaves the list unchanged when none
     * matches.
     */
    public void removeOrderItem(String itemId)
    {
        for (OrderItem orderItem : this.getOrderItems())
        {
            if (orderItem.getItem_id().equals(itemId))
            {
                this.getOrderItems().remove(orderItem);
                // Stopping right after the removal matters, because continuing a for-each loop
                // over an ArrayList after a structural change throws
                // ConcurrentModificationException.
                break;
            }
        }
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    /**
     * Discards the old wrappers and builds one new deliveryMenuIdContainer per integer, in the
     * same order.
     */
    public void setMenuIds(ArrayList<Integer> menuIdList){

        this.menuIds = new ArrayList<>();
        for(int menuItem : menuIdList)
        {
            deliveryMenuIdContainer deliveryMenuIdContainer = new deliveryMenuIdContainer();
            deliveryMenuIdContainer.setMenuId(menuItem);
            this.menuIds.add(deliveryMenuIdContainer);
        }
    }

    public void setOrderItems(ArrayList<OrderItem> orderItems)
    {
        this.orderItems = orderItems;
    }
}
