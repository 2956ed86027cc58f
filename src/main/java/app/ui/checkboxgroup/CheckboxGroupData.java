/*
 * Plain holder of a title and checkable items, consumed by CheckboxGroupViewModel.setItem.
 */
package app.ui.checkboxgroup;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

public class CheckboxGroupData<T extends ZCheckLabel.CheckableItem> {
    public String title;
    public ArrayList<T> items;
}
