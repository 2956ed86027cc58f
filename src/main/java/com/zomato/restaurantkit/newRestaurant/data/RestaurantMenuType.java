/*
 * Describes one kind of menu (type, label, subtitle, start and end date strings) and its pages,
 * which arrive from JSON under "pages" as RestaurantMenu.Container wrappers. getMenus and setMenus
 * convert between that wrapped list and plain RestaurantMenu objects, so the wrapped list is the
 * only stored copy. The constructor starts that list empty.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantMenuType implements Serializable{

    @Expose
    @SerializedName("type")
    public String type="";

    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    @Expose
    @SerializedName("start_date")
    public String start_date;

    @Expose
    @SerializedName("end_date")
    public String end_date;

    @Expose
    @SerializedName("label")
    public String label ="";

    @Expose
    @SerializedName("pages")
    public ArrayList<RestaurantMenu.Container> menuContainers;


    public RestaurantMenuType(){
        menuContainers = new ArrayList<>();
    }

    public ArrayList<RestaurantMenu.Container> getMenuContainers() {
        return menuContainers;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Builds a fresh list on each call by unwrapping each container in order. Every container
     * yields exactly one entry, whatever getRestaurantMenu returns, so the sizes match.
     */
    public ArrayList<RestaurantMenu> getMenus(){
        ArrayList<RestaurantMenu> menus = new ArrayList<>();
        for (RestaurantMenu.Container container : menuContainers) {
            menus.add(container.getRestaurantMenu());
        }
        return menus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Clears the existing list in place and refills it with one new container per menu, so a
     * reference taken earlier from getMenuContainers sees the new contents. For example, passing
     * three menus leaves exactly three containers.
     */
    public void setMenus(ArrayList<RestaurantMenu> menus) {
        menuContainers.clear();
        for (RestaurantMenu menu :menus) {
            RestaurantMenu.Container container = new RestaurantMenu.Container();
            container.setRestaurantMenu(menu);
            menuContainers.add(container);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wraps the object under "menu_type". Its setter is named setRestaurant but writes the same
     * field that getRestaurantMenuType reads.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("menu_type")
        public RestaurantMenuType restaurantMenuTypeContainers;

        public RestaurantMenuType getRestaurantMenuType() {
            return  restaurantMenuTypeContainers;
        }

        public void setRestaurant(RestaurantMenuType restaurantMenuTypeContainers) {
            this.restaurantMenuTypeContainers = restaurantMenuTypeContainers;
        }
    }
}
