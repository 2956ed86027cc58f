/*
 * Observable contract for a carousel item: its text fields, view type, span size and whether it
 * can be clicked.
 */
package app.restaurant.photos.callbacks;

import androidx.databinding.Observable;

public interface CarouselItemData extends Observable {
    String getDescription();

    int getItemViewType();

    int getSpanSize();

    String getSubtitle();

    String getTitle();

    boolean isClickable();
}
