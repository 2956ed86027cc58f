/*
 * Observable contract for an indexed list: header text, per-index title and selection, a
 * pending-data flag and removal by index.
 */
package app.restaurant.photos.callbacks;

import androidx.databinding.Observable;

public interface PhotoDataSource extends Observable {
    String getHeaderText();

    String getItemTitle(int i);

    boolean hasPendingData();

    boolean isItemSelected(int i);

    void removeItem(int i);
}
