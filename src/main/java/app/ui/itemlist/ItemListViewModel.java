/*
 * View model holding a list title and its items, notifying observers after each assignment.
 */
package app.ui.itemlist;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.ui.listitem.ListItemData;

import java.util.ArrayList;

public class ItemListViewModel extends ViewModel {
    public String title;
    public ArrayList<ListItemData> items;

    public ItemListViewModel(String title, ArrayList<ListItemData> items) {
        this.title = title;
        notifyPropertyChanged(716);
        this.items = items;
        notifyPropertyChanged(324);
    }
}
