package com.zomato.ui.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of this module. The module's layouts that have binding classes are the ones
 * it maps: restaurant_photos_container (the restaurant photo carousel); every other lookup misses (getDataBinder answers null and getLayoutId 0), which
 * leaves the layout to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.restaurant_photos_container) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/restaurant_photos_container_0".equals(tag)) {
        return new app.ui.kit.widgets.databinding.RestaurantPhotosBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for restaurant_photos_container is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return ("layout/restaurant_photos_container_0".equals(tag)) ? R.layout.restaurant_photos_container : 0;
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
