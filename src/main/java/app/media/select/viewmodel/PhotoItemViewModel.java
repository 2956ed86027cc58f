/*
 * Holds the binding state for one photo cell: the Photo set through setItem, an editable flag
 * fixed at construction and a caption editor, plus a text watcher that copies each edited caption
 * back into the photo.
 */
package app.media.select.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.library.mediakit.photos.photos.model.Photo;

import app.alert.ui.MapModel;
import app.media.select.adapter.BaseCartItemViewHolder;

public class PhotoItemViewModel extends MapModel {

    public boolean editable;
    public Photo photo;
    public BaseCartItemViewHolder.CaptionEditor captionEditor;

    public PhotoItemViewModel(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void setItem(Object item) {
        photo = (Photo) item;
        notifyChange();
    }

    public TextWatcher captionWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            // Needs setItem to have run first; with photo still null this line throws.
            photo.setCaption(s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

}
