/*
 * Applies ButtonData pushed to an androidx lifecycle Observer onto one of a generic bottom sheet's
 * two bottom buttons, chosen by mode. Null data hides that button. Otherwise a missing type or
 * size is filled in as "solid" or "large" on the data object itself, a click listener is attached
 * when a click action exists, and the data is rendered into the button view. After that, the
 * second button always triggers updateButtons. The first button instead adjusts its bottom margin
 * according to whether the view model reports a second button, and its top margin according to the
 * sheet data's type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import f.a.a.a.genericsheet.ActionClickListener;
import app.resources3.ResourceUtils;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.GenericBottomSheetData;
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet;
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVM;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import kotlin.jvm.internal.Intrinsics;

public final class BottomButtonObserver<T> implements Observer<T> {
    // 0: first bottom button, 1: second bottom button
    public final int mode;
    /**
     * The GenericBottomSheet that owns both buttons; it is cast on every change, so any other
     * object fails with a ClassCastException.
     */
    public final Object target;

    public BottomButtonObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        GenericBottomSheetData genericBottomSheetData;
        int i = this.mode;
        // Defaults copied into the ButtonData when its own size or type is null; as locals they
        // start fresh on each call.
        String sizeValue = "large";
        String typeValue = "solid";
        if (i != 0) {
            if (i == 1) {
                ButtonData buttonData = (ButtonData) t;
                // Null data only hides the second button; its listener and content stay in place,
                // and updateButtons is not called.
                if (buttonData == null) {
                    View buttonView = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button_2);
                    Intrinsics.checkNotNullExpressionValue(buttonView, "bottom_button_2");
                    buttonView.setVisibility(View.GONE);
                } else {
                    String type = buttonData.getType();
                    if (type != null) {
                        typeValue = type;
                    }
                    // setType and setSize change the pushed object, so the defaults stay in it:
                    // data with a null type and size "medium" ends as type "solid", size "medium".
                    buttonData.setType(typeValue);
                    String size = buttonData.getSize();
                    if (size != null) {
                        sizeValue = size;
                    }
                    buttonData.setSize(sizeValue);
                    GenericBottomSheet genericBottomSheet = (GenericBottomSheet) this.target;
                    View buttonView2 = genericBottomSheet._$_findCachedViewById(R.id.bottom_button_2);
                    Intrinsics.checkNotNullExpressionValue(buttonView2, "bottom_button_2");
                    ActionItemData clickAction = buttonData.getClickAction();
                    View view = buttonView2;
                    // Without a click action no listener is set here, so one attached by an
                    // earlier change stays in place.
                    if (clickAction != null) {
                        buttonView2.setOnClickListener(new ActionClickListener(clickAction, genericBottomSheet, view, buttonData));
                    }
                    View buttonView3 = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button_2);
                    // The data is rendered only through a ViewGroup; if the found view is not one,
                    // null is passed to showButtonData.
                    q8.b0.a.showButtonData((ViewGroup) (buttonView3 instanceof ViewGroup ? buttonView3 : null), buttonData);
                    GenericBottomSheet.updateButtons((GenericBottomSheet) this.target);
                }
            } else {
                throw null;
            }
        } else {
            ButtonData buttonData2 = (ButtonData) t;
            if (buttonData2 == null) {
                View buttonView4 = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button);
                Intrinsics.checkNotNullExpressionValue(buttonView4, "bottom_button");
                buttonView4.setVisibility(View.GONE);
                // Returning here skips the margin logic below, so hiding the first button leaves
                // its margins as they were.
                return;
            }
            String type2 = buttonData2.getType();
            if (type2 != null) {
                typeValue = type2;
            }
            buttonData2.setType(typeValue);
            String size2 = buttonData2.getSize();
            if (size2 != null) {
                sizeValue = size2;
            }
            buttonData2.setSize(sizeValue);
            GenericBottomSheet genericBottomSheet2 = (GenericBottomSheet) this.target;
            View buttonView5 = genericBottomSheet2._$_findCachedViewById(R.id.bottom_button);
            Intrinsics.checkNotNullExpressionValue(buttonView5, "bottom_button");
            ActionItemData clickAction2 = buttonData2.getClickAction();
            View view2 = buttonView5;
            if (clickAction2 != null) {
                buttonView5.setOnClickListener(new ActionClickListener(clickAction2, genericBottomSheet2, view2, buttonData2));
            }
            View buttonView6 = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button);
            q8.b0.a.showButtonData((ViewGroup) (buttonView6 instanceof ViewGroup ? buttonView6 : null), buttonData2);
            GenericBottomSheetVM genericBottomSheetVM = ((GenericBottomSheet) this.target).viewModel;
            // When the view model is null or reports no second button (null or false), the buttons
            // are updated and the first button gets the extra bottom spacing; when a second button
            // exists, neither step runs here.
            if (!Intrinsics.areEqual(genericBottomSheetVM != null ? genericBottomSheetVM.getBottomButton2Exists() : null, Boolean.TRUE)) {
                GenericBottomSheet.updateButtons((GenericBottomSheet) this.target);
                View buttonView7 = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button);
                Intrinsics.checkNotNullExpressionValue(buttonView7, "bottom_button");
                ViewGroup.LayoutParams layoutParams = buttonView7.getLayoutParams();
                // Margins are changed only when the layout params are MarginLayoutParams; any
                // other kind is left untouched.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams) ? null : layoutParams);
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra);
                }
            }
            genericBottomSheetData = ((GenericBottomSheet) this.target).sheetData;
            // Adds the macro top spacing only for sheets whose type equals TOP_MARGIN_TYPE; this
            // check runs whether or not the bottom margin was changed above.
            if (Intrinsics.areEqual(genericBottomSheetData != null ? genericBottomSheetData.getType() : null, GenericBottomSheet.TOP_MARGIN_TYPE)) {
                View buttonView8 = ((GenericBottomSheet) this.target)._$_findCachedViewById(R.id.bottom_button);
                Intrinsics.checkNotNullExpressionValue(buttonView8, "bottom_button");
                ViewGroup.LayoutParams layoutParams2 = buttonView8.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? layoutParams2 : null);
                if (marginLayoutParams2 != null) {
                    marginLayoutParams2.topMargin = ResourceUtils.getDimen(R.dimen.sushi_spacing_macro);
                }
            }
        }
    }
}
