/*
 * Handles the buttons of a repeat-customisation sheet by kind number. Kind 0 asks the fragment to
 * add a new customisation. Kind 1 repeats the customisation already in the cart for the shown
 * item. It looks up the matching cart order item by uuid and item id through the view model's
 * repository, picks one of three ways to add it again, and then dismisses the sheet.
 */
package unnamed;

import android.view.View;

import app.cart.messages.CartUtils;
import app.cart.payment.CustomisationRepo;
import app.menucart.offers.snackbar.CustomisationViewModel;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.menucart.models.CustomizationType;
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment;

import java.util.Objects;

public final class RepeatCustomisationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RepeatCustomisationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((RepeatCustomisationFragment) this.target).addNewCustomisation();
        } else if (i != 1) {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        } else {
            RepeatCustomisationFragment repeatCustomisationFragment = (RepeatCustomisationFragment) this.target;
            RepeatCustomisationFragment.Companion companion = RepeatCustomisationFragment.Companion;
            String itemId = repeatCustomisationFragment.getItemData().getItemId();
            // A blank item id counts as missing
            if (!(!kotlin.text.StringsKt.isBlank(itemId))) {
                itemId = null;
            }
            // A missing item id or view model skips the cart change but still reaches the
            // dismissal below.
            if (itemId != null) {
                CustomisationViewModel customisationViewModel = repeatCustomisationFragment.viewModel;
                if (customisationViewModel != null) {
                    String itemId2 = repeatCustomisationFragment.getItemData().getItemId();
                    String uuid = repeatCustomisationFragment.getItemData().getUuid();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId2, "itemId");
                    OrderItem sameOrderItemCustomisationInCart = customisationViewModel.repo.getSameOrderItemCustomisationInCart(uuid, itemId2);
                    // No matching cart item means nothing is added.
                    if (sameOrderItemCustomisationInCart != null) {
                        CartUtils.CartHelper cartUtils = CartUtils.CartHelper;
                        Objects.requireNonNull(cartUtils);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sameOrderItemCustomisationInCart, "orderItem");
                        // Partial selections are not added directly. Instead, the selected item is
                        // marked as a repeat with the cart item's uuid and emitted through
                        // unusedEvent.
                        if (sameOrderItemCustomisationInCart.isRepeatCustWithPartialSelection()) {
                            customisationViewModel.repo.selectedItem.setUuid(sameOrderItemCustomisationInCart.getUuid());
                            customisationViewModel.repo.selectedItem.setCustomizationType(CustomizationType.Repeat);
                            customisationViewModel.unusedEvent.setValue(customisationViewModel.repo.selectedItem);
                        } else if (sameOrderItemCustomisationInCart.isCakeItem()) {
                            CustomisationRepo customisationRepo = customisationViewModel.repo;
                            String str = sameOrderItemCustomisationInCart.item_id;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "orderItem.item_id");
                            ZMenuItem baseItem = q8.b0.a.findMenuItemWithFlags(customisationRepo, str, null, null, null, 14, null);
                            ZMenuItem zMenuItem = new ZMenuItem(baseItem, 1, true);
                            cartUtils.updateSelectionFromOrderItem(zMenuItem, sameOrderItemCustomisationInCart, null);
                            q8.b0.a.addMenuItemInCart(customisationViewModel.repo, zMenuItem, 1, null, 4, null);
                        } else {
                            // Any other item is added back to the cart as the same order item.
                            q8.b0.a.addOrderItemInCart(customisationViewModel.repo, sameOrderItemCustomisationInCart, 0, null, 6, null);
                        }
                    }
                }
            }
            // The sheet is dismissed only when it has a listener and is still added. Allowing
            // state loss lets the dismissal run even after the host's state was saved.
            if (repeatCustomisationFragment.getListener() != null && repeatCustomisationFragment.isAdded()) {
                repeatCustomisationFragment.dismissAllowingStateLoss();
            }
        }
    }
}
