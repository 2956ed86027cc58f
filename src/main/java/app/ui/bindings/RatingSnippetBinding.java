/*
 * Concrete binding for the rating snippet layout. The public constructor maps six slots from the
 * roots, and the private one hands them to the base rating fields, clears tags on the four views
 * not found by id and marks the binding dirty. No field is added beyond the dirty flags, and
 * rebinding only clears them.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.R;

public class RatingSnippetBinding extends AbstractRatingBinding  {

	final public static SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags = -1l;

	static {
		VIEW_IDS.put(R.id.title, 4);
		VIEW_IDS.put(R.id.ratingSnippet, 5);
	}

	public RatingSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private RatingSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// Slot 0 is cast to the avatar image while roots[0] is passed as the root. Slots 4 and 5
		// come from the title and ratingSnippet ids.
		super(bindingComponent, roots[0], 0, (ZTextView) bindings[3], (ZCircularImageView) bindings[0], (RatingSnippetItem) bindings[5], (ZTextView) bindings[2], (ZTextView) bindings[4], (ConstraintLayout) bindings[1]);
		this.ratingText.setTag(null);
		this.avatarImage.setTag(null);
		this.reviewCountText.setTag(null);
		this.contentLayout.setTag(null);
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

		@Override
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With no variables to apply, clearing the flags is the whole rebind, so
			// hasPendingBindings turns false afterwards.
			dirtyFlags = 0;
		}
	}
}
