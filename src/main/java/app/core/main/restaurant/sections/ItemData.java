package app.core.main.restaurant.sections;

import androidx.databinding.BaseObservable;

/**
 * The data of a restaurant page's item row (ItemDataBinding), observed by the row's binding (a
 * chef's card is one, ChefData).
 */
public class ItemData extends BaseObservable {
}
