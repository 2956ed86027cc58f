/*
 * Observable state for a titled group of checkable items with an attached text input. Values
 * arrive either through the full constructor or through setItem with a CheckboxGroupData. Each
 * setter stores its value and then notifies observers. A TextWatcher built in the constructor
 * copies typed text into text and forwards it to the caller's TextChangeListener.
 */
package app.ui.checkboxgroup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.adapter.CheckLabelAdapter;
import app.alert.ui.MapModel;
import app.resources3.ListUtils;

import java.util.ArrayList;

public class CheckboxGroupViewModel<T extends ZCheckLabel.CheckableItem> extends MapModel {

    public String title;
    public boolean required;
    public boolean expanded;
    public String errorText;
    public ArrayList<T> items;

    public boolean horizontal;
    public boolean showDivider;
    public boolean multiSelect;
    public boolean enabled = true;

    /**
     * 0, which is View.VISIBLE, unless the full constructor receives an empty title.
     */
    public int visibility;

    public String text;
    public boolean clearable;

    public CheckLabelAdapter<T> adapter;

    public View.OnClickListener clickListener;
    public ZCheckboxGroup.OnCheckChangeListener<T> itemListener;

    public TextWatcher textWatcher;

    public CheckboxGroupViewModel() {}

    /**
     * Never returns null: null or empty text gives "".
     */
    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setRequired(boolean required) {
        this.required = required;
        notifyPropertyChanged(88);
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        notifyPropertyChanged(482);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyPropertyChanged(504);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyPropertyChanged(617);
    }

    /**
     * The item must be a CheckboxGroupData or the cast throws. This clears any error and swaps in
     * the new items, which may be null here because no empty-list fallback applies.
     */
    @Override
    public void setItem(Object item) {
        CheckboxGroupData itemData = (CheckboxGroupData) item;
        title = itemData.title;
        notifyPropertyChanged(716);
        setErrorText(null);
        setItems(itemData.items);
    }

    public CheckboxGroupViewModel(String title, ArrayList<T> items, boolean horizontal,
                                  View.OnClickListener onClickListener,
                                  boolean showDivider,
                                  TextChangeListener textChangeListener) {
        // The title must be non-null. An empty title hides the group and leaves title null; any
        // other title is stored and the group stays visible.
        if (title.isEmpty()) {
            visibility = View.GONE;
            notifyPropertyChanged(730);
        } else {
            this.title = title;
            notifyPropertyChanged(716);
        }
        // Null or empty input becomes a fresh empty list, so items is never null after this
        // constructor.
        if (ListUtils.isNullOrEmpty(items)) {
            setItems(new ArrayList<>(0));
        } else {
            setItems(items);
        }
        this.horizontal = horizontal;
        notifyPropertyChanged(360);
        this.showDivider = showDivider;
        notifyPropertyChanged(79);
        clickListener = onClickListener;
        notifyPropertyChanged(674);
        expanded = false;
        notifyPropertyChanged(593);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // text is updated before the listener runs, so getText already returns the new
                // value inside the callback.
                text = s.toString();
                if (textChangeListener != null)
                    textChangeListener.onTextChanged3(text);
            }
        };
        notifyPropertyChanged(406);

        // Every group built by this constructor starts required and enabled; the no-argument
        // constructor leaves required false.
        setRequired(true);
        enabled = true;
    }

    /**
     * Receives the full text after each edit.
     */
    public interface TextChangeListener { void onTextChanged3(String text); }
}
