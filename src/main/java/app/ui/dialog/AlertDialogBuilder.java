package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A shown message dialog with up to three buttons, each reporting to a DialogActionListener.
 * Written in Java so Kotlin listeners may take the dialog as either nullable or non-null.
 */
public class AlertDialogBuilder {

    public interface DialogActionListener {
        void onPositiveClick(AlertDialogBuilder dialog);

        /** Without an override the negative button just closes the dialog. */
        default void onNegativeClick(AlertDialogBuilder dialog) {
            dialog.dismiss();
        }

        /** Without an override the neutral button just closes the dialog. */
        default void onNeutralClick(AlertDialogBuilder dialog) {
            dialog.dismiss();
        }
    }

    private final AlertDialog dialog;

    private AlertDialogBuilder(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Closes the dialog as cancelled (its cancel listener, when set, is told). */
    public void cancel() {
        dialog.cancel();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        public String title;
        public String message;
        public String positiveButtonText;
        public String negativeButtonText;
        public String neutralButtonText;
        public DialogActionListener actionListener;
        public DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setMessage(int resId) {
            message = context.getString(resId);
        }

        public void setPositiveText(int resId) {
            positiveButtonText = context.getString(resId);
        }

        public void setNegativeText(int resId) {
            negativeButtonText = context.getString(resId);
        }

        /** Buttons appear only for texts that are set; clicks go to actionListener. */
        public AlertDialogBuilder show() {
            AlertDialog alert = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .create();
            AlertDialogBuilder built = new AlertDialogBuilder(alert);
            if (positiveButtonText != null) {
                alert.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, (d, w) -> {
                    if (actionListener != null) actionListener.onPositiveClick(built);
                });
            }
            if (negativeButtonText != null) {
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, (d, w) -> {
                    if (actionListener != null) actionListener.onNegativeClick(built);
                });
            }
            if (neutralButtonText != null) {
                alert.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, (d, w) -> {
                    if (actionListener != null) actionListener.onNeutralClick(built);
                });
            }
            if (cancelListener != null) alert.setOnCancelListener(cancelListener);
            alert.show();
            return built;
        }
    }
}
