package app.restaurant.feed;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;

import app.ui.viewmodel.ItemViewModel;

public class MenuSectionHeaderViewModel extends ItemViewModel {

  public MenuSectionHeaderData sectionHeader;

  @Override
  public void setItem(Object item) {
    // Any other item type throws ClassCastException. notifyChange refreshes bound views.
    this.sectionHeader = (MenuSectionHeaderData) item;
    notifyChange();
  }
}
