package com.zomato.library.payments;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of this module. The module's layouts that have binding classes are the ones
 * it maps: payment_page_header_layout (the payment page header) and payment_method_layout (a row of the
 * legacy payment-methods list); every other lookup misses (getDataBinder answers null and getLayoutId 0), which
 * leaves the layout to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.payment_page_header_layout) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/payment_page_header_layout_0".equals(tag)) {
        return new payments.page.header.ui.databinding.PaymentPageHeaderLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for payment_page_header_layout is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.payment_method_layout) {
      Object tag = view.getTag();
      if ("layout/payment_method_layout_0".equals(tag)) {
        return new payments.databinding.PaymentMethodLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for payment_method_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/payment_method_layout_0".equals(tag)) return R.layout.payment_method_layout;
    return ("layout/payment_page_header_layout_0".equals(tag)) ? R.layout.payment_page_header_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
