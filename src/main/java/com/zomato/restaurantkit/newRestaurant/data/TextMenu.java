/*
 * Represents one text menu (a numeric id and a name) and its categories, which arrive from JSON
 * wrapped in TextMenuCategory.Container objects. getCategories unwraps them, and the nested
 * Container wraps a whole menu under "text_menu".
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenu implements Serializable {
    @Expose
    @SerializedName("text_menu_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("text_menu_categories")
    public ArrayList<TextMenuCategory.Container> categoryContainers;

    /**
     * Unwraps each container into a new list in the same order. Whatever getTextMenuCategory
     * returns, including null, is kept, so the result has one entry per container.
     */
    public ArrayList<TextMenuCategory> getCategories() {
        ArrayList<TextMenuCategory> categories = new ArrayList<>();
        for (TextMenuCategory.Container container : categoryContainers) {
            categories.add(container.getTextMenuCategory());
        }
        return categories;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("text_menu")
        public TextMenu textMenu;

        public TextMenu getTextMenu() {
            return textMenu;
        }
    }

    /**
     * Starts with id 0, an empty name and an empty category list, so getCategories on a new
     * instance returns an empty list.
     */
    public TextMenu(){
        this.id= 0;
        this.name ="";
        this.categoryContainers = new ArrayList<>();
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to it show up in
     * getCategories. The Integer id is unboxed, so a null id throws NullPointerException.
     */
    public TextMenu(Integer id, String name, ArrayList<TextMenuCategory.Container> categoryContainers) {
        this.id = id;
        this.name = name;
        this.categoryContainers = categoryContainers;
    }
}
