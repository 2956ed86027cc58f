/*
 * Implements the two-way link between a review view model and its text field. setViewModel and the
 * model's field changes set bit 1, and invalidateAll sets bit 2. executeBindings takes all set
 * bits and clears them under one lock. When the view model is new, the old text watcher is taken
 * off, the text is set and a new watcher is attached. When it is the same view model, the text is
 * written only if it differs from the field.
 */
package app.media.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import review.write.viewmodel.ReviewTextViewModel;
import review.write.viewmodel.ReviewTextWatcher;

/**
 * Binds the review text field: the field shows the view model's text, and what is typed goes back
 * to the view model through its ReviewTextWatcher. Dirty bits: 1 the view model or any of its
 * fields, 2 a full invalidation.
 */
public class ReviewTextfieldItemLayoutBindingImpl extends ReviewTextfieldItemLayoutBinding {

    /**
     * Every bit starts set; the constructor's invalidateAll then narrows this to 2, so a first
     * bind is always pending.
     */
    private long mDirtyFlags = -1;
    private ReviewTextViewModel watchedViewModel;
    private ReviewTextWatcher textWatcher;

    public ReviewTextfieldItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (ZEditTextFinal) root.findViewById(R.id.edit_text));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ReviewTextViewModel viewModel) {
        // Observing the model as local field 0 is what makes onFieldChange fire when its
        // properties change.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        // The same lock guards the read-and-clear in executeBindings, so a flag set in between is
        // not lost.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not looked at; only the object's type decides.
        if (variable instanceof ReviewTextViewModel) {
            setViewModel((ReviewTextViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id is not this binding's.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewTextViewModel vm = viewModel;
        // Mask 3 covers both bits. With no view model, the field keeps its text and its watcher.
        if ((dirty & 3) == 0 || vm == null) return;
        String text = vm.getText();
        if (vm != watchedViewModel) {
            // The old watcher comes off before the new text goes in, so the old model is not sent
            // the new model's text.
            if (textWatcher != null) {
                editText.getEditText().removeTextChangedListener(textWatcher);
            }
            editText.setText(text);
            // The new watcher is attached after setText, so setting the text does not echo back
            // into the model.
            textWatcher = new ReviewTextWatcher(vm);
            editText.setTextWatcher(textWatcher);
            watchedViewModel = vm;
        } else if (text != null && !text.equals(editText.getText())) {
            editText.setText(text);
        }
    }
}
