/*
 * Handles two clicks on a CrystalFragmentV2. Mode 0 asks the page's view model to retry, and mode
 * 1 performs a back press on the hosting activity. Any other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.crystal.page.view.CrystalPageController;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;

/**
 * Lambda class for ClickListener
 */
public final class CrystalBackClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Chooses the onClick branch; target must be a CrystalFragmentV2 in both modes.
     */
    public final int mode;

    public CrystalBackClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CrystalPageController viewModel = ((CrystalFragmentV2)target).getViewModel();
                // Without a view model the retry click is ignored.
                if (viewModel != null) {
                    viewModel.onRetry();
                    break;
                }
                break;
            case 1:
                final FragmentActivity it = ((CrystalFragmentV2)target).getActivity();
                if (it != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "that");
                    ComponentActivity activity;
                    // Back is sent only while the activity is present and not finishing, so a
                    // second tap during finish does nothing.
                    if (!it.isFinishing()) {
                        activity = it;
                    }
                    else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.onBackPressed();
                        break;
                    }
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
