/*
 * Concrete binding for the circular-views card. It maps fourteen slots from the given roots, wraps
 * the media stub in a proxy tied to this binding, and forwards the views to the base class.
 * Rebinding clears this binding's dirty flags and then runs pending bindings on the stub's binding
 * once the stub has been inflated with one.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.R;

public class CircularViewsBinding extends AbstractCircularViewsBinding  {

	/**
	 * Lists slots 3 to 13 by id. Slots 0 to 2 are not listed here and are cast to the card, the
	 * inner constraint layout and the content layout.
	 */
	final public static SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags = -1l;

	@Nullable
	public final CardView rootCard;

	@Nullable
	public final ConstraintLayout contentLayout2;

	static {
		VIEW_IDS.put(R.id.outer_right_action_container, 3);
		VIEW_IDS.put(R.id.image, 4);
		VIEW_IDS.put(R.id.mediaStub, 5);
		VIEW_IDS.put(R.id.gradient_view, 6);
		VIEW_IDS.put(R.id.tv_title, 7);
		VIEW_IDS.put(R.id.tv_subtitle, 8);
		VIEW_IDS.put(R.id.rating_snippet, 9);
		VIEW_IDS.put(R.id.separator1, 10);
		VIEW_IDS.put(R.id.circular_views_switcher, 11);
		VIEW_IDS.put(R.id.image_tag_text, 12);
		VIEW_IDS.put(R.id.tag_triangle_view, 13);
	}

	/**
	 * Only roots[0] becomes the root passed to the base class, while mapBindings receives the
	 * whole array.
	 */
	public CircularViewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 14, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private CircularViewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// The ViewStub in slot 5 is wrapped in a new ViewStubProxy instead of being passed in directly.
		super(bindingComponent, roots[0], 0, (LinearLayout) bindings[11], (View) bindings[6], (ZRoundedImageView) bindings[4], (ZTextView) bindings[12], new ViewStubProxy((ViewStub) bindings[5]), (View) bindings[3], (RatingSnippetItem) bindings[9], (View) bindings[10], (LinearLayout) bindings[2], (View) bindings[13], (ZTextView) bindings[8], (ZTextView) bindings[7]);
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.contentLayout2 = (ConstraintLayout) bindings[1];
		this.contentLayout2.setTag(null);
		// Registers this binding as the proxy's container, so a binding created when the stub
		// inflates is linked back to this one.
		this.mediaStub.setContainingBinding(this);
		this.contentLayout.setTag(null);
		// Tags every root in the array with this binding, not only roots[0].
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock guards dirtyFlags, which invalidateAll and executeBindings also change under
		// the same monitor.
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
			dirtyFlags = 0;
		}
		// Runs after this binding's flags are cleared. When mediaStub.getBinding() is null, only the flag
		// reset happens.
		ViewDataBinding stubBinding = mediaStub.getBinding();
		if (stubBinding != null) {
			executeBindingsOn(stubBinding);
		}
	}
}
