package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the app's own bindings that are built (the app module's full mapper,
 * com.application.zomato.DataBinderMapperImpl, names 162 layouts and is not built yet): the tabbed
 * pager page (view_pager_tabs, the followers page) and the page header it includes
 * (page_header_layout), the edit-profile page (form_layout, PageLayoutBinding) and its cover
 * photo page (fragment_cover_photo), the about page (activity_about_us). Every other lookup misses (getDataBinder answers null and getLayoutId 0),
 * which leaves the layout to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.view_pager_tabs) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/view_pager_tabs_0".equals(tag)) {
        return new ViewPagerTabsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_pager_tabs is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.form_layout) {
      if ("layout/form_layout_0".equals(view.getTag())) {
        return new PageLayoutBinding(null, view);
      }
      throw new IllegalArgumentException("The tag for form_layout is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_cover_photo) {
      if ("layout/fragment_cover_photo_0".equals(view.getTag())) {
        return new FragmentCoverPhotoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_cover_photo is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.activity_about_us) {
      if ("layout/activity_about_us_0".equals(view.getTag())) {
        return new AboutUsActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.page_header_layout) {
      Object tag = view.getTag();
      if ("layout/page_header_layout_0".equals(tag)) {
        return new app.common.ui.android.databinding.PageHeaderLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for page_header_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/view_pager_tabs_0".equals(tag)) return R.layout.view_pager_tabs;
    if ("layout/form_layout_0".equals(tag)) return R.layout.form_layout;
    if ("layout/fragment_cover_photo_0".equals(tag)) return R.layout.fragment_cover_photo;
    if ("layout/activity_about_us_0".equals(tag)) return R.layout.activity_about_us;
    return ("layout/page_header_layout_0".equals(tag)) ? R.layout.page_header_layout : 0;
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
