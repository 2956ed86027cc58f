/*
 * The base binding holds the header's two text views and the current header data, while the Impl
 * subclass does the writing. The static inflate and bind hand the layout to the data binding
 * framework, which creates the concrete binding. setTitle is left to the subclass, which stores
 * the data in mTitle, where getTitle reads it.
 */
package payments.page.header.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.payments.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.page.header.ui.data.model.title.PaymentPageHeaderData;

/**
 * Abstract binding for payment_page_header_layout: the page's title and subtitle.
 */
public abstract class PaymentPageHeaderLayoutBinding extends ViewDataBinding {

  @NonNull public final ZTextView pageHeaderSubtitle;
  @NonNull public final ZTextView pageHeaderTitle;

  /**
   * Written only by the subclass's setTitle; null until the first call.
   */
  @Nullable protected PaymentPageHeaderData mTitle;

  public PaymentPageHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ZTextView pageHeaderSubtitle
      , ZTextView pageHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageHeaderSubtitle = pageHeaderSubtitle;
    this.pageHeaderTitle = pageHeaderTitle;
  }

  public abstract void setTitle(@Nullable PaymentPageHeaderData title);

  @Nullable
  public PaymentPageHeaderData getTitle() {
    return mTitle;
  }

  @NonNull
  public static PaymentPageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null binding component leaves the framework's default component in use.
    return (PaymentPageHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_page_header_layout, root, attachToRoot, null);
  }

  public static PaymentPageHeaderLayoutBinding bind(@NonNull View view) {
    return (PaymentPageHeaderLayoutBinding)bind(null, view, R.layout.payment_page_header_layout);
  }
}
