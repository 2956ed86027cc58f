/*
 * Reacts to observed updates for a menu screen, with action choosing one of nine behaviours; the
 * observed value itself is never read. Most cases hand off to the fragment's communicator for
 * cart, share, info, refresh, search or back. Case 3 opens the media picker with the restaurant's
 * id and name, or starts login when signed out, and case 4 always starts login. Case 6 looks up
 * the saved cart, opens a restaurant in bottom-sheet mode and finishes the current activity. The
 * fragment field is cast to MenuFragment in every case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.views.MenuFragment;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import app.actions.api.OrderUtils;
import app.cart.payment.MenuCartData;
import app.cart.storage.SavedCartData;
import app.utils.ActivityUtils;
import app.menucart.offers.snackbar.MenuViewModel;
import shared.platform.ui.account.session.UserSession;

public final class MenuFragmentObserver implements Observer {
    /**
     * Selects the case in onChanged; only values 0 to 8 are handled.
     */
    public final int action;
    public final Object fragment;

    public MenuFragmentObserver(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object value) {
        MenuCartData menuRepository;
        int i = this.action;
        // Restaurant name for case 3. It stays null when the view model, repository or restaurant
        // is missing, and is then stored as a null "res_name" extra.
        String str = null;
        switch (i) {
            case 0:
                ((MenuFragment) this.fragment).getCommunicator().handleCartAction();
                return;
            case 1:
                ((MenuFragment) this.fragment).getCommunicator().handleShareAction();
                return;
            case 2:
                ((MenuFragment) this.fragment).getCommunicator().handleInfoAction();
                return;
            case 3:
                // Open the photo picker for a logged-in user, otherwise ask to log in first
                MenuFragment menuFragment = (MenuFragment) this.fragment;
                MenuFragment.Companion companion = MenuFragment.Companion;
                FragmentActivity activity = menuFragment.getActivity();
                if (activity != null) {
                    if (UserSession.isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        MenuViewModel menuViewModel = menuFragment.getViewModel();
                        // The restaurant id falls back to 0 when there is no view model or no menu
                        // repository.
                        int i3 = 0;
                        if (!(menuViewModel == null || (menuRepository = menuViewModel.getMenuRepo()) == null)) {
                            i3 = menuRepository.getResId();
                        }
                        bundle.putInt("res_id", i3);
                        MenuViewModel menuViewModel2 = menuFragment.getViewModel();
                        if (menuViewModel2 != null) {
                            MenuCartData menuCartData = menuViewModel2.getMenuRepo();
                            if (menuCartData != null) {
                                RestaurantCompact restaurant = menuCartData.getRestaurant();
                                if (restaurant != null) {
                                    str = restaurant.getName();
                                }
                            }
                        }
                        bundle.putString("res_name", str);
                        // The "source" extra tells the picker that the request is a photo upload.
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD);
                        Intent intent = new Intent(activity, SelectMediaActivity.class);
                        intent.putExtras(bundle);
                        // Starting from the fragment routes the result back to the fragment's
                        // onActivityResult under request code 2331.
                        menuFragment.startActivityForResult(intent, 2331);
                        return;
                    }
                    // Signed-out users get the login flow instead, and this code opens no picker
                    // after login.
                    OrderUtils.startLoginForAction(activity, UserLoggedInAction.CUSTOM);
                    return;
                }
                // With no attached activity, neither the picker nor login is started.
                return;
            case 4:
                MenuFragment menuFragment2 = (MenuFragment) this.fragment;
                MenuFragment.Companion companion2 = MenuFragment.Companion;
                FragmentActivity activity2 = menuFragment2.getActivity();
                if (activity2 != null) {
                    // Unlike case 3, login is requested without checking the session.
                    OrderUtils.startLoginForAction(activity2, UserLoggedInAction.CUSTOM);
                    return;
                }
                return;
            case 5:
                ((MenuFragment) this.fragment).getCommunicator().refreshMenu();
                return;
            case 6:
                // Reopen the saved cart's restaurant as a bottom sheet and close this screen
                if (!ActivityUtils.isActivityInvalid(((MenuFragment) this.fragment).getActivity())) {
                    Context context = ((MenuFragment) this.fragment).getContext();
                    if (context != null) {
                        MenuViewModel menuViewModel3 = ((MenuFragment) this.fragment).getViewModel();
                        // The cart identifier is null when the view model or repository is
                        // missing, and that null is what the saved-cart lookup receives.
                        SavedCartData savedCart = ZUtilKT.getSavedCart((menuViewModel3 == null || (menuRepository = menuViewModel3.getMenuRepo()) == null) ? null : menuRepository.getCartIdentifier());
                        if (savedCart == null) {
                            // A missing saved cart only logs a message with the current time
                            // appended and leaves the screen open.
                            ZCrashLogger.logMessage("Saved Cart was null" + System.currentTimeMillis());
                            return;
                        }
                        Bundle bundle2 = new Bundle();
                        // The saved cart's guest count goes under "res_id" and is also the first
                        // argument to openRestaurant.
                        bundle2.putInt("res_id", savedCart.getGuestCount());
                        bundle2.putBoolean("IS_BOTTOM_SHEET_MODE", true);
                        OrderType orderType = savedCart.getOrderType();
                        // delivery_mode is null when the saved cart has no order type.
                        bundle2.putString("delivery_mode", orderType != null ? orderType.getDeliveryModePickup() : null);
                        OrderSDK.openRestaurant(savedCart.getGuestCount(), context, bundle2, null, "");
                        FragmentActivity activity3 = ((MenuFragment) this.fragment).getActivity();
                        if (activity3 != null) {
                            // The current activity closes only after openRestaurant has been
                            // called.
                            activity3.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((MenuFragment) this.fragment).getBinding().appbar.setExpanded(false, true);
                ((MenuFragment) this.fragment).getCommunicator().handleSearchAction();
                return;
            case 8:
                ((MenuFragment) this.fragment).getCommunicator().handleBackAction();
                return;
            default:
                // Unknown action values throw a NullPointerException by throwing null.
                throw null;
        }
    }
}
