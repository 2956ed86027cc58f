/*
 * On long press, shows a paste popup above the first box of a PaymentsOtpEditText, storing the
 * popup and its paste label on that edit text. Tapping the label copies the first clipboard item's
 * text into the inner field and dismisses the popup.
 */
package app.otp.paste;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.ui.android.R;

/**
 * OnLongClickListener that shows a popup for pasting clipboard text into the OTP field.
 */
public class PasteOnLongClickListener implements View.OnLongClickListener {
    public final PaymentsOtpEditText otpEditText;

    /**
     * @param otpEditText the OtpEditText to be used to paste the text in it.
     */
    public PasteOnLongClickListener(PaymentsOtpEditText otpEditText) {
        this.otpEditText = otpEditText;
    }

    @Override
    public boolean onLongClick(View v) {
        LayoutInflater inflater = (LayoutInflater) otpEditText.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root is passed because the PopupWindow hosts the view, with its size set by the
        // constructor below.
        View popupView = inflater.inflate(R.layout.payments_edittext_selection_popup, null);

        otpEditText.pasteView = (TextView) popupView.findViewById(R.id.paste);

        otpEditText.popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // A background drawable lets outside touches, enabled below, dismiss the popup.
        otpEditText.popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Overrides the focusable true passed to the constructor, so the popup does not take focus
        // from the OTP field.
        otpEditText.popupWindow.setFocusable(false);
        otpEditText.popupWindow.setOutsideTouchable(true);
        otpEditText.pasteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) otpEditText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Paste the first clipboard item only if the clip holds plain text or HTML
                if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription() != null
                        && (clipboard.getPrimaryClipDescription().hasMimeType("text/plain")
                        || clipboard.getPrimaryClipDescription().hasMimeType("text/html"))
                        && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0
                        && clipboard.getPrimaryClip().getItemAt(0) != null
                        && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
                    String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                    // The text is replaced, not appended to, and the cursor goes to the end:
                    // pasting 123456 leaves the field reading 123456 with the cursor after the 6.
                    otpEditText.editText.getText().clear();
                    otpEditText.editText.setText(text);
                    EditText editText = otpEditText.editText;
                    editText.setSelection(editText.getText().toString().length());
                }
                if (otpEditText.popupWindow != null) {
                    otpEditText.popupWindow.dismiss();
                }

                // The field is enabled and made focusable whether or not anything was pasted.
                otpEditText.editText.setEnabled(true);
                otpEditText.editText.setFocusable(true);
            }
        });

        // Lifts the popup above the first box: a box 80 pixels tall gives y = -120, so the popup
        // sits 120 pixels above the box's bottom edge and 10 pixels to its left.
        int y = (int) -(otpEditText.editTexts[0].getHeight() * 1.5);
        otpEditText.popupWindow.showAsDropDown(otpEditText.editTexts[0], -10, y);
        return true;
    }
}
