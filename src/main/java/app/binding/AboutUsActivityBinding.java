/*
 * Abstract data-binding base for the about-us screen layout. It holds final references to the
 * drawer root, the content and menu containers, three ZListItem rows and the included page-header
 * binding, plus two bindable variables. The generated subclass fills these fields from its mapped
 * views and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.ui.android.databinding.PageHeaderLayoutBinding;
import app.ui.pageheader.PageHeaderViewModel;
import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public abstract class AboutUsActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ZListItem titleItem;

    @NonNull
    public final ZListItem accountItem;

    @NonNull
    public final ZListItem aboutItem;

    @NonNull
    public final LinearLayout menuContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final PageHeaderLayoutBinding contentBinding;

    /**
     * Current header view model. The subclass setter also forwards it to contentBinding.
     */
    @Bindable
    public PageHeaderViewModel mViewModel;

    @Bindable
    public AboutUsActivity.AboutUsItemViewModel mListener;

    /**
     * Each view reference is stored for direct use by callers. The contentFrame argument is
     * accepted but kept in no field, so it can be reached only through the layout.
     */
    public AboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentContainer, ZListItem titleItem, ZListItem accountItem, FrameLayout contentFrame, ZListItem aboutItem, LinearLayout menuContainer, DrawerLayout drawerLayout, PageHeaderLayoutBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.titleItem = titleItem;
        this.accountItem = accountItem;
        this.aboutItem = aboutItem;
        this.menuContainer = menuContainer;
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(@Nullable PageHeaderViewModel viewModel);

    /**
     * Setting a listener also decides whether the about row shows its description text; see the
     * subclass's executeBindings.
     */
    public abstract void setListener(@Nullable AboutUsActivity.AboutUsItemViewModel listener);
}
