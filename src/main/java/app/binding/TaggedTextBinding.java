/*
 * Abstract data-binding base that receives title, subtitle, icon, tag and description views but
 * stores none of them. It passes only the root and the field count to ViewDataBinding and declares
 * no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TaggedTextBinding extends ViewDataBinding {

    public TaggedTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView title, ZTextView subtitle, ZRoundedImageView icon, ZTag tag, ZTextView description) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
