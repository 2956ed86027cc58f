/*
 * Bindable model over one ImageTextData item: setItem stores it and notifies observers, and the
 * getters read it, falling back to an empty string or GONE while no item is set.
 */
package app.snippet.imagetext2;

import android.text.TextUtils;
import android.view.View;

import app.alert.ui.MapModel;

public class ImageTextViewModel<T extends ImageTextData> extends MapModel implements ImageTextSource {

    public T data;

    @Override
    public void setItem(Object item) {
        // The cast erases to ImageTextData, so any other item type throws here.
        data = (T) item;
        notifyChange();
    }

    @Override
    public String getText() {
        return data == null ? "" : data.text;
    }

    @Override
    public String getImageUrl() {
        return data == null ? "" : data.imageUrl;
    }

    @Override
    public int getVisibility() {
        // Hidden when there is no item or its text is null or empty, even if an image URL is set.
        return data == null || TextUtils.isEmpty(data.text) ? View.GONE : View.VISIBLE;
    }
}
