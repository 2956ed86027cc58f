/*
 * Holds one menu section header for a bound list item; setItem casts and stores it, then calls
 * notifyChange so bound views re-read sectionHeader.
 */
package app.restaurant.feed;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;

import app.alert.ui.BaseItemViewModel;

public class MenuSectionHeaderViewModel extends BaseItemViewModel {

  public MenuSectionHeaderData sectionHeader;

  @Override
  public void setItem(Object item) {
    this.sectionHeader = (MenuSectionHeaderData) item;
    notifyChange();
  }
}
