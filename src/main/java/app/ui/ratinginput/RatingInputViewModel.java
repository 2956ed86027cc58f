/*
 * Observable state for a rating input: title, hint, text, length limits, enabled and focus flags,
 * input type, a rating listener and a nested checkbox group. The constructor sets the title, hint
 * and focusability and installs a TextWatcher that passes each finished edit to onChange. The
 * other values keep Java defaults until their fields or setters change them.
 */
package app.ui.ratinginput;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import app.ui.checkboxgroup.CheckboxGroupViewModel;

public class RatingInputViewModel extends ViewModel {
    public CheckboxGroupViewModel checkboxGroup;

    public String title;

    public String hint;

    public String text;

    public int minLength;

    public int maxLength;

    /**
     * Stays false until setEnabled is called.
     */
    public boolean enabled;

    public boolean focusable;

    public int inputType;

    public ZStarRatingBar.OnRatingChangeListener ratingListener;

    public RatingInputViewModel(String title, String hint, boolean focusable) {
        this.title = title;
        notifyPropertyChanged(724);
        this.hint = hint;
        notifyPropertyChanged(152);
        this.focusable = focusable;
        notifyPropertyChanged(619);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text, not just the changed range.
                onChange(s.toString());
            }
        };
        notifyPropertyChanged(527);
    }

    public TextWatcher textWatcher;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(618);
    }

    private void onChange(String newValue) {
    }

    /**
     * 0 until set, as is minLength.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        notifyPropertyChanged(144);
    }
}
