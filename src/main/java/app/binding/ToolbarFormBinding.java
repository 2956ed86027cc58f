/*
 * Abstract data-binding holder for a form screen, keeping final references to its toolbar, title
 * text, one text input field, a button and a progress bar so callers can reach them without view
 * lookups.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    public final ZButton button;
     public final ZTextInputField inputField;
     public final ZProgressBar progressBar;
     public final Toolbar toolbar;
     public final ZTextView titleText;

    /**
     * Stores the five views as given and passes localFieldCount unchanged to ViewDataBinding as
     * the number of observable slots it tracks.
     */
    public ToolbarFormBinding(Object obj, View root, int localFieldCount
        , ZButton button, ZTextInputField inputField, ZProgressBar progressBar
        , Toolbar toolbar, ZTextView titleText) {
        super(obj, root, localFieldCount);
        this.button = button;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
