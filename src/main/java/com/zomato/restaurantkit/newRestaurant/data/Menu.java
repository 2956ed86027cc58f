/*
 * Wraps the menus read from the "menu_classified" key. The constructor starts its lists empty, so
 * getMenus on a Menu built in code returns an empty list, not null.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu implements Serializable{
    
    @Expose
    @SerializedName("menu_classified")
    public ArrayList<RestaurantMenuType> menus;

    private ArrayList<TextMenu> textMenus;

    public Menu() {
        menus = new ArrayList<>();
        textMenus = new ArrayList<>();
    }

    public ArrayList<RestaurantMenuType> getMenus() {
        return menus;
    }
}
