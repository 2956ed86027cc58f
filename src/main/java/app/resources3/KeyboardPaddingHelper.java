/*
 * Keeps a content view's bottom padding equal to the part of the screen hidden by the soft
 * keyboard, and adds static helpers that show, hide or toggle the keyboard. The constructor builds
 * a layout listener that holds weak references to the root and content views. attach registers
 * that listener on the root's view tree; detach unregisters it and drops both references.
 */
package app.resources3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.zomato.commons.logging.ZCrashLogger;

import java.lang.ref.WeakReference;

public class KeyboardPaddingHelper {
    public KeyboardLayoutListener listener;
    public View view;

    public KeyboardPaddingHelper(Activity activity, View contentView) {
        // The window's decor view serves as the root whose visible frame is measured.
        this(activity.getWindow().getDecorView(), contentView);
    }

    /**
     * Any exception from the service lookup or the hide call is logged instead of thrown.
     */
    public static void hideSoftInput(Context context, View view) {
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            // Hides only while a view has focus and the input method is attached to an editor.
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(0, 0);
        }
    }

    public static void showKeyboard(View view) {
        // Null views are ignored; the flag 1 passed below is InputMethodManager.SHOW_IMPLICIT.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
        }
    }

    public void detach() {
        View rootView = this.view;
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
        }
        // Clearing both fields means a later attach does nothing, so a new helper is needed to
        // listen again.
        this.view = null;
        this.listener = null;
    }

    public void attach() {
        View rootView = this.view;
        if (rootView != null) {
            // Removing first keeps repeated attach calls from registering the same listener twice.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
        }
        View currentView = this.view;
        if (currentView != null) {
            KeyboardLayoutListener keyboardLayoutListener = this.listener;
            if (keyboardLayoutListener != null) {
                currentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
            }
        }
    }

    public KeyboardPaddingHelper(View rootView, View contentView) {
        this.view = rootView;
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();
        this.listener = keyboardLayoutListener;
        keyboardLayoutListener.contentView = new WeakReference<>(contentView);
        this.listener.rootView = new WeakReference<>(rootView);
    }

    // Pads the bottom of the content view by the height covered by the soft keyboard
    public static class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Weak references, so the listener never keeps the views alive; once either view is
         * collected, layout passes are ignored.
         */
        public WeakReference<View> contentView;
        public WeakReference<View> rootView;

        private KeyboardLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            if (this.contentView != null && this.contentView.get() != null && this.rootView != null && this.rootView.get() != null) {
                Rect rect = new Rect();
                this.rootView.get().getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible frame. For example, a 2000 px screen with the
                // visible bottom at 1200 gives 800 px of padding.
                int i = this.rootView.get().getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                if (i != 0) {
                    // Padding changes only when it differs, and setPadding also zeroes the left,
                    // top and right padding.
                    if (this.contentView.get().getPaddingBottom() != i) {
                        this.contentView.get().setPadding(0, 0, 0, i);
                    }
                } else if (this.contentView.get().getPaddingBottom() != 0) {
                    this.contentView.get().setPadding(0, 0, 0, 0);
                }
            }
        }
    }
}
