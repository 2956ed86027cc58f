package unnamed;

import android.view.View;

import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment;

/**
 * Lambda class for ClickListener
 */
public final class SaveAddressClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    /**
     * Both modes (the header's close button, the mapless toolbar's close) go back through the
     * fragment's communicator. target must be a
     * SaveAddressFragment, and any other mode throws NullPointerException.
     */
    public SaveAddressClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((SaveAddressFragment) target).getCommunicator().dismiss();
                break;
            case 1:
                ((SaveAddressFragment) target).getCommunicator().dismiss();
                break;
            default:
                throw null;
        }
    }
}
