/*
 * Maps this module's layout resource ids and view tags to their generated binding classes for
 * Android data binding. A static table turns each R.layout id into a local number from 1 to 15.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. A second static table in
 * InnerLayoutIdLookup runs the other way, from tag string to R.layout id, and serves getLayoutId.
 * Layouts from other modules give null or 0 here, and collectDependencies names two further
 * mappers to consult for them.
 */
package com.zomato.ui.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.bindings.CarouselBinding;
import app.ui.bindings.CircularViewsBinding;
import app.ui.bindings.EventTagsBinding;
import app.ui.lib.generated.bindings.ImageTextSnippetType2Binding;
import app.ui.lib.generated.bindings.VallaVoSnippetType1ItemBinding;
import app.ui.bindings.IconTitleBinding;
import app.ui.lib.generated.bindings.ItemResTextGenericBinding;
import app.ui.bindings.RatingSnippetBinding;
import app.ui.bindings.VideoAllControlsBindingImpl;
import app.ui.bindings.VideoAllControlsType1Binding;
import app.ui.bindings.VideoBaseBindingImpl;
import app.ui.lib.generated.bindings.VideoSelectiveControlsType3Binding;
import app.ui.lib.generated.bindings.serviceType;
import app.ui.lib.generated.bindings.BaseCartItemViewHolder;
import app.ui.lib.generated.bindings.VideoSelectiveControlsType1Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * As a DataBinderMapper subclass, it answers only for the fifteen layouts listed below and leaves
 * every other id to the mappers it returns as dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for "not this module's layout".
   */
  private static final int LAYOUT_ITEMRESTEXTGENERIC = 1;

  private static final int LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2 = 2;

  private static final int LAYOUT_LAYOUTINFORAILSNIPPETTYPE1 = 3;

  private static final int LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM = 4;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER = 5;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48 = 6;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51 = 7;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE52 = 8;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57 = 9;

  private static final int LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1 = 10;

  private static final int LAYOUT_LAYOUTVIDEOBASE = 11;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSRAILITEM = 12;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1 = 13;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2 = 14;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3 = 15;

  /**
   * Holds the R.layout id to local number pairs. It is sized for the fifteen entries put in the
   * static block and is filled once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Adding a layout needs a line here, a case in getDataBinder and a key in InnerLayoutIdLookup.
    // Without the line here, the layout's id looks up to 0 and is treated as foreign.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_text_generic, LAYOUT_ITEMRESTEXTGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_text_snippet_type_2, LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_rail_snippet_type_1, LAYOUT_LAYOUTINFORAILSNIPPETTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_rail_snippet_type_1_item, LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_v2_image_text_snippet_type57_media_container, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_v2_image_text_snippet_type_48, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_v2_image_text_snippet_type_51, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_v2_image_text_snippet_type_52, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_v2_image_text_snippet_type_57, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_all_controls_type1, LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_base, LAYOUT_LAYOUTVIDEOBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_rail_item, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSRAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type1, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type2, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type3, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3);
  }

  /**
   * Each call returns a fresh list of the two other mappers: the data binding library's base
   * adapters mapper and the com.zomato.ui.atomiclib mapper. Their layouts are not handled by this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the id is known but the view has no tag or the
   * wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_video_base looks up to 11, while an id from another module
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout with an untagged root fails with
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string that InnerLayoutIdLookup also uses as a
      // key. Because equals is called on the literal, any tag object can be compared, and a tag
      // that does not match reaches the throw below the return.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRESTEXTGENERIC: {
          if ("layout/item_res_text_generic_0".equals(tag)) {
            return new ItemResTextGenericBinding(component, view);
          }
          // The message names the expected layout and the tag actually found, such as a tag
          // written for a different layout.
          throw new IllegalArgumentException("The tag for item_res_text_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2: {
          if ("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. The same applies to the cases for local numbers 6 to 9 below, and
            // together they are the five layouts the View[] overload also serves.
            return new ImageTextSnippetType2Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_image_text_snippet_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILSNIPPETTYPE1: {
          if ("layout/layout_info_rail_snippet_type_1_0".equals(tag)) {
            return new BaseCartItemViewHolder(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_snippet_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM: {
          if ("layout/layout_info_rail_snippet_type_1_item_0".equals(tag)) {
            return new VallaVoSnippetType1ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_snippet_type_1_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER: {
          if ("layout/layout_v2_image_text_snippet_type57_media_container_0".equals(tag)) {
            return new CarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type57_media_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48: {
          if ("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
            return new IconTitleBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51: {
          if ("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
            return new EventTagsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE52: {
          if ("layout/layout_v2_image_text_snippet_type_52_0".equals(tag)) {
            return new RatingSnippetBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_52 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57: {
          if ("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
            return new CircularViewsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1: {
          if ("layout/layout_video_all_controls_type1_0".equals(tag)) {
            return new VideoAllControlsType1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_all_controls_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOBASE: {
          if ("layout/layout_video_base_0".equals(tag)) {
            return new VideoBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSRAILITEM: {
          if ("layout/layout_video_selective_controls_rail_item_0".equals(tag)) {
            return new VideoAllControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_rail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1: {
          if ("layout/layout_video_selective_controls_type1_0".equals(tag)) {
            return new VideoSelectiveControlsType1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2: {
          if ("layout/layout_video_selective_controls_type2_0".equals(tag)) {
            return new serviceType(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3: {
          if ("layout/layout_video_selective_controls_type3_0".equals(tag)) {
            return new VideoSelectiveControlsType3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, since each of the fifteen known cases either returns
    // or throws.
    return null;
  }

  /**
   * This overload builds a binding from several root views, but it checks only the tag of
   * views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id in the table but not among the five cases below, such as item_res_text_generic (local
    // 1), falls out of the switch and returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2: {
          if ("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
            return new ImageTextSnippetType2Binding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_image_text_snippet_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48: {
          if ("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
            return new IconTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51: {
          if ("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
            return new EventTagsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE52: {
          if ("layout/layout_v2_image_text_snippet_type_52_0".equals(tag)) {
            return new RatingSnippetBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_52 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57: {
          if ("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
            return new CircularViewsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: " + tag);
        }
      }
    }
    // The result is null both for foreign layouts and for this module's single-view-only layouts.
    return null;
  }

  /**
   * This module's mapper keeps no BR names, so every id answers null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverses the tag check: a tag such as "layout/layout_video_base_0" becomes
   * R.layout.layout_video_base, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an absent key. That null is mapped to 0 before unboxing, so no
    // NullPointerException can occur.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout map. Its keys are the same strings getDataBinder compares tags
   * against, so the two must be changed together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * It maps fifteen tag strings, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, each to the
     * R.layout id of the layout it names.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/item_res_text_generic_0", R.layout.item_res_text_generic);
      sKeys.put("layout/layout_image_text_snippet_type_2_0", R.layout.layout_image_text_snippet_type_2);
      sKeys.put("layout/layout_info_rail_snippet_type_1_0", R.layout.layout_info_rail_snippet_type_1);
      sKeys.put("layout/layout_info_rail_snippet_type_1_item_0", R.layout.layout_info_rail_snippet_type_1_item);
      sKeys.put("layout/layout_v2_image_text_snippet_type57_media_container_0", R.layout.layout_v2_image_text_snippet_type57_media_container);
      sKeys.put("layout/layout_v2_image_text_snippet_type_48_0", R.layout.layout_v2_image_text_snippet_type_48);
      sKeys.put("layout/layout_v2_image_text_snippet_type_51_0", R.layout.layout_v2_image_text_snippet_type_51);
      sKeys.put("layout/layout_v2_image_text_snippet_type_52_0", R.layout.layout_v2_image_text_snippet_type_52);
      sKeys.put("layout/layout_v2_image_text_snippet_type_57_0", R.layout.layout_v2_image_text_snippet_type_57);
      sKeys.put("layout/layout_video_all_controls_type1_0", R.layout.layout_video_all_controls_type1);
      sKeys.put("layout/layout_video_base_0", R.layout.layout_video_base);
      sKeys.put("layout/layout_video_selective_controls_rail_item_0", R.layout.layout_video_selective_controls_rail_item);
      sKeys.put("layout/layout_video_selective_controls_type1_0", R.layout.layout_video_selective_controls_type1);
      sKeys.put("layout/layout_video_selective_controls_type2_0", R.layout.layout_video_selective_controls_type2);
      sKeys.put("layout/layout_video_selective_controls_type3_0", R.layout.layout_video_selective_controls_type3);
    }
  }
}
