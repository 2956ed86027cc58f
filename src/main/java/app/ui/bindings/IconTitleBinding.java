/*
 * Concrete binding for a layout with an icon, title, subtitle and button inside a LinearLayout. It
 * maps five slots from the roots, assigns them to the button-and-image base fields, and schedules
 * a first rebind that only clears its dirty flags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.R;

public class IconTitleBinding extends AbstractButtonImageBinding  {

	final public static SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags = -1l;

	@Nullable
	public final LinearLayout containerLayout;

	static {
		// Only slots 3 and 4 are found by id. Slots 0 to 2, the container, subtitle and button,
		// are not listed, and exactly those three have their tags cleared in the constructor.
		VIEW_IDS.put(R.id.iv_icon, 3);
		VIEW_IDS.put(R.id.tv_title, 4);
	}

	public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		super(bindingComponent, roots[0], 0, (ZButton) bindings[2], (ZRoundedImageView) bindings[3], (ZTextView) bindings[1], (ZTextView) bindings[4]);
		this.actionButton.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.subtitleText.setTag(null);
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
		// Schedules executeBindings through the base class. With dirtyFlags at 1,
		// hasPendingBindings returns true until that call sets it to 0.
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
