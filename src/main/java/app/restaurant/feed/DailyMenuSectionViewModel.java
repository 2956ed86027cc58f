/*
 * Holds one daily-menu section for a bound list item; the one-argument constructor or setItem
 * stores the data, and each calls notifyChange so bound views re-read sectionData.
 */
package app.restaurant.feed;

import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;

import app.alert.ui.BaseItemViewModel;

public class DailyMenuSectionViewModel extends BaseItemViewModel {

  public DailyMenuSectionData sectionData;

  public DailyMenuSectionViewModel() {}

  public DailyMenuSectionViewModel(DailyMenuSectionData sectionData) {
    this.sectionData = sectionData;
    notifyChange();
  }

  @Override
  public void setItem(Object item) {
    // The cast throws ClassCastException for any other type, while a null item is stored as null.
    this.sectionData = (DailyMenuSectionData) item;
    notifyChange();
  }
}
