/*
 * Maps this module's data-binding layouts to their binding classes, and maps tag strings back to
 * layout resource ids. A static SparseIntArray turns each R.layout id into a local number from 1
 * to 69. getDataBinder switches on that number, checks the root view's tag string, and constructs
 * the matching binding class over the view. A HashMap inside InnerLayoutIdLookup goes the other
 * way, from tag string to R.layout id, and serves getLayoutId. Both tables are filled once in
 * static initializers and are only read afterwards in this class. collectDependencies hands back
 * mappers from nine other packages, and both getDataBinder overloads return null for a layout id
 * outside the local table.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.databinding.ActivityLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.ActivityScratchCardDetailedBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCftItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCuisineItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerQuickItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingLandImpl;
import com.library.zomato.ordering.databinding.FragmentLeaderboardBindingImpl;
import com.library.zomato.ordering.databinding.FragmentLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuToolbarBindingImpl;
import com.library.zomato.ordering.databinding.FragmentOrderMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentReferralScratchcardBindingImpl;
import com.library.zomato.ordering.databinding.ImageItemBindingImpl;
import com.library.zomato.ordering.databinding.ItemAddressFieldBindingImpl;
import com.library.zomato.ordering.databinding.ItemCartRecommendationBindingImpl;
import com.library.zomato.ordering.databinding.ItemHomeBrandItemBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.ItemImagesBindingImpl;
import com.library.zomato.ordering.databinding.ItemOrderResTileHomeV2BindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesObpBindingImpl;
import com.library.zomato.ordering.databinding.ItemResSeparatorBindingImpl;
import com.library.zomato.ordering.databinding.ItemResTimingPopupBindingImpl;
import com.library.zomato.ordering.databinding.ItemSponsoredResBindingImpl;
import com.library.zomato.ordering.databinding.LayoutAddAddressBindingImpl;
import com.library.zomato.ordering.databinding.LayoutAudioPlayerBindingImpl;
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBindingImpl;
import com.library.zomato.ordering.databinding.LayoutCrystalToolbarBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1BindingImpl;
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbMonthHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbPrizeHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBottomBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationAudioBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2BindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationMapBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutNoZomatoLocationBindingImpl;
import com.library.zomato.ordering.databinding.LayoutOrderTrackingMapBindingImpl;
import com.library.zomato.ordering.databinding.LayoutOrderTrackingMapV2BindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderIconTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderImageBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderImageTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderTagsBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderValetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutSaveAddressBindingImpl;
import com.library.zomato.ordering.databinding.LayoutStickyCtaBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemAddAddressBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2BindingImpl;
import com.library.zomato.ordering.databinding.LocationItemErrorBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemLocationBindingImpl;
import com.library.zomato.ordering.databinding.OpeningHoursTimingLayoutBindingImpl;
import com.library.zomato.ordering.databinding.TooltipLeaderboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and both lookup tables are static and filled when the classes are
 * first initialized. Any number of instances therefore share the same data and give the same
 * answers. The four overridden methods are the whole contract with DataBinderMapper: bind one
 * view, bind a view array, name a BR id, and turn a tag into a layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 69, in the alphabetical order of the layout file names. None
   * of them is 0, and that matters: SparseIntArray.get returns 0 for a key it does not hold, so 0
   * stands for a layout this mapper does not know. Adding a layout needs four edits that must
   * agree: a new constant, a put in the static block, a case in getDataBinder, and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 1;

  private static final int LAYOUT_ACTIVITYREFERRAL = 2;

  private static final int LAYOUT_ACTIVITYSCRATCHCARDDETAILED = 3;

  /**
   * The four fragment_filter_list_dialog_filter_inner layouts take the consecutive ids 4 to 7.
   * Their names differ only in the middle word, and each one resolves to its own binding class.
   */
  private static final int LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCFTITEM = 4;

  private static final int LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCUISINEITEM = 5;

  private static final int LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERITEM = 6;

  private static final int LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERQUICKITEM = 7;

  /**
   * This one local id covers two tag strings, the landscape variant and the default variant of
   * fragment_full_screen_video. getDataBinder sends each variant to a different binding class.
   */
  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 8;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 9;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 10;

  private static final int LAYOUT_FRAGMENTMENU = 11;

  private static final int LAYOUT_FRAGMENTMENUTOOLBAR = 12;

  private static final int LAYOUT_FRAGMENTORDERMENU = 13;

  private static final int LAYOUT_FRAGMENTREFERRALSCRATCHCARD = 14;

  private static final int LAYOUT_IMAGEITEM = 15;

  private static final int LAYOUT_ITEMADDRESSFIELD = 16;

  private static final int LAYOUT_ITEMCARTRECOMMENDATION = 17;

  private static final int LAYOUT_ITEMHOMEBRANDITEM = 18;

  private static final int LAYOUT_ITEMHYGIENERATING = 19;

  private static final int LAYOUT_ITEMORDERRESTILEHOMEV2 = 20;

  private static final int LAYOUT_ITEMRESFEATURES = 21;

  private static final int LAYOUT_ITEMRESFEATURESMENU = 22;

  private static final int LAYOUT_ITEMRESFEATURESOBP = 23;

  private static final int LAYOUT_ITEMRESSEPARATOR = 24;

  private static final int LAYOUT_ITEMRESTIMINGPOPUP = 25;

  private static final int LAYOUT_ITEMSPONSOREDRES = 26;

  private static final int LAYOUT_LAYOUTADDADDRESS = 27;

  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 28;

  private static final int LAYOUT_LAYOUTCONFIRMLOCATION = 29;

  private static final int LAYOUT_LAYOUTCRYSTALTOOLBAR = 30;

  private static final int LAYOUT_LAYOUTFLOATINGVIDEOFULL = 31;

  private static final int LAYOUT_LAYOUTFLOATINGVIDOE = 32;

  private static final int LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1 = 33;

  private static final int LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET = 34;

  /**
   * Ids 35 to 39 cover the five layout_lb layouts, and each of them is bound to its own class.
   */
  private static final int LAYOUT_LAYOUTLBMONTHHEADER = 35;

  private static final int LAYOUT_LAYOUTLBPRIZEHEADER = 36;

  private static final int LAYOUT_LAYOUTLBUSERHEADER = 37;

  private static final int LAYOUT_LAYOUTLBUSERHEADERBOTTOM = 38;

  private static final int LAYOUT_LAYOUTLBUSERHEADERTOP = 39;

  private static final int LAYOUT_LAYOUTLOCATIONAUDIO = 40;

  private static final int LAYOUT_LAYOUTLOCATIONHEADER = 41;

  /**
   * The header layout and its v2 layout are separate resources with separate ids. Neither is a
   * variant of the other that is chosen at runtime.
   */
  private static final int LAYOUT_LAYOUTLOCATIONHEADERV2 = 42;

  private static final int LAYOUT_LAYOUTLOCATIONMAP = 43;

  private static final int LAYOUT_LAYOUTLOCATIONTAG = 44;

  private static final int LAYOUT_LAYOUTLOCATIONTAGITEM = 45;

  private static final int LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT = 46;

  /**
   * In the lookup this id is paired with layout_menu_item_with_carousel. Its case in
   * getDataBinder, however, constructs ItemImagesBindingImpl, so the binding class for this layout
   * goes by that name rather than one built from the layout file name.
   */
  private static final int LAYOUT_LAYOUTMENUITEMWITHCAROUSEL = 47;

  private static final int LAYOUT_LAYOUTNOZOMATOLOCATION = 48;

  private static final int LAYOUT_LAYOUTORDERTRACKINGMAP = 49;

  private static final int LAYOUT_LAYOUTORDERTRACKINGMAPV2 = 50;

  private static final int LAYOUT_LAYOUTPGFAILURE = 51;

  /**
   * The seven layout_post_order layouts take the consecutive ids 52 to 58.
   */
  private static final int LAYOUT_LAYOUTPOSTORDERHEADER = 52;

  private static final int LAYOUT_LAYOUTPOSTORDERICONTEXT = 53;

  private static final int LAYOUT_LAYOUTPOSTORDERIMAGE = 54;

  private static final int LAYOUT_LAYOUTPOSTORDERIMAGETEXT = 55;

  private static final int LAYOUT_LAYOUTPOSTORDERTAGS = 56;

  private static final int LAYOUT_LAYOUTPOSTORDERTEXT = 57;

  private static final int LAYOUT_LAYOUTPOSTORDERVALET = 58;

  private static final int LAYOUT_LAYOUTRVDIALOG = 59;

  private static final int LAYOUT_LAYOUTSAVEADDRESS = 60;

  private static final int LAYOUT_LAYOUTSTICKYCTA = 61;

  private static final int LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL = 62;

  /**
   * Ids 63 to 67 are the five location_item layouts, including both versions of the
   * current-location row.
   */
  private static final int LAYOUT_LOCATIONITEMADDADDRESS = 63;

  private static final int LAYOUT_LOCATIONITEMCURRENTLOCATION = 64;

  private static final int LAYOUT_LOCATIONITEMCURRENTLOCATIONV2 = 65;

  private static final int LAYOUT_LOCATIONITEMERROR = 66;

  private static final int LAYOUT_LOCATIONITEMLOCATION = 67;

  private static final int LAYOUT_OPENINGHOURSTIMINGLAYOUT = 68;

  /**
   * The highest local id is 69. It equals the number of constants, and it is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TOOLTIPLEADERBOARD = 69;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 69 matches
   * the 69 puts in the static block, so the arrays inside need no growth while it is being filled.
   * Both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Example: get(R.layout.fragment_menu) returns 11, the value of
    // LAYOUT_FRAGMENTMENU, while an id that was never put returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scratch_card_detailed, LAYOUT_ACTIVITYSCRATCHCARDDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_list_dialog_filter_inner_cft_item, LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCUISINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_list_dialog_filter_inner_item, LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_list_dialog_filter_inner_quick_item, LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERQUICKITEM);
    // fragment_full_screen_video gets a single put. Its landscape tag and its default tag share
    // this one resource id, and the tag decides the class later, inside the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_toolbar, LAYOUT_FRAGMENTMENUTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_menu, LAYOUT_FRAGMENTORDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_scratchcard, LAYOUT_FRAGMENTREFERRALSCRATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field, LAYOUT_ITEMADDRESSFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_recommendation, LAYOUT_ITEMCARTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_brand_item, LAYOUT_ITEMHOMEBRANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hygiene_rating, LAYOUT_ITEMHYGIENERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_res_tile_home_v2, LAYOUT_ITEMORDERRESTILEHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_features, LAYOUT_ITEMRESFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_features_menu, LAYOUT_ITEMRESFEATURESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_features_obp, LAYOUT_ITEMRESFEATURESOBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_separator, LAYOUT_ITEMRESSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_timing_popup, LAYOUT_ITEMRESTIMINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsored_res, LAYOUT_ITEMSPONSOREDRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_address, LAYOUT_LAYOUTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_location, LAYOUT_LAYOUTCONFIRMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crystal_toolbar, LAYOUT_LAYOUTCRYSTALTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_video_full, LAYOUT_LAYOUTFLOATINGVIDEOFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_vidoe, LAYOUT_LAYOUTFLOATINGVIDOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_full_screen_video_player1, LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_instruction_bottom_sheet, LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_month_header, LAYOUT_LAYOUTLBMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_prize_header, LAYOUT_LAYOUTLBPRIZEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header, LAYOUT_LAYOUTLBUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header_bottom, LAYOUT_LAYOUTLBUSERHEADERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header_top, LAYOUT_LAYOUTLBUSERHEADERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_audio, LAYOUT_LAYOUTLOCATIONAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_header, LAYOUT_LAYOUTLOCATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_header_v2, LAYOUT_LAYOUTLOCATIONHEADERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_map, LAYOUT_LAYOUTLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_tag, LAYOUT_LAYOUTLOCATIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_tag_item, LAYOUT_LAYOUTLOCATIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_tag_item_with_text, LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT);
    // The carousel layout enters the table like any other. Which class is built for it is decided
    // only in its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_item_with_carousel, LAYOUT_LAYOUTMENUITEMWITHCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_zomato_location, LAYOUT_LAYOUTNOZOMATOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_tracking_map, LAYOUT_LAYOUTORDERTRACKINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_tracking_map_v2, LAYOUT_LAYOUTORDERTRACKINGMAPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pg_failure, LAYOUT_LAYOUTPGFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_header, LAYOUT_LAYOUTPOSTORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_icon_text, LAYOUT_LAYOUTPOSTORDERICONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_image, LAYOUT_LAYOUTPOSTORDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_image_text, LAYOUT_LAYOUTPOSTORDERIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_tags, LAYOUT_LAYOUTPOSTORDERTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_text, LAYOUT_LAYOUTPOSTORDERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_order_valet, LAYOUT_LAYOUTPOSTORDERVALET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_dialog, LAYOUT_LAYOUTRVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_address, LAYOUT_LAYOUTSAVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticky_cta, LAYOUT_LAYOUTSTICKYCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tabular_bottomsheet_cell, LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_add_address, LAYOUT_LOCATIONITEMADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_current_location, LAYOUT_LOCATIONITEMCURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_current_location_v2, LAYOUT_LOCATIONITEMCURRENTLOCATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_error, LAYOUT_LOCATIONITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_location, LAYOUT_LOCATIONITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opening_hours_timing_layout, LAYOUT_OPENINGHOURSTIMINGLAYOUT);
    // This is the last entry. After this block the table holds 69 keys, one for each local id, and
    // no code in this class writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_leaderboard, LAYOUT_TOOLTIPLEADERBOARD);
  }

  /**
   * Returns a new list on each call, filled with a new instance of every dependency mapper. A
   * caller can keep or change the list without affecting this object or any later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // First comes the base adapters mapper from the androidx data binding library. The other eight
    // are the mapper classes of the packages named in each add, all created with no arguments, and
    // callers receive them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.library.payments.DataBinderMapperImpl());
    result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps. First the layout id is turned into a local id through
   * INTERNAL_LAYOUT_ID_LOOKUP. Then the view must carry a tag. Finally a switch compares the tag
   * string and builds the matching binding class over the view. Unknown layout ids give null,
   * while a known layout with a missing or unexpected tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0 here, not an exception. Any id never put in the
    // static block therefore goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because of the test against > 0, the view's tag is never read for an unknown layout. Such a
    // view may have no tag at all without causing an error.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept as an Object. A tag that is not a String never equals any of
      // the literals below, so it ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // Checking here gives one message for a null tag on any known layout. Without this check,
      // each case would report the null as an invalid tag with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 69 local ids has a case, and every case either returns or throws. No case
      // falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
          // The literal is the layout's tag string and must match exactly, including the "layout/"
          // prefix and the "_0" ending. Calling equals on the literal rather than on tag means the
          // comparison never dereferences tag.
          if ("layout/activity_location_search_0".equals(tag)) {
            // The constructor receives the same component and view that were passed in. What it
            // does with them is defined in the binding class.
            return new ActivityLocationSearchBindingImpl(component, view);
          }
          // The message names the layout and repeats the tag received. Example: a view tagged
          // "layout/activity_referral_0" under this layout id reports "Received:
          // layout/activity_referral_0".
          throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRATCHCARDDETAILED: {
          if ("layout/activity_scratch_card_detailed_0".equals(tag)) {
            return new ActivityScratchCardDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scratch_card_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCFTITEM: {
          if ("layout/fragment_filter_list_dialog_filter_inner_cft_item_0".equals(tag)) {
            return new FragmentFilterListDialogFilterInnerCftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_dialog_filter_inner_cft_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERCUISINEITEM: {
          if ("layout/fragment_filter_list_dialog_filter_inner_cuisine_item_0".equals(tag)) {
            return new FragmentFilterListDialogFilterInnerCuisineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_dialog_filter_inner_cuisine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERITEM: {
          if ("layout/fragment_filter_list_dialog_filter_inner_item_0".equals(tag)) {
            return new FragmentFilterListDialogFilterInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_dialog_filter_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLISTDIALOGFILTERINNERQUICKITEM: {
          if ("layout/fragment_filter_list_dialog_filter_inner_quick_item_0".equals(tag)) {
            return new FragmentFilterListDialogFilterInnerQuickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list_dialog_filter_inner_quick_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
          // The landscape tag is tested first and yields FragmentFullScreenVideoBindingLandImpl,
          // and the default tag yields FragmentFullScreenVideoBindingImpl. The two tests can never
          // both match, so their order changes nothing, but both must stay for either variant to
          // be accepted.
          if ("layout-land/fragment_full_screen_video_0".equals(tag)) {
            return new FragmentFullScreenVideoBindingLandImpl(component, view);
          }
          if ("layout/fragment_full_screen_video_0".equals(tag)) {
            return new FragmentFullScreenVideoBindingImpl(component, view);
          }
          // Reached only when the tag is neither of the two variant strings.
          throw new IllegalArgumentException("The tag for fragment_full_screen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leaderboard_0".equals(tag)) {
            return new FragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
        }
        // fragment_location_search and activity_location_search are different layouts with
        // different local ids. The directory-style prefix and full name in each tag keep one from
        // ever being accepted as the other.
        case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
          if ("layout/fragment_location_search_0".equals(tag)) {
            return new FragmentLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        // Tags are compared whole, so "layout/fragment_menu_0" and
        // "layout/fragment_menu_toolbar_0" stay apart. A shorter name that matches the start of a
        // longer one never routes a view to the wrong class.
        case  LAYOUT_FRAGMENTMENUTOOLBAR: {
          if ("layout/fragment_menu_toolbar_0".equals(tag)) {
            return new FragmentMenuToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERMENU: {
          if ("layout/fragment_order_menu_0".equals(tag)) {
            return new FragmentOrderMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALSCRATCHCARD: {
          if ("layout/fragment_referral_scratchcard_0".equals(tag)) {
            return new FragmentReferralScratchcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_scratchcard is invalid. Received: " + tag);
        }
        // Layouts whose names have no activity, fragment, item or layout prefix follow the same
        // pattern. Here the tag is "layout/image_item_0" and the class is ImageItemBindingImpl.
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSFIELD: {
          if ("layout/item_address_field_0".equals(tag)) {
            return new ItemAddressFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTRECOMMENDATION: {
          if ("layout/item_cart_recommendation_0".equals(tag)) {
            return new ItemCartRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBRANDITEM: {
          if ("layout/item_home_brand_item_0".equals(tag)) {
            return new ItemHomeBrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_brand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHYGIENERATING: {
          if ("layout/item_hygiene_rating_0".equals(tag)) {
            return new ItemHygieneRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hygiene_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERRESTILEHOMEV2: {
          if ("layout/item_order_res_tile_home_v2_0".equals(tag)) {
            return new ItemOrderResTileHomeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_res_tile_home_v2 is invalid. Received: " + tag);
        }
        // Three layouts share the item_res_features stem, and each is matched by its full tag
        // string. So "layout/item_res_features_0" never satisfies the _menu or _obp case, even
        // though its name is a prefix of theirs.
        case  LAYOUT_ITEMRESFEATURES: {
          if ("layout/item_res_features_0".equals(tag)) {
            return new ItemResFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESFEATURESMENU: {
          if ("layout/item_res_features_menu_0".equals(tag)) {
            return new ItemResFeaturesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_features_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESFEATURESOBP: {
          if ("layout/item_res_features_obp_0".equals(tag)) {
            return new ItemResFeaturesObpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_features_obp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESSEPARATOR: {
          if ("layout/item_res_separator_0".equals(tag)) {
            return new ItemResSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTIMINGPOPUP: {
          if ("layout/item_res_timing_popup_0".equals(tag)) {
            return new ItemResTimingPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_timing_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPONSOREDRES: {
          if ("layout/item_sponsored_res_0".equals(tag)) {
            return new ItemSponsoredResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sponsored_res is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDADDRESS: {
          if ("layout/layout_add_address_0".equals(tag)) {
            return new LayoutAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIOPLAYER: {
          if ("layout/layout_audio_player_0".equals(tag)) {
            return new LayoutAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMLOCATION: {
          if ("layout/layout_confirm_location_0".equals(tag)) {
            return new LayoutConfirmLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRYSTALTOOLBAR: {
          if ("layout/layout_crystal_toolbar_0".equals(tag)) {
            return new LayoutCrystalToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crystal_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATINGVIDEOFULL: {
          if ("layout/layout_floating_video_full_0".equals(tag)) {
            return new LayoutFloatingVideoFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_video_full is invalid. Received: " + tag);
        }
        // The tag literal, the constant and the class name all use the spelling "vidoe", the same
        // as the resource. They must change together, or this case stops matching the views
        // inflated from that layout.
        case  LAYOUT_LAYOUTFLOATINGVIDOE: {
          if ("layout/layout_floating_vidoe_0".equals(tag)) {
            return new LayoutFloatingVidoeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_vidoe is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1: {
          if ("layout/layout_full_screen_video_player1_0".equals(tag)) {
            return new LayoutFullScreenVideoPlayer1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_screen_video_player1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET: {
          if ("layout/layout_instruction_bottom_sheet_0".equals(tag)) {
            return new LayoutInstructionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_instruction_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBMONTHHEADER: {
          if ("layout/layout_lb_month_header_0".equals(tag)) {
            return new LayoutLbMonthHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBPRIZEHEADER: {
          if ("layout/layout_lb_prize_header_0".equals(tag)) {
            return new LayoutLbPrizeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_prize_header is invalid. Received: " + tag);
        }
        // The plain, bottom and top lb_user_header layouts are selected by layout id first and by
        // tag second. Example: a view inflated from layout_lb_user_header_top but tagged
        // "layout/lb_user_header_0" reaches case 39 and throws, rather than receiving the plain
        // header's class.
        case  LAYOUT_LAYOUTLBUSERHEADER: {
          if ("layout/layout_lb_user_header_0".equals(tag)) {
            return new LayoutLbUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBUSERHEADERBOTTOM: {
          if ("layout/layout_lb_user_header_bottom_0".equals(tag)) {
            return new LayoutLbUserHeaderBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBUSERHEADERTOP: {
          if ("layout/layout_lb_user_header_top_0".equals(tag)) {
            return new LayoutLbUserHeaderTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONAUDIO: {
          if ("layout/layout_location_audio_0".equals(tag)) {
            return new LayoutLocationAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONHEADER: {
          if ("layout/layout_location_header_0".equals(tag)) {
            return new LayoutLocationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONHEADERV2: {
          if ("layout/layout_location_header_v2_0".equals(tag)) {
            return new LayoutLocationHeaderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_header_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONMAP: {
          if ("layout/layout_location_map_0".equals(tag)) {
            return new LayoutLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONTAG: {
          if ("layout/layout_location_tag_0".equals(tag)) {
            return new LayoutLocationTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONTAGITEM: {
          if ("layout/layout_location_tag_item_0".equals(tag)) {
            return new LayoutLocationTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT: {
          if ("layout/layout_location_tag_item_with_text_0".equals(tag)) {
            return new LayoutLocationTagItemWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_tag_item_with_text is invalid. Received: " + tag);
        }
        // The tag tested here is the carousel layout's tag, while the object built is
        // ItemImagesBindingImpl. For this case the class name cannot be derived from the tag.
        case  LAYOUT_LAYOUTMENUITEMWITHCAROUSEL: {
          if ("layout/layout_menu_item_with_carousel_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu_item_with_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOZOMATOLOCATION: {
          if ("layout/layout_no_zomato_location_0".equals(tag)) {
            return new LayoutNoZomatoLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_zomato_location is invalid. Received: " + tag);
        }
        // layout_order_tracking_map_v2, at local id 50, is a separate resource from the one at 49.
        // Its layout id reaches its own case, and a view carrying the tag without v2 is rejected
        // there.
        case  LAYOUT_LAYOUTORDERTRACKINGMAP: {
          if ("layout/layout_order_tracking_map_0".equals(tag)) {
            return new LayoutOrderTrackingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_tracking_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERTRACKINGMAPV2: {
          if ("layout/layout_order_tracking_map_v2_0".equals(tag)) {
            return new LayoutOrderTrackingMapV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_tracking_map_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPGFAILURE: {
          if ("layout/layout_pg_failure_0".equals(tag)) {
            return new LayoutPgFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pg_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERHEADER: {
          if ("layout/layout_post_order_header_0".equals(tag)) {
            return new LayoutPostOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERICONTEXT: {
          if ("layout/layout_post_order_icon_text_0".equals(tag)) {
            return new LayoutPostOrderIconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_icon_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERIMAGE: {
          if ("layout/layout_post_order_image_0".equals(tag)) {
            return new LayoutPostOrderImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERIMAGETEXT: {
          if ("layout/layout_post_order_image_text_0".equals(tag)) {
            return new LayoutPostOrderImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERTAGS: {
          if ("layout/layout_post_order_tags_0".equals(tag)) {
            return new LayoutPostOrderTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERTEXT: {
          if ("layout/layout_post_order_text_0".equals(tag)) {
            return new LayoutPostOrderTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTORDERVALET: {
          if ("layout/layout_post_order_valet_0".equals(tag)) {
            return new LayoutPostOrderValetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_post_order_valet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRVDIALOG: {
          if ("layout/layout_rv_dialog_0".equals(tag)) {
            return new LayoutRvDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rv_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEADDRESS: {
          if ("layout/layout_save_address_0".equals(tag)) {
            return new LayoutSaveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_save_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTICKYCTA: {
          if ("layout/layout_sticky_cta_0".equals(tag)) {
            return new LayoutStickyCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticky_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL: {
          if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
            return new LayoutTabularBottomsheetCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tabular_bottomsheet_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEMADDADDRESS: {
          if ("layout/location_item_add_address_0".equals(tag)) {
            return new LocationItemAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEMCURRENTLOCATION: {
          if ("layout/location_item_current_location_0".equals(tag)) {
            return new LocationItemCurrentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_current_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEMCURRENTLOCATIONV2: {
          if ("layout/location_item_current_location_v2_0".equals(tag)) {
            return new LocationItemCurrentLocationV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_current_location_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEMERROR: {
          if ("layout/location_item_error_0".equals(tag)) {
            return new LocationItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONITEMLOCATION: {
          if ("layout/location_item_location_0".equals(tag)) {
            return new LocationItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENINGHOURSTIMINGLAYOUT: {
          if ("layout/opening_hours_timing_layout_0".equals(tag)) {
            return new OpeningHoursTimingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opening_hours_timing_layout is invalid. Received: " + tag);
        }
        // This last case has the highest local id, 69. Any new layout must add its own case
        // alongside it, or its id will pass the > 0 test and fall out of the switch with null.
        case  LAYOUT_TOOLTIPLEADERBOARD: {
          if ("layout/tooltip_leaderboard_0".equals(tag)) {
            return new TooltipLeaderboardBindingImpl(component, view);
          }
          // Every case throws IllegalArgumentException, which is distinct from the plain
          // RuntimeException thrown for a null tag. A caller catching IllegalArgumentException
          // sees only wrong-tag failures, never missing-tag ones.
          throw new IllegalArgumentException("The tag for tooltip_leaderboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every nonzero value stored in the table has a case,
    // and each of those cases returns or throws.
    return null;
  }

  /**
   * For this table every successful path ends in null. A null or empty array returns at once, and
   * an unknown layout returns null. A known layout only has its first view's tag checked before
   * null is returned, though a known layout whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking for null and for zero length first keeps views[0] below from failing on an absent
    // or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, and an unknown layout id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message is the same as in the single-view overload, so a missing tag reads the same
        // whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from a view array. Known and unknown layouts alike end with
    // null once the tag check has passed.
    return null;
  }

  /**
   * This module's mapper keeps no BR names, so every id answers null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is not used, so no value of it, zero and negative values included, changes the
    // result.
    return null;
  }

  /**
   * Works in the opposite direction to the switch above, from a tag string to an R.layout resource
   * id. Anything not found returns 0, which matches the "not found" meaning of 0 in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap would accept a null key, but sKeys
    // never holds one, so the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string. "layout-land/fragment_full_screen_video_0" and
    // "layout/fragment_full_screen_video_0" both return R.layout.fragment_full_screen_video, while
    // any tag not listed returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal must be checked first, because in this conditional the Integer is unboxed to int, and
    // unboxing null throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the map lives in a nested class, it is built only when this class is first used, on
   * the first getLayoutId call that gets past the null check. getDataBinder never touches it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * There are 70 keys for 69 layouts; the extra key is the landscape tag of
     * fragment_full_screen_video. With the default load factor of 0.75, an initial capacity of 70
     * gives a table of 128 slots and a resize threshold of 96, so filling it causes no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // The keys are the same tag literals that getDataBinder compares against, and the values are
      // the R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag added in one place but
      // not the other makes getLayoutId and getDataBinder disagree.
      sKeys.put("layout/activity_location_search_0", R.layout.activity_location_search);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_scratch_card_detailed_0", R.layout.activity_scratch_card_detailed);
      sKeys.put("layout/fragment_filter_list_dialog_filter_inner_cft_item_0", R.layout.fragment_filter_list_dialog_filter_inner_cft_item);
      sKeys.put("layout/fragment_filter_list_dialog_filter_inner_cuisine_item_0", R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item);
      sKeys.put("layout/fragment_filter_list_dialog_filter_inner_item_0", R.layout.fragment_filter_list_dialog_filter_inner_item);
      sKeys.put("layout/fragment_filter_list_dialog_filter_inner_quick_item_0", R.layout.fragment_filter_list_dialog_filter_inner_quick_item);
      // Here two keys map to one value: both orientations of fragment_full_screen_video resolve to
      // the same layout resource id. Only getDataBinder tells the two apart, by choosing a
      // different class.
      sKeys.put("layout-land/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
      sKeys.put("layout/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
      sKeys.put("layout/fragment_leaderboard_0", R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_toolbar_0", R.layout.fragment_menu_toolbar);
      sKeys.put("layout/fragment_order_menu_0", R.layout.fragment_order_menu);
      sKeys.put("layout/fragment_referral_scratchcard_0", R.layout.fragment_referral_scratchcard);
      sKeys.put("layout/image_item_0", R.layout.image_item);
      sKeys.put("layout/item_address_field_0", R.layout.item_address_field);
      sKeys.put("layout/item_cart_recommendation_0", R.layout.item_cart_recommendation);
      sKeys.put("layout/item_home_brand_item_0", R.layout.item_home_brand_item);
      sKeys.put("layout/item_hygiene_rating_0", R.layout.item_hygiene_rating);
      sKeys.put("layout/item_order_res_tile_home_v2_0", R.layout.item_order_res_tile_home_v2);
      sKeys.put("layout/item_res_features_0", R.layout.item_res_features);
      sKeys.put("layout/item_res_features_menu_0", R.layout.item_res_features_menu);
      sKeys.put("layout/item_res_features_obp_0", R.layout.item_res_features_obp);
      sKeys.put("layout/item_res_separator_0", R.layout.item_res_separator);
      sKeys.put("layout/item_res_timing_popup_0", R.layout.item_res_timing_popup);
      sKeys.put("layout/item_sponsored_res_0", R.layout.item_sponsored_res);
      sKeys.put("layout/layout_add_address_0", R.layout.layout_add_address);
      sKeys.put("layout/layout_audio_player_0", R.layout.layout_audio_player);
      sKeys.put("layout/layout_confirm_location_0", R.layout.layout_confirm_location);
      sKeys.put("layout/layout_crystal_toolbar_0", R.layout.layout_crystal_toolbar);
      sKeys.put("layout/layout_floating_video_full_0", R.layout.layout_floating_video_full);
      sKeys.put("layout/layout_floating_vidoe_0", R.layout.layout_floating_vidoe);
      sKeys.put("layout/layout_full_screen_video_player1_0", R.layout.layout_full_screen_video_player1);
      sKeys.put("layout/layout_instruction_bottom_sheet_0", R.layout.layout_instruction_bottom_sheet);
      sKeys.put("layout/layout_lb_month_header_0", R.layout.layout_lb_month_header);
      sKeys.put("layout/layout_lb_prize_header_0", R.layout.layout_lb_prize_header);
      sKeys.put("layout/layout_lb_user_header_0", R.layout.layout_lb_user_header);
      sKeys.put("layout/layout_lb_user_header_bottom_0", R.layout.layout_lb_user_header_bottom);
      sKeys.put("layout/layout_lb_user_header_top_0", R.layout.layout_lb_user_header_top);
      sKeys.put("layout/layout_location_audio_0", R.layout.layout_location_audio);
      sKeys.put("layout/layout_location_header_0", R.layout.layout_location_header);
      sKeys.put("layout/layout_location_header_v2_0", R.layout.layout_location_header_v2);
      sKeys.put("layout/layout_location_map_0", R.layout.layout_location_map);
      sKeys.put("layout/layout_location_tag_0", R.layout.layout_location_tag);
      sKeys.put("layout/layout_location_tag_item_0", R.layout.layout_location_tag_item);
      sKeys.put("layout/layout_location_tag_item_with_text_0", R.layout.layout_location_tag_item_with_text);
      // The key and the value both follow the layout name layout_menu_item_with_carousel. The name
      // ItemImagesBindingImpl appears only in getDataBinder.
      sKeys.put("layout/layout_menu_item_with_carousel_0", R.layout.layout_menu_item_with_carousel);
      sKeys.put("layout/layout_no_zomato_location_0", R.layout.layout_no_zomato_location);
      sKeys.put("layout/layout_order_tracking_map_0", R.layout.layout_order_tracking_map);
      sKeys.put("layout/layout_order_tracking_map_v2_0", R.layout.layout_order_tracking_map_v2);
      sKeys.put("layout/layout_pg_failure_0", R.layout.layout_pg_failure);
      sKeys.put("layout/layout_post_order_header_0", R.layout.layout_post_order_header);
      sKeys.put("layout/layout_post_order_icon_text_0", R.layout.layout_post_order_icon_text);
      sKeys.put("layout/layout_post_order_image_0", R.layout.layout_post_order_image);
      sKeys.put("layout/layout_post_order_image_text_0", R.layout.layout_post_order_image_text);
      sKeys.put("layout/layout_post_order_tags_0", R.layout.layout_post_order_tags);
      sKeys.put("layout/layout_post_order_text_0", R.layout.layout_post_order_text);
      sKeys.put("layout/layout_post_order_valet_0", R.layout.layout_post_order_valet);
      sKeys.put("layout/layout_rv_dialog_0", R.layout.layout_rv_dialog);
      sKeys.put("layout/layout_save_address_0", R.layout.layout_save_address);
      sKeys.put("layout/layout_sticky_cta_0", R.layout.layout_sticky_cta);
      sKeys.put("layout/layout_tabular_bottomsheet_cell_0", R.layout.layout_tabular_bottomsheet_cell);
      sKeys.put("layout/location_item_add_address_0", R.layout.location_item_add_address);
      sKeys.put("layout/location_item_current_location_0", R.layout.location_item_current_location);
      sKeys.put("layout/location_item_current_location_v2_0", R.layout.location_item_current_location_v2);
      sKeys.put("layout/location_item_error_0", R.layout.location_item_error);
      sKeys.put("layout/location_item_location_0", R.layout.location_item_location);
      sKeys.put("layout/opening_hours_timing_layout_0", R.layout.opening_hours_timing_layout);
      // This is the last key. After this block the map holds 70 entries, and nothing in this class
      // adds or removes any.
      sKeys.put("layout/tooltip_leaderboard_0", R.layout.tooltip_leaderboard);
    }
  }
}
