/*
 * Wraps an inflated update_contact root. It looks up five views by id and passes them to
 * ToolbarFormBinding's constructor in the order it takes them: button, input field, progress bar,
 * toolbar, title. Every binding hook does nothing, so whoever holds the binding sets the form's
 * state on these views directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binding of update_contact, the 2FA page's new-contact form: toolbar, title, the input field, its
 * button and the progress bar. It binds no variables.
 */
public class ToolbarFormBindingImpl extends ToolbarFormBinding {

    private ToolbarFormBindingImpl(View root) {
        // A null binding component and 0 observable fields mean nothing is tracked for rebinding.
        super(null, root, 0,
                (ZButton) root.findViewById(R.id.button),
                (ZTextInputField) root.findViewById(R.id.input_field),
                (ZProgressBar) root.findViewById(R.id.progress_bar),
                (Toolbar) root.findViewById(R.id.toolbar),
                (ZTextView) root.findViewById(R.id.title_text));
    }

    /**
     * The constructor is private, so bind is the only way to build one; it expects an already
     * inflated view.
     */
    public static ToolbarFormBindingImpl bind(View view) {
        return new ToolbarFormBindingImpl(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable is refused, and false is returned whatever the id.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
