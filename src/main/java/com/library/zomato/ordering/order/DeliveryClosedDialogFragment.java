/*
 * Shows a dialog that cannot be dismissed by back or an outside tap. Its message comes from the
 * fragment's arguments, or a default string when that is empty. Its single button ends the order
 * flow. newInstance stores its three values in the arguments bundle, and onCreateDialog reads the
 * message back from there when the dialog is built.
 */
package com.library.zomato.ordering.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.library.zomato.ordering.R;

/**
 * Says the restaurant has stopped delivering; its button leaves the order pages for other
 * restaurants. Type 0 is the cart's case.
 */
public class DeliveryClosedDialogFragment extends DialogFragment {

    public static DeliveryClosedDialogFragment newInstance(int type, int resId, String message) {
        DeliveryClosedDialogFragment fragment = new DeliveryClosedDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("res_id", resId);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments() throws if the fragment was created without newInstance.
        String message = requireArguments().getString("message");
        // Both null and "" fall back to the default message.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.delivery_closed_message);
        }
        // With this off, the button below is the only way out.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.see_other_restaurants, (dialog, which) -> {
                    // From the cart, the cart activity's own exit is used; any other host activity
                    // simply finishes, and a detached fragment does nothing.
                    if (getActivity() instanceof com.library.zomato.ordering.nitro.cart.OrderCartActivity) {
                        ((com.library.zomato.ordering.nitro.cart.OrderCartActivity) getActivity()).finishWithKillParent();
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
