package app.ui.util.generated.callback;

import android.view.View;

/**
 * The data-binding click listener of the ui library's and the payment pages' bindings: a binding
 * hands one instance per clickable view, each with its own source id, and every click comes back
 * to the binding's _internalCallbackOnClick with that id.
 */
public final class OnClickCallback implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;

    public OnClickCallback(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
