/*
 * Handles clicks on action cards, and mode decides how the three stored objects are read. Mode 0
 * treats owner as the view holder and buttonData as a button, and passes only the item's type
 * identifier and the button's click action to the holder's listener. Mode 1 treats buttonData as
 * the view holder and owner as additional card data, and reports a click only when that card data
 * is expandable. Any other mode throws NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import app.restaurant.adapter.ActionCardViewHolder;
import app.ui.view.ViewRectUtils;
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData;
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

/**
 * Lambda class for ClickListener
 */
public final class ActionCardClickListener implements View.OnClickListener {
    public final Object buttonData;
    public final Object itemData;
    /**
     * Selects the branch in onClick; the same field slots hold different types per mode, so
     * constructor arguments must match it.
     */
    public final int mode;
    public final Object owner;

    public ActionCardClickListener(int mode, Object buttonData, Object owner, Object itemData) {
        this.mode = mode;
        this.buttonData = buttonData;
        this.owner = owner;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((ActionCardViewHolder)owner).listener.onActionCardClicked(null, null, null, ((ActionCardItemRendererData)itemData).getItemTypeIdentifier(), ((ButtonData)buttonData).getClickAction(), null);
                break;
            case 1:
                BaseAdditionalActionCardData baseAdditionalActionCardData = (BaseAdditionalActionCardData)owner;
                // A null card, or isExpandable returning null or false, makes the click do
                // nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(baseAdditionalActionCardData != null ? baseAdditionalActionCardData.isExpandable() : null, Boolean.TRUE)) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("IS_BOTTOM_SHEET_MODE", true);
                    extras.putBoolean("enable_pull_collapse", false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "it");
                    // The bundle asks for bottom-sheet mode without pull-to-collapse and carries
                    // the clicked view's rectangle as the expansion origin.
                    extras.putParcelable("expand_from_rect", ViewRectUtils.getViewRect(v));
                    baseAdditionalActionCardData = (BaseAdditionalActionCardData)owner;
                    String id = null;
                    if (baseAdditionalActionCardData != null) {
                        id = baseAdditionalActionCardData.getId();
                    }
                    ((ActionCardViewHolder)buttonData).listener.onActionCardClicked(id, extras, (BaseAdditionalActionCardData)owner, ((ActionCardItemRendererData)itemData).getItemTypeIdentifier(), ((ActionCardItemRendererData)itemData).getActionCardData().getClickAction(), ((ActionCardItemRendererData)itemData).getActionCardData());
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
