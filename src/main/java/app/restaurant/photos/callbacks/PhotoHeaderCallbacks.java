/*
 * Observable contract giving a header's click listener, its height and a maximum count.
 */
package app.restaurant.photos.callbacks;

import android.view.View;

import androidx.databinding.Observable;

public interface PhotoHeaderCallbacks extends Observable {
    View.OnClickListener getOnClickListener();

    int getHeaderHeight();

    int getMaxCount();
}
