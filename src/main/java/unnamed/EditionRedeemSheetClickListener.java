/*
 * Click listener for an EditionRedeemBottomSheet, split by kind. Kind 0 hands the page data's
 * actionData to the sheet's view model, kind 1 dismisses the sheet, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.redeem.EditionRedeemBottomSheet;

public final class EditionRedeemSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((EditionRedeemBottomSheet) this.target).dismiss();
                return;
            }
            throw null;
        }
        EditionRedeemBottomSheet editionRedeemBottomSheet = (EditionRedeemBottomSheet) this.target;
        EditionRedeemBottomSheet.Companion companion = EditionRedeemBottomSheet.Companion;
        // The kinds run opposite to EditionRedeemClickListener: here 0 is the action and 1 closes,
        // and actionData is read through getPageData at click time.
        editionRedeemBottomSheet.getViewModel().onActionClicked(((EditionRedeemBottomSheet) this.target).getPageData().actionData);
    }

    public EditionRedeemSheetClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
