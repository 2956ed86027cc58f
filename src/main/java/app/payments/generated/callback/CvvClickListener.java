package app.payments.generated.callback;

import android.view.View;

/**
 * The payments module's data-binding click listener: a binding hands one instance per clickable
 * view, each with its own source id, and every click comes back to the binding's
 * _internalCallbackOnClick with that id.
 */
public final class CvvClickListener implements View.OnClickListener {
    final OnClickCallbackHandler mListener;
    final int mSourceId;

    public CvvClickListener(OnClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface OnClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
