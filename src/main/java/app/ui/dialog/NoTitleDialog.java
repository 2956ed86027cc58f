/*
 * Dialog with no title bar, requested in the constructor before any content is set, and with its
 * window background color set to 0.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.ui.utils.AppUiHelpersKt;

public class NoTitleDialog extends Dialog {

    public NoTitleDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUiHelpersKt.setWindowBackgroundColor( 0, this.getWindow() );
    }

}
