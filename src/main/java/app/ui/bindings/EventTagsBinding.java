/*
 * Concrete binding for the event tags layout. The public constructor maps eleven slots from the
 * roots, and the private one casts them into the base class views and the root FrameLayout, then
 * requests a first rebind. Nothing is bound beyond locating views, so each rebind just resets the
 * dirty flags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.R;

public class EventTagsBinding extends AbstractEventTagsBinding  {

	final public static SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags = -1l;

	@Nullable
	public final FrameLayout rootFrame;

	static {
		// Each id names the slot its view lands in. For example, iftv_left goes to slot 8, which
		// the constructor passes as iconText, and dummy_ll goes to slot 1, passed as the dummy
		// layout argument.
		VIEW_IDS.put(R.id.dummy_ll, 1);
		VIEW_IDS.put(R.id.tv_dummy_title, 2);
		VIEW_IDS.put(R.id.dummy_text_tags_container, 3);
		VIEW_IDS.put(R.id.tv_dummy_subtitle, 4);
		VIEW_IDS.put(R.id.iv_dummy_event_image, 5);
		VIEW_IDS.put(R.id.tv_title, 6);
		VIEW_IDS.put(R.id.text_tags_container, 7);
		VIEW_IDS.put(R.id.iftv_left, 8);
		VIEW_IDS.put(R.id.tv_subtitle, 9);
		VIEW_IDS.put(R.id.iv_event_image, 10);
	}

	public EventTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private EventTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super(bindingComponent, roots[0], 0, (LinearLayout) bindings[1], (FlexboxLayout) bindings[3], (ZIconFontTextView) bindings[8], (ZRoundedImageView) bindings[5], (ZRoundedImageView) bindings[10], (FlexboxLayout) bindings[7], (ZTextView) bindings[4], (ZTextView) bindings[2], (ZTextView) bindings[9], (ZTextView) bindings[6]);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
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
		// Returns true for any id without storing anything, so a caller setting a variable sees it
		// as accepted.
		return true;
	}

		@Override
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false tells the base class that no watched field changed, so no rebind is
		// requested.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
}
