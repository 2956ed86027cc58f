/*
 * Concrete binding for the carousel layout with a single root view. The public constructor maps
 * four slots, and the private one casts them into the base fields and the root FrameLayout, then
 * marks the binding dirty. Rebinding only clears the dirty flags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

public class CarouselBinding extends AbstractCarouselBinding  {

	final public static SparseIntArray VIEW_IDS = new SparseIntArray();
	/**
	 * Starts at -1, with every bit set. invalidateAll narrows it to 1 and executeBindings resets
	 * it to 0, the only value for which hasPendingBindings returns false.
	 */
	public long dirtyFlags = -1l;

	@Nullable
	public final FrameLayout rootFrame;

	static {
		VIEW_IDS.put(R.id.media, 1);
		VIEW_IDS.put(R.id.left_swipe_button, 2);
		VIEW_IDS.put(R.id.right_swipe_button, 3);
	}

	public CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 from left_swipe_button becomes leftSwipeButton, slot 1 from media becomes the
		// carousel and slot 3 becomes the right button, matching the base parameter order.
		super(bindingComponent, root, 0, (ZIconFontTextView) bindings[2], (CarouselGalleryView) bindings[1], (ZIconFontTextView) bindings[3]);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		// Records this binding on root so the binding can later be found from that view.
		setRootTag(root);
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
			dirtyFlags = 0;
		}
	}
}
