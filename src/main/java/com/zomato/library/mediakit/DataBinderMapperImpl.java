package com.zomato.library.mediakit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of this module. The module's layouts that have binding classes are the ones
 * it maps: the media picker (media_select) and the review text field (review_textfield_item_layout). Every other lookup misses: getDataBinder answers null
 * and getLayoutId 0, which leaves the layout to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.media_select) {
      if ("layout/media_select_0".equals(view.getTag())) {
        return new app.media.binding.MediaSelectBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for media_select is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.review_textfield_item_layout) {
      if ("layout/review_textfield_item_layout_0".equals(view.getTag())) {
        return new app.media.binding.ReviewTextfieldItemLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for review_textfield_item_layout is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/review_textfield_item_layout_0".equals(tag)) return R.layout.review_textfield_item_layout;
    return "layout/media_select_0".equals(tag) ? R.layout.media_select : 0;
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
