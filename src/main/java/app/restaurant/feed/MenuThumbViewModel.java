/*
 * Exposes a menu thumbnail's image URL list through PhotoDataSource and routes a thumbnail tap to
 * MenuThumbActions. Data arrives through setItem. Until then each query sees a null list and
 * returns false or an empty string.
 */
package app.restaurant.feed;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;

import app.resources3.ListUtils;
import app.resources3.ResourceUtils;

import app.restaurant.menu.MenuThumbActions;
import app.restaurant.photos.callbacks.PhotoDataSource;
import app.alert.ui.BaseItemViewModel;

import java.util.List;

public class MenuThumbViewModel extends BaseItemViewModel implements PhotoDataSource {

  public MenuThumbData menuThumb;
  public MenuThumbActions thumbActions;

  public MenuThumbViewModel(MenuThumbActions thumbActions) {
    this.thumbActions = thumbActions;
  }

  public List<String> getImageUrls() {
    return menuThumb != null ? menuThumb.getImageUrls() : null;
  }

  @Override public boolean hasPendingData() {
    // True only past five URLs: six images give true, five give false.
    return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > 5;
  }

  @Override public String getHeaderText() {
    // With three URLs this fills see_all_n with 3; a null or empty list gives an empty string.
    return !ListUtils.isNullOrEmpty(getImageUrls())
        ? ResourceUtils.getFormattedString(R.string.see_all_n, getImageUrls().size()) : "";
  }

  @Override public boolean isItemSelected(int position) {
    return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > position;
  }

  @Override public String getItemTitle(int id) {
    // An id at or past the list size, or a null list, returns an empty string instead of reaching
    // get.
    if (!ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > id) {
      return getImageUrls().get(id);
    }
    return "";
  }

  @Override public void setItem(Object item) {
    this.menuThumb = (MenuThumbData) item;
    notifyChange();
  }

  @Override public void removeItem(int position) {
    if (thumbActions != null && menuThumb != null) {
      // Nothing is removed here; the full menus and titles lists go to the actions together with
      // the tapped position.
      thumbActions.onMenuThumbClicked(menuThumb.getMenus(), position, menuThumb.getTitles());
    }
  }
}
