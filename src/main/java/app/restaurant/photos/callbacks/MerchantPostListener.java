/*
 * Callback invoked with the merchant post that was selected.
 */
package app.restaurant.photos.callbacks;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
    void onMerchantPostSelected(MerchantPost merchantPost);
}
