/*
 * Abstract data-binding base for a layout that carries one ContentData value in a public, mutable
 * field that is null until something assigns it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.restaurant.sections.ContentData;

public abstract class ContentBinding2 extends ViewDataBinding {
    public ContentData contentData;

    public ContentBinding2(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
