package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.menu.rv.StickyHeaderDecoration;
import f.a.a.a.callbacks.ContextLauncher;
import com.library.zomato.ordering.menucart.views.MenuTabFragment;

/**
 * Lambda class for Observer
 */
public final class MenuTabObserver<T> implements Observer {
    public final Object target;
    public final int mode;

    /**
     * Mode 0 opens sign-in and mode 1 clears sticky header state. target must be a
     * MenuTabFragment, and the observed value is ignored in both modes.
     */
    public MenuTabObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onChanged(final Object newValue) {
        switch (mode) {
            case 0:
                Void it = (Void)newValue;
                FragmentActivity activity = ((MenuTabFragment)target).getActivity();
                // Nothing happens when the fragment has no activity or the activity cannot start sign-in.
                if (activity instanceof ContextLauncher) {
                    ((ContextLauncher) activity).withContext(context -> kotlin.Unit.INSTANCE, null);
                }
                break;
            case 1:
                Void it2 = (Void)newValue;
                final MenuTabFragment.InitModel initModel = ((MenuTabFragment)target).getInitModel();
                // Clearing is skipped when the init model is unset or sticky decoration is
                // disabled.
                if (initModel != null && !initModel.getDisableStickyDecoration()) {
                    final StickyHeaderDecoration stickyDecoration = ((MenuTabFragment)target).getStickyDecoration();
                    if (stickyDecoration != null) {
                        stickyDecoration.setStickyHeaderData(null);
                        stickyDecoration.setStickyCategoryData(null);
                        break;
                    }
                }
                break;
            default:
                throw null;
        }
    }
}
