/*
 * Observes cart LiveData values and applies them to a CartView, and mode chooses which value and
 * effect. Modes 0, 2 and 4 read a Boolean to set the cart button's state or the visibility of the
 * button or the recycler view. Modes 1 and 3 act only on TRUE, disabling the freebie stepper or
 * refreshing the main adapter. Mode 5 reacts to the cart moving into or out of the foreground, and
 * any other mode throws NullPointerException.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.menucart.callbacks.CartView;
import com.library.zomato.ordering.menucart.repo.UpdateCartData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.menucart.views.CartConfigMode;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;

/**
 * Lambda class for Observer
 */
public final class CartFragmentObserver<T> implements Observer {
    public final Object target;
    public final int mode;

    public CartFragmentObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onChanged(final Object newValue) {
        final Boolean isCartInForeground;
        switch (mode) {
            case 0:
                Boolean bool = (Boolean)newValue;
                ((CartView)target).getCartButton().updateState(bool != null ? bool.booleanValue() : false);
                break;
            case 1:
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean)newValue, Boolean.TRUE)) {
                    CartFragmentViewModel cartDetailViewModel = ((CartView)target).getCartViewModel();
                    if (cartDetailViewModel != null) {
                        cartDetailViewModel.setFreebieStepperDisabled(true);
                        break;
                    }
                    break;
                }
                break;
            case 2:
                Boolean bool2 = (Boolean)newValue;
                ((CartView)target).getCartButton().setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(bool2, Boolean.FALSE) ? 8 : 0);
                break;
            case 3:
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean)newValue, Boolean.TRUE)) {
                    CartView cartView = (CartView)target;
                    cartView.refreshAdapter(cartView.getMainAdapter());
                    break;
                }
                break;
            case 4:
                Boolean bool4 = (Boolean)newValue;
                ((CartView)target).getRecyclerView().setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(bool4, Boolean.FALSE) ? 8 : 0);
                break;
            case 5:
                isCartInForeground = (Boolean)newValue;
                // A null value throws here, so the foreground flag must always be posted as TRUE
                // or FALSE.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isCartInForeground, "isCartInForeground");
                if (isCartInForeground) {
                    final CartFragmentViewModel cartViewModel = ((CartView)target).getCartViewModel();
                    // In the foreground, only a full-page cart reloads its adapter, replacing all
                    // items with the list from the latest update-cart value. A missing view model,
                    // LiveData, value or list leaves the adapter untouched.
                    if ((cartViewModel != null ? cartViewModel.getCartConfigMode() : null) == CartConfigMode.full_page) {
                        final CartFragmentViewModel cartViewModel2 = ((CartView)target).getCartViewModel();
                        if (cartViewModel2 != null) {
                            final LiveData<UpdateCartData> updateCartLiveData = cartViewModel2.getUpdateCartLiveData();
                            if (updateCartLiveData != null) {
                                final UpdateCartData updateCartData = updateCartLiveData.getValue();
                                if (updateCartData != null) {
                                    final ArrayList<UniversalRvData> list = updateCartData.getList();
                                    if (list != null) {
                                        ((CartView)target).getAdapter().clearItems();
                                        ((CartView)target).getAdapter().addItems(list);
                                    }
                                }
                            }
                            break;
                        }
                        break;
                    }
                }
                // Going to the background scrolls the list back to the top; a foreground cart that
                // is not full page gets no change.
                if (!isCartInForeground) {
                    ((CartView)target).getRecyclerView().scrollToPosition(0);
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
