package app.restaurant.photos.callbacks;

import q8.m.i;

/**
 * Carousel items report their view type and span size together with their display text.
 */
public interface CarouselItemData extends i {
    String getDescription();

    int getItemViewType();

    int getSpanSize();

    String getSubtitle();

    String getTitle();

    boolean isClickable();
}
