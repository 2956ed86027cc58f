/*
 * Forwards an edit-text event to the listener currently registered on the wrapped ZEditTextFinal.
 */
package app.ui.edittext;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class EditTextFinalListener implements ZEditTextFinal.EventListener {
    public final ZEditTextFinal editTextFinal;

    public EditTextFinalListener(ZEditTextFinal editTextFinal) {
        this.editTextFinal = editTextFinal;
    }

    public void onEvent() {
        ZEditTextFinal.EventListener listener = editTextFinal.eventListener;
        // Skipping itself stops onEvent from calling back into this object and recursing without
        // end when this object is the registered listener.
        if (listener != null && listener != this) {
            listener.onEvent();
        }
    }
}
