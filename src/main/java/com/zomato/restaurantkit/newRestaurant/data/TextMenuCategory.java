/*
 * Represents a menu category (id and name) and its dishes, which arrive from JSON under "dishes"
 * wrapped in Dish.Container objects. The nested Container in turn wraps a category under
 * "text_menu_category", the form in which TextMenu stores its categories.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenuCategory implements Serializable {
    @Expose
    @SerializedName("category_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("dishes")
    public ArrayList<Dish.Container> dishContainers;

    /**
     * Unwraps each Dish.Container in order into a fresh list, with one entry per container.
     */
    public ArrayList<Dish> getDishes() {
        ArrayList<Dish> dishes = new ArrayList<>();
        for (Dish.Container container : dishContainers) {
            dishes.add(container.getDish());
        }
        return dishes;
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
        @SerializedName("text_menu_category")
        public TextMenuCategory textMenuCategory;

        /**
         * Wraps a category built in code, matching the list of wrappers that TextMenu's
         * three-argument constructor expects.
         */
        public Container(TextMenuCategory textMenuCategory) {
            this.textMenuCategory = textMenuCategory;
        }

        public TextMenuCategory getTextMenuCategory() {
            return textMenuCategory;
        }

        /**
         * Leaves textMenuCategory null until Gson or a caller fills it.
         */
        public Container(){}

    }

    /**
     * Defaults to id 0, an empty name and an empty dish list, so getDishes works on a fresh
     * instance.
     */
    public TextMenuCategory(){
        this.id= 0;
        this.name ="";
        this.dishContainers = new ArrayList<>();
    }

    /**
     * Keeps a reference to the passed list rather than copying it. A null Integer id throws
     * NullPointerException when unboxed.
     */
    public TextMenuCategory(Integer id, String name, ArrayList<Dish.Container> dishContainers) {
        this.id = id;
        this.name = name;
        this.dishContainers = dishContainers;
    }
}
