/*
 * Click handler that passes its stored deeplink URL to the listener set on the given text view; if
 * no listener is set, the click does nothing.
 */
package app.snippet.imagetext2;

import android.view.View;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class DeeplinkClickListener implements View.OnClickListener {

    public final NitroTextView textView;
    public final String deeplinkUrl;

    public DeeplinkClickListener(NitroTextView textView, String deeplinkUrl) {
        this.textView = textView;
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time rather than in the constructor, so a listener set
        // after this object was built is still used.
        NitroTextView.DeeplinkListener eventCallback = textView.deeplinkListener;
        if (eventCallback != null) {
            eventCallback.fireDeeplink(deeplinkUrl);
        }
    }
}
