/*
 * Holds one review highlight's text and its position, and notifies bindings once both are set.
 */
package app.restaurant.feed;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

public class ReviewHighlightViewModel extends ViewModel {
    public int index;
    public String text;

    public ReviewHighlightViewModel(String text, int index) {
        this.text = text;
        this.index = index;
        notifyChange();
    }
}
