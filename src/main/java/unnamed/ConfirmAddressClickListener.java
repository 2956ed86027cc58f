/*
 * Click handling for the primary (kind 0) and secondary (kind 1) buttons of the confirm-address
 * activity. Each branch reads its button from the activity's view model at click time and first
 * tries the edition-specific action, showing an overlay for it. Only when there is none does it
 * fall back to the button's generic click action, routed through the edition deeplink navigator.
 * Any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.edition.deeplink.EditionDeeplinkRouter;
import app.edition.overlay.EditionOverlayUtils;
import com.zomato.library.edition.confirmaddress.EditionConfirmAddressActivity;
import com.zomato.library.edition.misc.models.EditionActionItemData;
import com.zomato.library.edition.misc.models.EditionButtonData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ConfirmAddressClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The confirm-address activity; it serves as the overlay host and as the context passed to the
     * navigator.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EditionConfirmAddressActivity editionConfirmAddressActivity = (EditionConfirmAddressActivity) this.target;
            EditionConfirmAddressActivity.Companion companion = EditionConfirmAddressActivity.Companion;
            // Read on every click rather than captured, so a button replaced in the view model
            // after setup is honoured.
            EditionButtonData editionButtonData = editionConfirmAddressActivity.getViewModel().primaryButton;
            // A missing button yields null here, as does a button whose edition action data is
            // null.
            EditionActionItemData editionActionItemData = editionButtonData != null ? editionButtonData.getEditionActionItemData() : null;
            if (editionActionItemData != null) {
                EditionOverlayUtils.Companion.showOverlay((EditionConfirmAddressActivity) this.target, editionActionItemData);
                // Returning here keeps the overlay and the navigator action from both running for
                // one click.
                return;
            }
            EditionConfirmAddressActivity editionConfirmAddressActivity2 = (EditionConfirmAddressActivity) this.target;
            // The same field, viewed as ButtonData, supplies the fallback click action.
            ButtonData buttonData = editionConfirmAddressActivity2.getViewModel().primaryButton;
            ActionItemData clickAction = buttonData != null ? buttonData.getClickAction() : null;
            if (clickAction != null) {
                EditionDeeplinkRouter editionDeeplinkRouter = EditionDeeplinkRouter.INSTANCE;
                // The navigator is a static field that may be unset; when it is null, the click
                // does nothing.
                EditionDeeplinkRouter.EditionNavigator editionNavigator = EditionDeeplinkRouter.navigator;
                if (editionNavigator != null) {
                    editionNavigator.handleAction(editionConfirmAddressActivity2, clickAction, false);
                }
            }
        } else if (i == 1) {
            EditionConfirmAddressActivity editionConfirmAddressActivity3 = (EditionConfirmAddressActivity) this.target;
            EditionConfirmAddressActivity.Companion companion2 = EditionConfirmAddressActivity.Companion;
            // Mirrors kind 0 exactly but reads secondaryButton.
            EditionButtonData editionButtonData2 = editionConfirmAddressActivity3.getViewModel().secondaryButton;
            EditionActionItemData editionActionItemData2 = editionButtonData2 != null ? editionButtonData2.getEditionActionItemData() : null;
            if (editionActionItemData2 != null) {
                EditionOverlayUtils.Companion.showOverlay((EditionConfirmAddressActivity) this.target, editionActionItemData2);
                return;
            }
            EditionConfirmAddressActivity editionConfirmAddressActivity4 = (EditionConfirmAddressActivity) this.target;
            ButtonData buttonData2 = editionConfirmAddressActivity4.getViewModel().secondaryButton;
            ActionItemData clickAction2 = buttonData2 != null ? buttonData2.getClickAction() : null;
            if (clickAction2 != null) {
                EditionDeeplinkRouter editionDeeplinkRouter2 = EditionDeeplinkRouter.INSTANCE;
                EditionDeeplinkRouter.EditionNavigator editionNavigator2 = EditionDeeplinkRouter.navigator;
                if (editionNavigator2 != null) {
                    editionNavigator2.handleAction(editionConfirmAddressActivity4, clickAction2, false);
                }
            }
        } else {
            throw null;
        }
    }

    public ConfirmAddressClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
