/*
 * Handles taps on placeholder pages by reporting the fixed page position to the adapter's
 * itemClickListener, if one is set at click time.
 */
package app.restaurant.photos.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final CarouselPagerAdapter adapter;
    public final int position;

    public PositionClickListener(CarouselPagerAdapter carouselPagerAdapter, int i) {
        this.adapter = carouselPagerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CarouselPagerAdapter carouselPagerAdapter = this.adapter;
        int i = this.position;
        if (carouselPagerAdapter.itemClickListener != null) {
            carouselPagerAdapter.itemClickListener.onItemClick(i);
        }
    }
}
