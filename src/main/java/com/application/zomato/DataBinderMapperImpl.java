/*
 * Turns an inflated view and a layout id into the matching ViewDataBinding for this module's
 * layouts, and turns layout tag strings back into layout ids. viewIdIndex first maps a layout id
 * to a dense index from 1 to 162. getDataBinder then compares the view's tag with the tag literal
 * for that index, and either builds the binding, throws, or returns null. Indices are split into
 * blocks of 50: blocks 0 and 1 are matched inline, while blocks 2 and 3 go to getDataBinderFrom101
 * and getDataBinderFrom151. LayoutTagLookup holds the reverse map that getLayoutId reads, and
 * collectDependencies lists the mappers of other modules.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutUsActivityBindingImpl;
import app.binding.ActivityChooseRestaurantBinding;
import app.binding.ActivityDailyNTextMenuBinding;
import app.binding.PageLayoutBinding;
import app.binding.ActivityEditorialReviewBinding;
import app.binding.ActivityGoldRatingBinding;
import app.binding.ActivityGoldUnlockBinding;
import app.binding.ActivityHomeBinding;
import app.binding.ActivityNitroBookmarksBinding;
import app.binding.ActivityNpsReviewBinding;
import app.binding.ActivityResMenuCartBinding;
import app.binding.SingleFrameBinding;
import app.binding.ActivityTabbedRestaurantBinding;
import app.binding.ViewPagerTabsBindingImpl;
import app.binding.ActivityUserProfileBinding;
import app.binding.BuffetDetailsLayoutBinding;
import app.binding.ChefCardBinding;
import app.binding.CollectionHeaderTitleSubtitleBinding;
import app.binding.EditorialButtonBinding;
import app.binding.EditorialPhotosViewPagerBinding;
import app.binding.FaqSectionItemBinding;
import app.binding.Fragment2faOtpBinding;
import app.binding.Fragment2faUpdateContactBinding;
import app.binding.FragmentCoverPhotoBinding;
import app.binding.SectionRecyclerBinding;
import app.binding.FragmentEventListBinding;
import app.binding.FragmentFeedListBinding;
import app.binding.FragmentGoldCartBinding;
import app.binding.FragmentRestaurantBinding;
import app.binding.ShimmerPageBinding;
import app.binding.FragmentVideoRecyclerViewBinding;
import app.binding.main.layouts.FragmentPayV3CartBinding;
import app.binding.GoldPlanFragmentBinding;
import app.binding.GoldProfileHeaderBinding;
import app.binding.HomeUserFragmentBinding;
import app.binding.HorizontalDeeplinkButtonLayoutBinding;
import app.binding.HorizontalDeeplinkButtonListLayoutBinding;
import app.binding.ButtonCardBinding;
import app.binding.ItemBulletTvBinding;
import app.binding.ItemChooseRestaurantBinding;
import app.binding.ItemEnterCodeSnippetBinding;
import app.binding.ItemFooterType1Binding;
import app.binding.ItemGoldImageBinding;
import app.binding.ItemHomeSmallCardBinding;
import app.binding.ItemHomeSmallCardBottomTitleBinding;
import app.binding.ItemHorizontalPlanBinding;
import app.binding.ItemIconLabelBinding;
import app.binding.ItemIconLabelChildLayoutBinding;
import app.binding.ItemPlanHeaderBinding;
import app.binding.ItemPlanSearchBinding;
import app.binding.TextRowBinding;
import app.binding.ItemPlanTutorialBinding;
import app.binding.ItemPredictedLocationBinding;
import app.binding.ItemResDetailCostBinding;
import app.binding.ItemResHistogramBarBinding;
import app.binding.ItemResInfoBarBinding;
import app.binding.ItemResInterstialRatingBlockBinding;
import app.binding.ItemResRatingBinding;
import app.binding.ItemResRatingHistogramBinding;
import app.binding.ItemResRatingStreakBinding;
import app.binding.ItemResRecommendedByCardBinding;
import app.binding.ItemResReviewHighlightItemBinding;
import app.binding.ItemResReviewHighlightsBinding;
import app.binding.FooterSectionBinding;
import app.binding.ItemResSectionHeaderBinding;
import app.binding.ItemResSimilarRestaurantsBinding;
import app.binding.ItemResTrustworthyLayoutBinding;
import app.binding.ItemResUpcomingBookingBinding;
import app.binding.ItemResUpdateBannerBinding;
import app.binding.ItemResVideoBinding;
import app.binding.ItemRestaurantReviewTagsPillsBinding;
import app.binding.ItemSearchLabelBinding;
import app.binding.ItemSeperatorBinding;
import app.binding.ItemStatusCardResSuggestionBinding;
import app.binding.ItemSuspendedPlanSectionBinding;
import app.binding.ItemUpcomingTableBookingBinding;
import app.binding.RecommendationItemBinding;
import app.binding.ItemV2ImageTextSnippetType26Binding;
import app.binding.ItemVerticalPlanBinding;
import app.binding.ItemVerticalPlanElementBinding;
import app.binding.ItemVerticalPlanSearchBinding;
import app.binding.LayoutCtlBinding;
import app.binding.LayoutDatePickerItemBinding;
import app.binding.LayoutDrawerBinding;
import app.binding.LayoutDrawerFooterBinding;
import app.binding.LayoutDrawerHeaderBinding;
import app.binding.LayoutDummyBinding;
import app.binding.LayoutEditorialReviewHeaderBinding;
import app.binding.LayoutEventSnippetBinding;
import app.binding.LayoutEventTimingBinding;
import app.binding.LayoutFeedBlogBinding;
import app.binding.LayoutFeedPhotoBinding;
import app.binding.LayoutFeedRatingBinding;
import app.binding.LayoutFeedReviewBinding;
import app.binding.LayoutFeedSocialSnippetBinding;
import app.binding.LayoutFeedSubzoneExpertBinding;
import app.binding.LayoutFlexboxTagsBinding;
import app.binding.LayoutGenericEventBinding;
import app.binding.LayoutGoldActivatedBinding;
import app.binding.LayoutGoldCardBinding;
import app.binding.LayoutGoldDisclaimerBinding;
import app.binding.LayoutGoldImageBinding;
import app.binding.LayoutGoldPlanResBinding;
import app.binding.LayoutGoldRenewalBinding;
import app.binding.LayoutGoldTextViewBinding;
import app.binding.LayoutGoldUserProfileBinding;
import app.binding.LayoutIconButtonBinding;
import app.binding.LayoutImageSelectionBinding;
import app.binding.LayoutMagicCellBinding;
import app.binding.LayoutMerchantPostBookmarkBinding;
import app.binding.LayoutPhoneVerificationBinding;
import app.binding.LayoutPhotoRowBinding;
import app.binding.LayoutRatingSnippetItemBinding;
import app.binding.LayoutResBeenHereBinding;
import app.binding.LayoutReviewDraftItemBinding;
import app.binding.LayoutRoundedImageBinding;
import app.binding.LayoutSectionHeaderCentreAlignedBinding;
import app.binding.LayoutSectionHeaderWithImageBinding;
import app.binding.LayoutSmallRestaurantSnippetBinding;
import app.binding.LayoutTagBinding;
import app.binding.LayoutTagEventListingBinding;
import app.binding.LayoutVideoRecyclerViewBinding;
import app.binding.LayoutVideoSnippetBinding;
import app.binding.ListItemGoldPromoSectionBinding;
import app.binding.ListItemGoldVatNumberBinding;
import app.binding.ListItemInfinityGoldBannerBinding;
import app.binding.ListItemKeyValueBinding;
import app.binding.ListItemSpaceBinding;
import app.binding.MembershipHeaderBinding;
import app.binding.NitroSelectCityMsgItemBinding;
import app.binding.NpsReviewPageItemsFragmentBinding;
import app.binding.OtpVerificationFragmentBinding;
import app.binding.ParagraphItemLayoutBinding;
import app.binding.ProfileFragmentBinding;
import app.binding.RatingButtonItemBinding;
import app.binding.RatingScaleItemViewBinding;
import app.binding.RecyclerviewOverlayContainerBinding;
import app.binding.RedUnlockBottomSheetBinding;
import app.binding.UserActionBarBinding;
import app.binding.ResObpBaseFragmentBinding;
import app.binding.RestaurantItemBinding2;
import app.binding.ReviewDisplayFragmentBinding;
import app.binding.ReviewSearchFragmentBinding;
import app.binding.ReviewSocialActionSnippetBinding;
import app.binding.ReviewTagSearchLayoutBinding;
import app.binding.ReviewTextSnippetLayoutBinding;
import app.binding.SearchPageLayoutBinding;
import app.binding.SearchPageReviewTagBinding;
import app.binding.ShimmerOrpBinding;
import app.binding.ShimmerOrpGroceryBinding;
import app.binding.ShimmerRestaurantFooterBinding;
import app.binding.ShimmerLayoutBinding;
import app.binding.ShimmerRestaurantHeaderBinding;
import app.binding.ShimmerRestaurantPhotosTabBinding;
import app.binding.ShimmerRestaurantReviewsTabBinding;
import app.binding.SneakpeekHeaderBinding;
import app.binding.TileProfileHeaderBusinessactionBinding;
import app.binding.TileProfileHeaderExpertisePillBinding;
import app.binding.UserBeenHereItemBinding;
import app.binding.UserCollectionDetailEmptyLayoutBinding;
import app.binding.UserProfileHeaderBinding;
import app.binding.UserReviewSnippetBinding;

import app.ui.utils.AppUiHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three views of the same 162 layouts that must stay in step: viewIdIndex (id to index), the
 * switch cases (index to tag literal and binding class), and LayoutTagLookup (tag to id). A layout
 * resolves end to end only when three things hold: its tag is stored in layoutTagIds, its id is a
 * key in viewIdIndex, and the index it gets there has a case whose literal equals that same tag.
 * Dropping any one of the three makes the lookups return 0 or null for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id handled here to its position from 1 to 162. SparseIntArray.get returns 0
     * for a missing key, so 0 is never used as an index and callers treat any value above 0 as a
     * hit. The initial capacity of 162 matches the number of entries put in the static block
     * below.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray(162);

    static {
        // Indices rise in the same order as the ids, and the keys are put in ascending order, so
        // each insert lands at the end of SparseIntArray's sorted key array. Index 1 leads to case
        // 1, which expects the tag layout/activity_about_us_0.
        viewIdIndex.put(2131558431, 1);
        viewIdIndex.put(2131558445, 2);
        viewIdIndex.put(2131558453, 3);
        viewIdIndex.put(2131558461, 4);
        viewIdIndex.put(2131558474, 5);
        viewIdIndex.put(2131558492, 6);
        viewIdIndex.put(2131558493, 7);
        viewIdIndex.put(2131558494, 8);
        // Ids need not be contiguous. Here the key jumps by 18 from the previous one while the
        // index rises by one, so the index stays dense from 1 to 162 whatever the gaps between
        // ids.
        viewIdIndex.put(2131558512, 9);
        viewIdIndex.put(2131558515, 10);
        viewIdIndex.put(2131558531, 11);
        viewIdIndex.put(2131558532, 12);
        viewIdIndex.put(2131558544, 13);
        viewIdIndex.put(2131558548, 14);
        viewIdIndex.put(2131558550, 15);
        viewIdIndex.put(2131558611, 16);
        viewIdIndex.put(2131558654, 17);
        viewIdIndex.put(2131558656, 18);
        viewIdIndex.put(2131558724, 19);
        viewIdIndex.put(2131558725, 20);
        viewIdIndex.put(2131558742, 21);
        viewIdIndex.put(2131558763, 22);
        viewIdIndex.put(2131558764, 23);
        viewIdIndex.put(2131558785, 24);
        viewIdIndex.put(2131558792, 25);
        viewIdIndex.put(2131558822, 26);
        viewIdIndex.put(2131558825, 27);
        viewIdIndex.put(2131558834, 28);
        viewIdIndex.put(2131558872, 29);
        viewIdIndex.put(2131558873, 30);
        viewIdIndex.put(2131558889, 31);
        viewIdIndex.put(2131558895, 32);
        viewIdIndex.put(2131558916, 33);
        viewIdIndex.put(2131558918, 34);
        viewIdIndex.put(2131558930, 35);
        viewIdIndex.put(2131558931, 36);
        viewIdIndex.put(2131558932, 37);
        viewIdIndex.put(2131558971, 38);
        viewIdIndex.put(2131558981, 39);
        viewIdIndex.put(2131558992, 40);
        viewIdIndex.put(2131559011, 41);
        viewIdIndex.put(2131559024, 42);
        viewIdIndex.put(2131559025, 43);
        viewIdIndex.put(2131559029, 44);
        viewIdIndex.put(2131559030, 45);
        viewIdIndex.put(2131559035, 46);
        viewIdIndex.put(2131559040, 47);
        viewIdIndex.put(2131559041, 48);
        viewIdIndex.put(2131559085, 49);
        // Index 50 is the last of block 0, since (50 - 1) / 50 = 0 with integer division, so it is
        // still matched by the first switch in getDataBinder.
        viewIdIndex.put(2131559086, 50);
        // Index 51 opens block 1: (51 - 1) / 50 = 1, so it is matched by the second inline switch
        // rather than the first.
        viewIdIndex.put(2131559087, 51);
        viewIdIndex.put(2131559088, 52);
        viewIdIndex.put(2131559089, 53);
        viewIdIndex.put(2131559105, 54);
        viewIdIndex.put(2131559112, 55);
        viewIdIndex.put(2131559114, 56);
        viewIdIndex.put(2131559115, 57);
        viewIdIndex.put(2131559121, 58);
        viewIdIndex.put(2131559122, 59);
        viewIdIndex.put(2131559123, 60);
        viewIdIndex.put(2131559124, 61);
        viewIdIndex.put(2131559125, 62);
        viewIdIndex.put(2131559126, 63);
        viewIdIndex.put(2131559127, 64);
        viewIdIndex.put(2131559128, 65);
        viewIdIndex.put(2131559130, 66);
        viewIdIndex.put(2131559135, 67);
        viewIdIndex.put(2131559137, 68);
        viewIdIndex.put(2131559138, 69);
        viewIdIndex.put(2131559139, 70);
        viewIdIndex.put(2131559145, 71);
        viewIdIndex.put(2131559150, 72);
        viewIdIndex.put(2131559158, 73);
        viewIdIndex.put(2131559163, 74);
        viewIdIndex.put(2131559165, 75);
        viewIdIndex.put(2131559176, 76);
        viewIdIndex.put(2131559177, 77);
        viewIdIndex.put(2131559179, 78);
        viewIdIndex.put(2131559180, 79);
        viewIdIndex.put(2131559181, 80);
        viewIdIndex.put(2131559182, 81);
        viewIdIndex.put(2131559262, 82);
        viewIdIndex.put(2131559267, 83);
        viewIdIndex.put(2131559291, 84);
        viewIdIndex.put(2131559294, 85);
        viewIdIndex.put(2131559295, 86);
        viewIdIndex.put(2131559297, 87);
        viewIdIndex.put(2131559298, 88);
        viewIdIndex.put(2131559302, 89);
        viewIdIndex.put(2131559303, 90);
        viewIdIndex.put(2131559307, 91);
        viewIdIndex.put(2131559313, 92);
        viewIdIndex.put(2131559314, 93);
        viewIdIndex.put(2131559315, 94);
        viewIdIndex.put(2131559316, 95);
        viewIdIndex.put(2131559318, 96);
        viewIdIndex.put(2131559324, 97);
        viewIdIndex.put(2131559336, 98);
        viewIdIndex.put(2131559343, 99);
        // Index 100 still falls in block 1, because (100 - 1) / 50 = 1 with integer division.
        viewIdIndex.put(2131559344, 100);
        // Index 101 opens block 2, since (101 - 1) / 50 = 2, and is resolved by
        // getDataBinderFrom101 rather than inline in getDataBinder.
        viewIdIndex.put(2131559348, 101);
        viewIdIndex.put(2131559349, 102);
        viewIdIndex.put(2131559354, 103);
        viewIdIndex.put(2131559355, 104);
        viewIdIndex.put(2131559356, 105);
        viewIdIndex.put(2131559362, 106);
        viewIdIndex.put(2131559367, 107);
        viewIdIndex.put(2131559373, 108);
        viewIdIndex.put(2131559447, 109);
        viewIdIndex.put(2131559475, 110);
        viewIdIndex.put(2131559512, 111);
        viewIdIndex.put(2131559513, 112);
        viewIdIndex.put(2131559544, 113);
        viewIdIndex.put(2131559548, 114);
        viewIdIndex.put(2131559555, 115);
        viewIdIndex.put(2131559559, 116);
        viewIdIndex.put(2131559569, 117);
        viewIdIndex.put(2131559570, 118);
        viewIdIndex.put(2131559579, 119);
        viewIdIndex.put(2131559587, 120);
        viewIdIndex.put(2131559588, 121);
        viewIdIndex.put(2131559681, 122);
        viewIdIndex.put(2131559687, 123);
        viewIdIndex.put(2131559744, 124);
        viewIdIndex.put(2131559745, 125);
        viewIdIndex.put(2131559747, 126);
        viewIdIndex.put(2131559748, 127);
        viewIdIndex.put(2131559750, 128);
        viewIdIndex.put(2131559774, 129);
        viewIdIndex.put(2131559818, 130);
        viewIdIndex.put(2131559843, 131);
        viewIdIndex.put(2131559871, 132);
        viewIdIndex.put(2131559876, 133);
        viewIdIndex.put(2131559939, 134);
        viewIdIndex.put(2131559949, 135);
        // Index 136 is the only entry with a case in both getDataBinder overloads. Its binding is
        // built from an array of views, and the single-view path wraps its one view into such an
        // array.
        viewIdIndex.put(2131559952, 136);
        viewIdIndex.put(2131559961, 137);
        viewIdIndex.put(2131559963, 138);
        viewIdIndex.put(2131560003, 139);
        viewIdIndex.put(2131560006, 140);
        viewIdIndex.put(2131560013, 141);
        viewIdIndex.put(2131560017, 142);
        viewIdIndex.put(2131560020, 143);
        viewIdIndex.put(2131560021, 144);
        viewIdIndex.put(2131560023, 145);
        viewIdIndex.put(2131560025, 146);
        viewIdIndex.put(2131560035, 147);
        viewIdIndex.put(2131560036, 148);
        viewIdIndex.put(2131560086, 149);
        // Index 150 is the last one handled by getDataBinderFrom101: (150 - 1) / 50 = 2, while 151
        // would give 3.
        viewIdIndex.put(2131560087, 150);
        // Index 151 starts block 3, since (151 - 1) / 50 = 3, and is resolved by
        // getDataBinderFrom151.
        viewIdIndex.put(2131560089, 151);
        viewIdIndex.put(2131560090, 152);
        viewIdIndex.put(2131560091, 153);
        viewIdIndex.put(2131560092, 154);
        viewIdIndex.put(2131560093, 155);
        viewIdIndex.put(2131560100, 156);
        viewIdIndex.put(2131560142, 157);
        viewIdIndex.put(2131560143, 158);
        viewIdIndex.put(2131560155, 159);
        viewIdIndex.put(2131560156, 160);
        viewIdIndex.put(2131560160, 161);
        // Index 162 is the highest, giving (162 - 1) / 50 = 3. An index above 200 would give block
        // 4, which no branch in getDataBinder handles, so such a layout would fall through to the
        // final return null.
        viewIdIndex.put(2131560161, 162);
    }

    /**
     * Returns the binding mappers of other modules whose layouts are not in this table, so the
     * data binding library can consult them as well. A new list holding 13 new mapper instances is
     * built on every call; nothing here caches it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 13 matches the number of mappers added below, so the list never
        // has to grow.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(13);

        // The first entry comes from the androidx data binding library's baseAdapters package; the
        // others belong to the app's other modules. Each of these classes is named
        // DataBinderMapperImpl in its own package, which is why fully qualified names are written
        // out here instead of imports.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.application.zomato.zomaland.DataBinderMapperImpl());
        dependencies.add(new com.library.zomato.ordering.DataBinderMapperImpl());
        dependencies.add(new com.zomato.android.book.DataBinderMapperImpl());
        dependencies.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        dependencies.add(new com.zomato.library.payments.DataBinderMapperImpl());
        dependencies.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
        dependencies.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
        dependencies.add(new com.zomato.ui.android.DataBinderMapperImpl());
        dependencies.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        dependencies.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        dependencies.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        dependencies.add(new payments.zomato.ui.android.DataBinderMapperImpl());
        // The caller receives the list itself, and nothing else holds a reference to it.
        return dependencies;
    }

    /**
     * Resolves a layout inflated as a single root view. The layout id is turned into an index
     * through viewIdIndex, and the view's tag then decides whether the binding for that index is
     * built. Returns null when the id is not in this table, so this mapper has no binding to
     * offer. Throws when the id is known but the tag is missing or does not match the literal for
     * that index.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id with no entry yields 0 here, because SparseIntArray.get returns 0 for absent
        // keys. For example, the key 2131558431 yields 1 and any id not put above yields 0.
        int localizedLayoutId = viewIdIndex.get(layoutId);
        // Only known layouts need a tag. An unknown id skips the tag read entirely and reaches the
        // final return null, even when the view has no tag at all.
        if(localizedLayoutId > 0) {
            // The tag is read once here and passed on to the block helpers, which rely on it
            // already being checked for null.
            final Object tag = view.getTag();
            // The null check comes before any literal comparison, so a view without a tag produces
            // this message rather than the invalid-tag message of its case.
            if(tag == null) {
                // A RuntimeException for a missing tag keeps that case apart from the
                // IllegalArgumentException thrown for a tag that is present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // Layout indices are handled in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            // The block is (index - 1) / 50 with integer division: index 1 and index 50 both give
            // 0, index 51 gives 1, index 136 gives 2 and index 162 gives 3. Subtracting 1 first is
            // what keeps 50, 100 and 150 in the lower block.
            if (block == 0) {
                // Within block 0 the index is always between 1 and 50, and each of those values
                // has a case below that either returns a binding or throws.
                switch(localizedLayoutId) {
                    case  1: {
                        // The literal is the receiver of equals, so a tag that is not a String, or
                        // a String with any other text, is simply unequal and falls to the throw
                        // below instead of failing with a cast or null error.
                        if ("layout/activity_about_us_0".equals(tag)) {
                            // The binding is built with the component passed in and the same root
                            // view whose tag was just checked.
                            return new AboutUsActivityBindingImpl(component, view);
                        }
                        // A known layout id with a wrong tag is treated as an error, not a miss.
                        // The exception message is built by AppUiHelpers.concatObject from the
                        // fixed text and the tag that was actually received, so the log shows
                        // both.
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_about_us is invalid. Received: ", tag));
                    }
                    case  2: {
                        if ("layout/activity_choose_restaurant_0".equals(tag)) {
                            return new ActivityChooseRestaurantBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_choose_restaurant is invalid. Received: ", tag));
                    }
                    case  3: {
                        if ("layout/activity_daily_n_text_menu_0".equals(tag)) {
                            return new ActivityDailyNTextMenuBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_daily_n_text_menu is invalid. Received: ", tag));
                    }
                    case  4: {
                        // The tag checked is layout/activity_edit_profile_0 while the class built
                        // is PageLayoutBinding. Only the tag literal decides whether this case
                        // succeeds, so the class name says nothing about which views match.
                        if ("layout/activity_edit_profile_0".equals(tag)) {
                            return new PageLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_edit_profile is invalid. Received: ", tag));
                    }
                    case  5: {
                        if ("layout/activity_editorial_review_0".equals(tag)) {
                            return new ActivityEditorialReviewBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_editorial_review is invalid. Received: ", tag));
                    }
                    case  6: {
                        if ("layout/activity_gold_rating_0".equals(tag)) {
                            return new ActivityGoldRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_gold_rating is invalid. Received: ", tag));
                    }
                    case  7: {
                        if ("layout/activity_gold_unlock_0".equals(tag)) {
                            return new ActivityGoldUnlockBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_gold_unlock is invalid. Received: ", tag));
                    }
                    // Trace: a view inflated from layout id 2131558494 gets index 8 from
                    // viewIdIndex, and (8 - 1) / 50 = 0 sends it into this first switch. It
                    // becomes an ActivityHomeBinding only if its tag is exactly
                    // layout/activity_home_0.
                    case  8: {
                        if ("layout/activity_home_0".equals(tag)) {
                            return new ActivityHomeBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_home is invalid. Received: ", tag));
                    }
                    case  9: {
                        if ("layout/activity_nitro_bookmarks_0".equals(tag)) {
                            return new ActivityNitroBookmarksBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_nitro_bookmarks is invalid. Received: ", tag));
                    }
                    case  10: {
                        if ("layout/activity_nps_review_0".equals(tag)) {
                            return new ActivityNpsReviewBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_nps_review is invalid. Received: ", tag));
                    }
                    case  11: {
                        if ("layout/activity_res_menu_cart_0".equals(tag)) {
                            return new ActivityResMenuCartBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_res_menu_cart is invalid. Received: ", tag));
                    }
                    case  12: {
                        // Here the tag names activity_review_display and the binding built is
                        // SingleFrameBinding; the index, not the class name, ties the two
                        // together.
                        if ("layout/activity_review_display_0".equals(tag)) {
                            return new SingleFrameBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_review_display is invalid. Received: ", tag));
                    }
                    case  13: {
                        if ("layout/activity_tabbed_restaurant_0".equals(tag)) {
                            return new ActivityTabbedRestaurantBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_tabbed_restaurant is invalid. Received: ", tag));
                    }
                    case  14: {
                        // ViewPagerTabsBindingImpl is built for views tagged
                        // layout/activity_user_follow_0. Any change to that tag must be made here,
                        // in LayoutTagLookup, and on the view, or the view will hit the throw
                        // below.
                        if ("layout/activity_user_follow_0".equals(tag)) {
                            return new ViewPagerTabsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_user_follow is invalid. Received: ", tag));
                    }
                    case  15: {
                        if ("layout/activity_user_profile_0".equals(tag)) {
                            return new ActivityUserProfileBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for activity_user_profile is invalid. Received: ", tag));
                    }
                    case  16: {
                        if ("layout/buffet_details_layout_0".equals(tag)) {
                            return new BuffetDetailsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for buffet_details_layout is invalid. Received: ", tag));
                    }
                    case  17: {
                        // Views tagged layout/chef_detail_item_0 get a ChefCardBinding; the tag
                        // text and the class name differ, and only the tag is compared.
                        if ("layout/chef_detail_item_0".equals(tag)) {
                            return new ChefCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for chef_detail_item is invalid. Received: ", tag));
                    }
                    case  18: {
                        if ("layout/collection_header_title_subtitle_0".equals(tag)) {
                            return new CollectionHeaderTitleSubtitleBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for collection_header_title_subtitle is invalid. Received: ", tag));
                    }
                    case  19: {
                        if ("layout/editorial_button_0".equals(tag)) {
                            return new EditorialButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for editorial_button is invalid. Received: ", tag));
                    }
                    case  20: {
                        if ("layout/editorial_photos_view_pager_0".equals(tag)) {
                            return new EditorialPhotosViewPagerBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for editorial_photos_view_pager is invalid. Received: ", tag));
                    }
                    case  21: {
                        if ("layout/faq_section_item_0".equals(tag)) {
                            return new FaqSectionItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for faq_section_item is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131558763 maps to index 22, and (22 - 1) / 50 = 0 keeps it
                    // in block 0. The tag must then equal layout/fragment_2fa_otp_0 exactly,
                    // including the trailing _0.
                    case  22: {
                        if ("layout/fragment_2fa_otp_0".equals(tag)) {
                            return new Fragment2faOtpBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_2fa_otp is invalid. Received: ", tag));
                    }
                    case  23: {
                        if ("layout/fragment_2fa_update_contact_0".equals(tag)) {
                            return new Fragment2faUpdateContactBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_2fa_update_contact is invalid. Received: ", tag));
                    }
                    case  24: {
                        if ("layout/fragment_cover_photo_0".equals(tag)) {
                            return new FragmentCoverPhotoBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_cover_photo is invalid. Received: ", tag));
                    }
                    case  25: {
                        // The tag names fragment_daily_n_text_menu while the class built is
                        // SectionRecyclerBinding. Case 3 separately handles
                        // activity_daily_n_text_menu with its own binding class.
                        if ("layout/fragment_daily_n_text_menu_0".equals(tag)) {
                            return new SectionRecyclerBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_daily_n_text_menu is invalid. Received: ", tag));
                    }
                    case  26: {
                        if ("layout/fragment_event_list_0".equals(tag)) {
                            return new FragmentEventListBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_event_list is invalid. Received: ", tag));
                    }
                    case  27: {
                        if ("layout/fragment_feed_list_0".equals(tag)) {
                            return new FragmentFeedListBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_feed_list is invalid. Received: ", tag));
                    }
                    case  28: {
                        if ("layout/fragment_gold_cart_0".equals(tag)) {
                            return new FragmentGoldCartBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_gold_cart is invalid. Received: ", tag));
                    }
                    case  29: {
                        if ("layout/fragment_restaurant_0".equals(tag)) {
                            return new FragmentRestaurantBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_restaurant is invalid. Received: ", tag));
                    }
                    case  30: {
                        // Views tagged layout/fragment_restaurant_know_more_0 get a
                        // ShimmerPageBinding, whose name differs from the tag.
                        if ("layout/fragment_restaurant_know_more_0".equals(tag)) {
                            return new ShimmerPageBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_restaurant_know_more is invalid. Received: ", tag));
                    }
                    case  31: {
                        if ("layout/fragment_video_recycler_view_0".equals(tag)) {
                            return new FragmentVideoRecyclerViewBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_video_recycler_view is invalid. Received: ", tag));
                    }
                    case  32: {
                        if ("layout/fragment_zomato_pay_v3_cart_0".equals(tag)) {
                            // FragmentPayV3CartBinding is imported from app.binding.main.layouts,
                            // unlike the other bindings here, which all come from app.binding, so
                            // the import at the top must stay in step with this case.
                            return new FragmentPayV3CartBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for fragment_zomato_pay_v3_cart is invalid. Received: ", tag));
                    }
                    case  33: {
                        if ("layout/gold_plan_fragment_0".equals(tag)) {
                            return new GoldPlanFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for gold_plan_fragment is invalid. Received: ", tag));
                    }
                    case  34: {
                        if ("layout/gold_profile_header_0".equals(tag)) {
                            return new GoldProfileHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for gold_profile_header is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131558930 maps to index 35, and (35 - 1) / 50 = 0 keeps it
                    // in the first switch, where the view becomes a HomeUserFragmentBinding.
                    case  35: {
                        if ("layout/home_user_fragment_0".equals(tag)) {
                            return new HomeUserFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for home_user_fragment is invalid. Received: ", tag));
                    }
                    case  36: {
                        if ("layout/horizontal_deeplink_button_layout_0".equals(tag)) {
                            return new HorizontalDeeplinkButtonLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for horizontal_deeplink_button_layout is invalid. Received: ", tag));
                    }
                    case  37: {
                        if ("layout/horizontal_deeplink_button_list_layout_0".equals(tag)) {
                            return new HorizontalDeeplinkButtonListLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for horizontal_deeplink_button_list_layout is invalid. Received: ", tag));
                    }
                    case  38: {
                        // The tag names item_accordion_type_2 while the binding built is
                        // ButtonCardBinding; only the literal is compared with the view's tag.
                        if ("layout/item_accordion_type_2_0".equals(tag)) {
                            return new ButtonCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_accordion_type_2 is invalid. Received: ", tag));
                    }
                    case  39: {
                        if ("layout/item_bullet_tv_0".equals(tag)) {
                            return new ItemBulletTvBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_bullet_tv is invalid. Received: ", tag));
                    }
                    case  40: {
                        if ("layout/item_choose_restaurant_0".equals(tag)) {
                            return new ItemChooseRestaurantBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_choose_restaurant is invalid. Received: ", tag));
                    }
                    case  41: {
                        if ("layout/item_enter_code_snippet_0".equals(tag)) {
                            return new ItemEnterCodeSnippetBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_enter_code_snippet is invalid. Received: ", tag));
                    }
                    case  42: {
                        if ("layout/item_footer_type_1_0".equals(tag)) {
                            return new ItemFooterType1Binding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_footer_type_1 is invalid. Received: ", tag));
                    }
                    case  43: {
                        if ("layout/item_gold_image_0".equals(tag)) {
                            return new ItemGoldImageBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_gold_image is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131559029 maps to index 44, giving block (44 - 1) / 50 =
                    // 0. A view carrying the tag of case 45 instead would still reach this case by
                    // its id and then throw, because the tag is checked against this case's
                    // literal only.
                    case  44: {
                        if ("layout/item_home_small_card_0".equals(tag)) {
                            return new ItemHomeSmallCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_home_small_card is invalid. Received: ", tag));
                    }
                    case  45: {
                        if ("layout/item_home_small_card_bottom_title_0".equals(tag)) {
                            return new ItemHomeSmallCardBottomTitleBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_home_small_card_bottom_title is invalid. Received: ", tag));
                    }
                    case  46: {
                        if ("layout/item_horizontal_plan_0".equals(tag)) {
                            return new ItemHorizontalPlanBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_horizontal_plan is invalid. Received: ", tag));
                    }
                    case  47: {
                        if ("layout/item_icon_label_0".equals(tag)) {
                            return new ItemIconLabelBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_icon_label is invalid. Received: ", tag));
                    }
                    case  48: {
                        if ("layout/item_icon_label_child_layout_0".equals(tag)) {
                            return new ItemIconLabelChildLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_icon_label_child_layout is invalid. Received: ", tag));
                    }
                    case  49: {
                        if ("layout/item_plan_header_0".equals(tag)) {
                            return new ItemPlanHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_plan_header is invalid. Received: ", tag));
                    }
                    // Case 50 is the last case of the first switch; an index of 51 or more never
                    // reaches this switch, because the block test above sends it elsewhere.
                    case  50: {
                        if ("layout/item_plan_search_0".equals(tag)) {
                            return new ItemPlanSearchBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_plan_search is invalid. Received: ", tag));
                    }
                }
                return null;
            }
            // Block 1 covers indices 51 to 100 and is also matched inline, in a second switch with
            // the same check-then-build-or-throw shape.
            if (block == 1) {
                switch(localizedLayoutId) {
                    case  51: {
                        // Index 51 opens block 1. Views tagged layout/item_plan_story_0 get a
                        // TextRowBinding, a class name unlike the tag.
                        if ("layout/item_plan_story_0".equals(tag)) {
                            return new TextRowBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_plan_story is invalid. Received: ", tag));
                    }
                    case  52: {
                        if ("layout/item_plan_tutorial_0".equals(tag)) {
                            return new ItemPlanTutorialBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_plan_tutorial is invalid. Received: ", tag));
                    }
                    case  53: {
                        if ("layout/item_predicted_location_0".equals(tag)) {
                            return new ItemPredictedLocationBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_predicted_location is invalid. Received: ", tag));
                    }
                    case  54: {
                        if ("layout/item_res_detail_cost_0".equals(tag)) {
                            return new ItemResDetailCostBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_detail_cost is invalid. Received: ", tag));
                    }
                    case  55: {
                        if ("layout/item_res_histogram_bar_0".equals(tag)) {
                            return new ItemResHistogramBarBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_histogram_bar is invalid. Received: ", tag));
                    }
                    case  56: {
                        if ("layout/item_res_info_bar_0".equals(tag)) {
                            return new ItemResInfoBarBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_info_bar is invalid. Received: ", tag));
                    }
                    case  57: {
                        if ("layout/item_res_interstial_rating_block_0".equals(tag)) {
                            return new ItemResInterstialRatingBlockBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_interstial_rating_block is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131559121 maps to index 58, and (58 - 1) / 50 = 1 routes
                    // it to this second switch, where a matching tag yields an
                    // ItemResRatingBinding.
                    case  58: {
                        if ("layout/item_res_rating_0".equals(tag)) {
                            return new ItemResRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_rating is invalid. Received: ", tag));
                    }
                    case  59: {
                        if ("layout/item_res_rating_histogram_0".equals(tag)) {
                            return new ItemResRatingHistogramBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_rating_histogram is invalid. Received: ", tag));
                    }
                    case  60: {
                        if ("layout/item_res_rating_streak_0".equals(tag)) {
                            return new ItemResRatingStreakBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_rating_streak is invalid. Received: ", tag));
                    }
                    case  61: {
                        if ("layout/item_res_recommended_by_card_0".equals(tag)) {
                            return new ItemResRecommendedByCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_recommended_by_card is invalid. Received: ", tag));
                    }
                    case  62: {
                        if ("layout/item_res_review_highlight_item_0".equals(tag)) {
                            return new ItemResReviewHighlightItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_review_highlight_item is invalid. Received: ", tag));
                    }
                    case  63: {
                        if ("layout/item_res_review_highlights_0".equals(tag)) {
                            return new ItemResReviewHighlightsBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_review_highlights is invalid. Received: ", tag));
                    }
                    case  64: {
                        // The tag names item_res_section_footer while the class built is
                        // FooterSectionBinding; case 65 next to it handles the matching section
                        // header.
                        if ("layout/item_res_section_footer_0".equals(tag)) {
                            return new FooterSectionBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_section_footer is invalid. Received: ", tag));
                    }
                    case  65: {
                        if ("layout/item_res_section_header_0".equals(tag)) {
                            return new ItemResSectionHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_section_header is invalid. Received: ", tag));
                    }
                    case  66: {
                        if ("layout/item_res_similar_restaurants_0".equals(tag)) {
                            return new ItemResSimilarRestaurantsBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_similar_restaurants is invalid. Received: ", tag));
                    }
                    case  67: {
                        if ("layout/item_res_trustworthy_layout_0".equals(tag)) {
                            return new ItemResTrustworthyLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_trustworthy_layout is invalid. Received: ", tag));
                    }
                    case  68: {
                        if ("layout/item_res_upcoming_booking_0".equals(tag)) {
                            return new ItemResUpcomingBookingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_upcoming_booking is invalid. Received: ", tag));
                    }
                    case  69: {
                        if ("layout/item_res_update_banner_0".equals(tag)) {
                            return new ItemResUpdateBannerBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_update_banner is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131559139 maps to index 70, giving block (70 - 1) / 50 =
                    // 1; the view must carry layout/item_res_video_0 to get an
                    // ItemResVideoBinding.
                    case  70: {
                        if ("layout/item_res_video_0".equals(tag)) {
                            return new ItemResVideoBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_res_video is invalid. Received: ", tag));
                    }
                    case  71: {
                        if ("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
                            return new ItemRestaurantReviewTagsPillsBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_restaurant_review_tags_pills is invalid. Received: ", tag));
                    }
                    case  72: {
                        if ("layout/item_search_label_0".equals(tag)) {
                            return new ItemSearchLabelBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_search_label is invalid. Received: ", tag));
                    }
                    case  73: {
                        if ("layout/item_seperator_0".equals(tag)) {
                            return new ItemSeperatorBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_seperator is invalid. Received: ", tag));
                    }
                    case  74: {
                        if ("layout/item_status_card_res_suggestion_0".equals(tag)) {
                            return new ItemStatusCardResSuggestionBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_status_card_res_suggestion is invalid. Received: ", tag));
                    }
                    case  75: {
                        if ("layout/item_suspended_plan_section_0".equals(tag)) {
                            return new ItemSuspendedPlanSectionBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_suspended_plan_section is invalid. Received: ", tag));
                    }
                    case  76: {
                        if ("layout/item_upcoming_table_booking_0".equals(tag)) {
                            return new ItemUpcomingTableBookingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_upcoming_table_booking is invalid. Received: ", tag));
                    }
                    case  77: {
                        // Views tagged layout/item_user_recommendation_0 get a
                        // RecommendationItemBinding, whose name differs from the tag.
                        if ("layout/item_user_recommendation_0".equals(tag)) {
                            return new RecommendationItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_user_recommendation is invalid. Received: ", tag));
                    }
                    case  78: {
                        if ("layout/item_v2_image_text_snippet_type_26_0".equals(tag)) {
                            return new ItemV2ImageTextSnippetType26Binding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_v2_image_text_snippet_type_26 is invalid. Received: ", tag));
                    }
                    case  79: {
                        if ("layout/item_vertical_plan_0".equals(tag)) {
                            return new ItemVerticalPlanBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_vertical_plan is invalid. Received: ", tag));
                    }
                    case  80: {
                        if ("layout/item_vertical_plan_element_0".equals(tag)) {
                            return new ItemVerticalPlanElementBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_vertical_plan_element is invalid. Received: ", tag));
                    }
                    case  81: {
                        if ("layout/item_vertical_plan_search_0".equals(tag)) {
                            return new ItemVerticalPlanSearchBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for item_vertical_plan_search is invalid. Received: ", tag));
                    }
                    case  82: {
                        if ("layout/layout_ctl_0".equals(tag)) {
                            return new LayoutCtlBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_ctl is invalid. Received: ", tag));
                    }
                    case  83: {
                        if ("layout/layout_date_picker_item_0".equals(tag)) {
                            return new LayoutDatePickerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_date_picker_item is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131559291 maps to index 84, giving block (84 - 1) / 50 =
                    // 1, so the drawer binding is built inline here rather than in a helper.
                    case  84: {
                        if ("layout/layout_drawer_0".equals(tag)) {
                            return new LayoutDrawerBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_drawer is invalid. Received: ", tag));
                    }
                    case  85: {
                        if ("layout/layout_drawer_footer_0".equals(tag)) {
                            return new LayoutDrawerFooterBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_drawer_footer is invalid. Received: ", tag));
                    }
                    case  86: {
                        if ("layout/layout_drawer_header_0".equals(tag)) {
                            return new LayoutDrawerHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_drawer_header is invalid. Received: ", tag));
                    }
                    case  87: {
                        if ("layout/layout_dummy_0".equals(tag)) {
                            return new LayoutDummyBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_dummy is invalid. Received: ", tag));
                    }
                    case  88: {
                        if ("layout/layout_editorial_review_header_0".equals(tag)) {
                            return new LayoutEditorialReviewHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_editorial_review_header is invalid. Received: ", tag));
                    }
                    case  89: {
                        if ("layout/layout_event_snippet_0".equals(tag)) {
                            return new LayoutEventSnippetBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_event_snippet is invalid. Received: ", tag));
                    }
                    case  90: {
                        if ("layout/layout_event_timing_0".equals(tag)) {
                            return new LayoutEventTimingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_event_timing is invalid. Received: ", tag));
                    }
                    case  91: {
                        if ("layout/layout_feed_blog_0".equals(tag)) {
                            return new LayoutFeedBlogBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_blog is invalid. Received: ", tag));
                    }
                    case  92: {
                        if ("layout/layout_feed_photo_0".equals(tag)) {
                            return new LayoutFeedPhotoBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_photo is invalid. Received: ", tag));
                    }
                    case  93: {
                        if ("layout/layout_feed_rating_0".equals(tag)) {
                            return new LayoutFeedRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_rating is invalid. Received: ", tag));
                    }
                    // Trace: layout id 2131559315 maps to index 94, giving block (94 - 1) / 50 =
                    // 1; a view with that id but a different tag ends in the throw below.
                    case  94: {
                        if ("layout/layout_feed_review_0".equals(tag)) {
                            return new LayoutFeedReviewBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_review is invalid. Received: ", tag));
                    }
                    case  95: {
                        if ("layout/layout_feed_social_snippet_0".equals(tag)) {
                            return new LayoutFeedSocialSnippetBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_social_snippet is invalid. Received: ", tag));
                    }
                    case  96: {
                        if ("layout/layout_feed_subzone_expert_0".equals(tag)) {
                            return new LayoutFeedSubzoneExpertBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_feed_subzone_expert is invalid. Received: ", tag));
                    }
                    case  97: {
                        if ("layout/layout_flexbox_tags_0".equals(tag)) {
                            return new LayoutFlexboxTagsBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_flexbox_tags is invalid. Received: ", tag));
                    }
                    case  98: {
                        if ("layout/layout_generic_event_0".equals(tag)) {
                            return new LayoutGenericEventBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_generic_event is invalid. Received: ", tag));
                    }
                    case  99: {
                        if ("layout/layout_gold_activated_0".equals(tag)) {
                            return new LayoutGoldActivatedBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_activated is invalid. Received: ", tag));
                    }
                    // Case 100 closes block 1; from index 101 onward the helper methods below are
                    // used instead of inline cases.
                    case  100: {
                        if ("layout/layout_gold_card_0".equals(tag)) {
                            return new LayoutGoldCardBinding(component, view);
                        }
                        throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_card is invalid. Received: ", tag));
                    }
                }
                return null;
            }
            // Indices 101 to 150 are handed to getDataBinderFrom101 together with the tag already
            // fetched and checked for null above.
            if (block == 2) {
                return getDataBinderFrom101(component, view, localizedLayoutId, tag);
            }
            // Indices 151 to 162 are handed to getDataBinderFrom151, again with the checked tag.
            if (block == 3) {
                return getDataBinderFrom151(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the layout id has no entry in viewIdIndex (index 0), or when the block is 4
        // or more. Null signals that this mapper has no binding for the id, unlike the exceptions,
        // which flag a known id with a bad tag.
        return null;
    }

    /**
     * Resolves a layout whose binding is built from several root views. Only index 136 has a case
     * here. Any other id in the table still has its first view's tag checked for null, and then
     * returns null. An unknown id returns null without any tag being read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which guarantees that views[0]
        // below exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same viewIdIndex lookup as the single-view overload; 0 again means the id is not
        // handled here.
        int localizedLayoutId = viewIdIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on the other views in the array are never
            // looked at.
            final Object tag = views[0].getTag();
            // As in the single-view overload, a known layout whose first view has no tag throws
            // here. This happens even when its index is not 136 and the method would otherwise
            // return null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Index 136 is the only one listed, so every other known index falls out of the switch
            // to the final return null.
            switch(localizedLayoutId) {
                case  136: {
                    if ("layout/rating_scale_item_view_0".equals(tag)) {
                        // The whole array is passed on, so the binding receives every root view,
                        // not just the one whose tag was checked.
                        return new RatingScaleItemViewBinding(component, views);
                    }
                    // The message pairs the layout name with the tag read from the first view, the
                    // only tag compared.
                    throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for rating_scale_item_view is invalid. Received: ", tag));
                }
            }
        }
        // Reached for ids not in viewIdIndex and for known ids other than index 136 whose first
        // view has a tag.
        return null;
    }

    /**
     * Maps a layout tag string to its layout id through LayoutTagLookup. For example,
     * layout/user_review_snippet_0 gives 2131560161, which viewIdIndex in turn maps to index 162.
     * Returns 0 for a null tag or for a tag that was never stored.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning 0 for null keeps the rule that 0 means no layout, the same value viewIdIndex
        // gives for a miss.
        if (tag == null) {
            return 0;
        }
        // This is the first use of LayoutTagLookup, and a static nested class runs its static
        // block only on first use, so the map is built lazily on the first call with a non-null
        // tag, not when DataBinderMapperImpl is loaded.
        Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
        // The null check must come before unboxing: a missing key yields a null Integer, and
        // unboxing it directly would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds the binding for indices 101 to 150. It expects a tag that getDataBinder has already
     * read and checked for null. Called directly with a null tag, it would not raise the
     * missing-tag error but would fall into the invalid-tag exception of the index's case. Any
     * index outside 101 to 150 returns null through the default branch.
     */
    public final ViewDataBinding getDataBinderFrom101(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Called with index 136, for example, it takes the case below that wraps the single view
        // into an array.
        switch(localizedLayoutId) {
            case  101: {
                // Index 101 is the first of this block; its tag must match exactly, just as in the
                // inline switches.
                if ("layout/layout_gold_disclaimer_0".equals(tag)) {
                    return new LayoutGoldDisclaimerBinding(component, view);
                }
                // Inside the helpers the tag is the one passed in, so the message shows the root
                // view's tag exactly as getDataBinder read it.
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_disclaimer is invalid. Received: ", tag));
            }
            case  102: {
                if ("layout/layout_gold_image_0".equals(tag)) {
                    return new LayoutGoldImageBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_image is invalid. Received: ", tag));
            }
            case  103: {
                if ("layout/layout_gold_plan_res_0".equals(tag)) {
                    return new LayoutGoldPlanResBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_plan_res is invalid. Received: ", tag));
            }
            case  104: {
                if ("layout/layout_gold_renewal_0".equals(tag)) {
                    return new LayoutGoldRenewalBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_renewal is invalid. Received: ", tag));
            }
            // Trace: layout id 2131559356 maps to index 105, and (105 - 1) / 50 = 2 sends it here
            // through getDataBinderFrom101.
            case  105: {
                if ("layout/layout_gold_text_view_0".equals(tag)) {
                    return new LayoutGoldTextViewBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_text_view is invalid. Received: ", tag));
            }
            case  106: {
                if ("layout/layout_gold_user_profile_0".equals(tag)) {
                    return new LayoutGoldUserProfileBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_gold_user_profile is invalid. Received: ", tag));
            }
            case  107: {
                if ("layout/layout_icon_button_0".equals(tag)) {
                    return new LayoutIconButtonBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_icon_button is invalid. Received: ", tag));
            }
            case  108: {
                if ("layout/layout_image_selection_0".equals(tag)) {
                    return new LayoutImageSelectionBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_image_selection is invalid. Received: ", tag));
            }
            case  109: {
                if ("layout/layout_magic_cell_0".equals(tag)) {
                    return new LayoutMagicCellBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_magic_cell is invalid. Received: ", tag));
            }
            case  110: {
                if ("layout/layout_merchant_post_bookmark_0".equals(tag)) {
                    return new LayoutMerchantPostBookmarkBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_merchant_post_bookmark is invalid. Received: ", tag));
            }
            case  111: {
                if ("layout/layout_phone_verification_0".equals(tag)) {
                    return new LayoutPhoneVerificationBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_phone_verification is invalid. Received: ", tag));
            }
            case  112: {
                if ("layout/layout_photo_row_0".equals(tag)) {
                    return new LayoutPhotoRowBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_photo_row is invalid. Received: ", tag));
            }
            case  113: {
                if ("layout/layout_rating_snippet_item_0".equals(tag)) {
                    return new LayoutRatingSnippetItemBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_rating_snippet_item is invalid. Received: ", tag));
            }
            case  114: {
                if ("layout/layout_res_been_here_0".equals(tag)) {
                    return new LayoutResBeenHereBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_res_been_here is invalid. Received: ", tag));
            }
            case  115: {
                if ("layout/layout_review_draft_item_0".equals(tag)) {
                    return new LayoutReviewDraftItemBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_review_draft_item is invalid. Received: ", tag));
            }
            case  116: {
                if ("layout/layout_rounded_image_0".equals(tag)) {
                    return new LayoutRoundedImageBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_rounded_image is invalid. Received: ", tag));
            }
            case  117: {
                if ("layout/layout_section_header_centre_aligned_0".equals(tag)) {
                    return new LayoutSectionHeaderCentreAlignedBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_section_header_centre_aligned is invalid. Received: ", tag));
            }
            case  118: {
                if ("layout/layout_section_header_with_image_0".equals(tag)) {
                    return new LayoutSectionHeaderWithImageBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_section_header_with_image is invalid. Received: ", tag));
            }
            case  119: {
                if ("layout/layout_small_restaurant_snippet_0".equals(tag)) {
                    return new LayoutSmallRestaurantSnippetBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_small_restaurant_snippet is invalid. Received: ", tag));
            }
            // Trace: layout id 2131559587 maps to index 120, giving block (120 - 1) / 50 = 2, so
            // this case in the helper builds a LayoutTagBinding.
            case  120: {
                if ("layout/layout_tag_0".equals(tag)) {
                    return new LayoutTagBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_tag is invalid. Received: ", tag));
            }
            case  121: {
                if ("layout/layout_tag_event_listing_0".equals(tag)) {
                    return new LayoutTagEventListingBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_tag_event_listing is invalid. Received: ", tag));
            }
            case  122: {
                if ("layout/layout_video_recycler_view_0".equals(tag)) {
                    return new LayoutVideoRecyclerViewBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_video_recycler_view is invalid. Received: ", tag));
            }
            case  123: {
                if ("layout/layout_video_snippet_0".equals(tag)) {
                    return new LayoutVideoSnippetBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for layout_video_snippet is invalid. Received: ", tag));
            }
            case  124: {
                if ("layout/list_item_gold_promo_section_0".equals(tag)) {
                    return new ListItemGoldPromoSectionBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for list_item_gold_promo_section is invalid. Received: ", tag));
            }
            case  125: {
                if ("layout/list_item_gold_vat_number_0".equals(tag)) {
                    return new ListItemGoldVatNumberBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for list_item_gold_vat_number is invalid. Received: ", tag));
            }
            case  126: {
                if ("layout/list_item_infinity_gold_banner_0".equals(tag)) {
                    return new ListItemInfinityGoldBannerBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for list_item_infinity_gold_banner is invalid. Received: ", tag));
            }
            case  127: {
                if ("layout/list_item_key_value_0".equals(tag)) {
                    return new ListItemKeyValueBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for list_item_key_value is invalid. Received: ", tag));
            }
            case  128: {
                if ("layout/list_item_space_0".equals(tag)) {
                    return new ListItemSpaceBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for list_item_space is invalid. Received: ", tag));
            }
            case  129: {
                if ("layout/membership_header_0".equals(tag)) {
                    return new MembershipHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for membership_header is invalid. Received: ", tag));
            }
            case  130: {
                if ("layout/nitro_select_city_msg_item_0".equals(tag)) {
                    return new NitroSelectCityMsgItemBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for nitro_select_city_msg_item is invalid. Received: ", tag));
            }
            // Trace: layout id 2131559843 maps to index 131, giving block (131 - 1) / 50 = 2; the
            // view must carry layout/nps_review_page_items_fragment_0.
            case  131: {
                if ("layout/nps_review_page_items_fragment_0".equals(tag)) {
                    return new NpsReviewPageItemsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for nps_review_page_items_fragment is invalid. Received: ", tag));
            }
            case  132: {
                if ("layout/otp_verification_fragment_0".equals(tag)) {
                    return new OtpVerificationFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for otp_verification_fragment is invalid. Received: ", tag));
            }
            case  133: {
                if ("layout/paragraph_item_layout_0".equals(tag)) {
                    return new ParagraphItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for paragraph_item_layout is invalid. Received: ", tag));
            }
            case  134: {
                if ("layout/profile_fragment_0".equals(tag)) {
                    return new ProfileFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for profile_fragment is invalid. Received: ", tag));
            }
            case  135: {
                if ("layout/rating_button_item_0".equals(tag)) {
                    return new RatingButtonItemBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for rating_button_item is invalid. Received: ", tag));
            }
            case  136: {
                if ("layout/rating_scale_item_view_0".equals(tag)) {
                    // RatingScaleItemViewBinding takes an array of views, so the single view is
                    // wrapped in a new one-element array. The multi-view overload builds the same
                    // class directly from its own array.
                    return new RatingScaleItemViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for rating_scale_item_view is invalid. Received: ", tag));
            }
            case  137: {
                if ("layout/recyclerview_overlay_container_0".equals(tag)) {
                    return new RecyclerviewOverlayContainerBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for recyclerview_overlay_container is invalid. Received: ", tag));
            }
            case  138: {
                if ("layout/red_unlock_bottom_sheet_0".equals(tag)) {
                    return new RedUnlockBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for red_unlock_bottom_sheet is invalid. Received: ", tag));
            }
            case  139: {
                if ("layout/res_info_bar_button_layout_0".equals(tag)) {
                    // Views tagged layout/res_info_bar_button_layout_0 get a UserActionBarBinding,
                    // whose name differs from the tag.
                    return new UserActionBarBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for res_info_bar_button_layout is invalid. Received: ", tag));
            }
            case  140: {
                if ("layout/res_obp_base_fragment_0".equals(tag)) {
                    return new ResObpBaseFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for res_obp_base_fragment is invalid. Received: ", tag));
            }
            case  141: {
                if ("layout/restaurant_item_0".equals(tag)) {
                    // Views tagged layout/restaurant_item_0 get a RestaurantItemBinding2; only the
                    // tag is compared, never the class name.
                    return new RestaurantItemBinding2(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for restaurant_item is invalid. Received: ", tag));
            }
            case  142: {
                if ("layout/review_display_fragment_0".equals(tag)) {
                    return new ReviewDisplayFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for review_display_fragment is invalid. Received: ", tag));
            }
            case  143: {
                if ("layout/review_search_fragment_0".equals(tag)) {
                    return new ReviewSearchFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for review_search_fragment is invalid. Received: ", tag));
            }
            case  144: {
                if ("layout/review_social_action_snippet_0".equals(tag)) {
                    return new ReviewSocialActionSnippetBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for review_social_action_snippet is invalid. Received: ", tag));
            }
            case  145: {
                if ("layout/review_tag_search_layout_0".equals(tag)) {
                    return new ReviewTagSearchLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for review_tag_search_layout is invalid. Received: ", tag));
            }
            case  146: {
                if ("layout/review_text_snippet_layout_0".equals(tag)) {
                    return new ReviewTextSnippetLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for review_text_snippet_layout is invalid. Received: ", tag));
            }
            // Trace: layout id 2131560035 maps to index 147, giving block (147 - 1) / 50 = 2, and
            // the view becomes a SearchPageLayoutBinding if its tag matches.
            case  147: {
                if ("layout/search_page_layout_0".equals(tag)) {
                    return new SearchPageLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for search_page_layout is invalid. Received: ", tag));
            }
            case  148: {
                if ("layout/search_page_review_tag_0".equals(tag)) {
                    return new SearchPageReviewTagBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for search_page_review_tag is invalid. Received: ", tag));
            }
            case  149: {
                if ("layout/shimmer_orp_0".equals(tag)) {
                    return new ShimmerOrpBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_orp is invalid. Received: ", tag));
            }
            // Case 150 is the last in this helper, since (150 - 1) / 50 = 2 while 151 belongs to
            // block 3.
            case  150: {
                if ("layout/shimmer_orp_grocery_0".equals(tag)) {
                    return new ShimmerOrpGroceryBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_orp_grocery is invalid. Received: ", tag));
            }
            // Through getDataBinder only indices 101 to 150 arrive here, and each has its own
            // case, so this branch is met only by direct calls with other indices.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for indices 151 to 162, the last and smallest block, with 12 cases rather
     * than 50. Like getDataBinderFrom101, it relies on the caller's null check of the tag and
     * returns null for any index without a case.
     */
    public final ViewDataBinding getDataBinderFrom151(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  151: {
                if ("layout/shimmer_restaurant_footer_0".equals(tag)) {
                    return new ShimmerRestaurantFooterBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_restaurant_footer is invalid. Received: ", tag));
            }
            case  152: {
                if ("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
                    // The tag names shimmer_restaurant_footer_new while the class built is
                    // ShimmerLayoutBinding; case 151 just above handles the plain footer tag with
                    // its own class.
                    return new ShimmerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_restaurant_footer_new is invalid. Received: ", tag));
            }
            case  153: {
                if ("layout/shimmer_restaurant_header_0".equals(tag)) {
                    return new ShimmerRestaurantHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_restaurant_header is invalid. Received: ", tag));
            }
            case  154: {
                if ("layout/shimmer_restaurant_photos_tab_0".equals(tag)) {
                    return new ShimmerRestaurantPhotosTabBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_restaurant_photos_tab is invalid. Received: ", tag));
            }
            case  155: {
                if ("layout/shimmer_restaurant_reviews_tab_0".equals(tag)) {
                    return new ShimmerRestaurantReviewsTabBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for shimmer_restaurant_reviews_tab is invalid. Received: ", tag));
            }
            // Trace: layout id 2131560100 maps to index 156, and (156 - 1) / 50 = 3 routes it
            // through getDataBinderFrom151 to this case.
            case  156: {
                if ("layout/sneakpeek_header_0".equals(tag)) {
                    return new SneakpeekHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for sneakpeek_header is invalid. Received: ", tag));
            }
            case  157: {
                if ("layout/tile_profile_header_businessaction_0".equals(tag)) {
                    return new TileProfileHeaderBusinessactionBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for tile_profile_header_businessaction is invalid. Received: ", tag));
            }
            case  158: {
                if ("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
                    return new TileProfileHeaderExpertisePillBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for tile_profile_header_expertise_pill is invalid. Received: ", tag));
            }
            case  159: {
                if ("layout/user_been_here_item_0".equals(tag)) {
                    return new UserBeenHereItemBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for user_been_here_item is invalid. Received: ", tag));
            }
            // Trace: layout id 2131560156 maps to index 160, giving block (160 - 1) / 50 = 3; with
            // a matching tag the view becomes a UserCollectionDetailEmptyLayoutBinding.
            case  160: {
                if ("layout/user_collection_detail_empty_layout_0".equals(tag)) {
                    return new UserCollectionDetailEmptyLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for user_collection_detail_empty_layout is invalid. Received: ", tag));
            }
            case  161: {
                if ("layout/user_profile_header_0".equals(tag)) {
                    return new UserProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for user_profile_header is invalid. Received: ", tag));
            }
            // Index 162 is the highest index put into viewIdIndex, so this case closes the table.
            // Its tag is stored in LayoutTagLookup by the last direct put.
            case  162: {
                if ("layout/user_review_snippet_0".equals(tag)) {
                    return new UserReviewSnippetBinding(component, view);
                }
                throw new IllegalArgumentException(AppUiHelpers.concatObject("The tag for user_review_snippet is invalid. Received: ", tag));
            }
            // Indices 163 and up have no case here. Through getDataBinder none arrive, since the
            // largest index stored is 162.
            default:
                return null;
        }
    }

    /**
     * Holds the tag-to-id map read by getLayoutId. It lives in its own nested class, so the map is
     * built only when first needed rather than together with the outer class.
     */
    public static class LayoutTagLookup {
        /**
         * An initial capacity of 162 covers the 162 tags with room to spare. HashMap rounds 162 up
         * to a table of 256 with a resize threshold of 192 at the default load factor of 0.75, so
         * filling it causes no rehash.
         */
        public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(162);

        static {
            // Each call hands over the map together with four layout ids and their tags. Each id
            // is followed by its own tag, except that the map is slotted in after the first id.
            // This call carries the tags for indices 1 to 4, in the same order as viewIdIndex.
            AppUiHelpers.putFourIntEntries(2131558431,layoutTagIds,"layout/activity_about_us_0",2131558445,"layout/activity_choose_restaurant_0",2131558453,"layout/activity_daily_n_text_menu_0",2131558461,"layout/activity_edit_profile_0");
            AppUiHelpers.putFourIntEntries(2131558474,layoutTagIds,"layout/activity_editorial_review_0",2131558492,"layout/activity_gold_rating_0",2131558493,"layout/activity_gold_unlock_0",2131558494,"layout/activity_home_0");
            AppUiHelpers.putFourIntEntries(2131558512,layoutTagIds,"layout/activity_nitro_bookmarks_0",2131558515,"layout/activity_nps_review_0",2131558531,"layout/activity_res_menu_cart_0",2131558532,"layout/activity_review_display_0");
            AppUiHelpers.putFourIntEntries(2131558544,layoutTagIds,"layout/activity_tabbed_restaurant_0",2131558548,"layout/activity_user_follow_0",2131558550,"layout/activity_user_profile_0",2131558611,"layout/buffet_details_layout_0");
            AppUiHelpers.putFourIntEntries(2131558654,layoutTagIds,"layout/chef_detail_item_0",2131558656,"layout/collection_header_title_subtitle_0",2131558724,"layout/editorial_button_0",2131558725,"layout/editorial_photos_view_pager_0");
            AppUiHelpers.putFourIntEntries(2131558742,layoutTagIds,"layout/faq_section_item_0",2131558763,"layout/fragment_2fa_otp_0",2131558764,"layout/fragment_2fa_update_contact_0",2131558785,"layout/fragment_cover_photo_0");
            AppUiHelpers.putFourIntEntries(2131558792,layoutTagIds,"layout/fragment_daily_n_text_menu_0",2131558822,"layout/fragment_event_list_0",2131558825,"layout/fragment_feed_list_0",2131558834,"layout/fragment_gold_cart_0");
            AppUiHelpers.putFourIntEntries(2131558872,layoutTagIds,"layout/fragment_restaurant_0",2131558873,"layout/fragment_restaurant_know_more_0",2131558889,"layout/fragment_video_recycler_view_0",2131558895,"layout/fragment_zomato_pay_v3_cart_0");
            AppUiHelpers.putFourIntEntries(2131558916,layoutTagIds,"layout/gold_plan_fragment_0",2131558918,"layout/gold_profile_header_0",2131558930,"layout/home_user_fragment_0",2131558931,"layout/horizontal_deeplink_button_layout_0");
            AppUiHelpers.putFourIntEntries(2131558932,layoutTagIds,"layout/horizontal_deeplink_button_list_layout_0",2131558971,"layout/item_accordion_type_2_0",2131558981,"layout/item_bullet_tv_0",2131558992,"layout/item_choose_restaurant_0");
            AppUiHelpers.putFourIntEntries(2131559011,layoutTagIds,"layout/item_enter_code_snippet_0",2131559024,"layout/item_footer_type_1_0",2131559025,"layout/item_gold_image_0",2131559029,"layout/item_home_small_card_0");
            AppUiHelpers.putFourIntEntries(2131559030,layoutTagIds,"layout/item_home_small_card_bottom_title_0",2131559035,"layout/item_horizontal_plan_0",2131559040,"layout/item_icon_label_0",2131559041,"layout/item_icon_label_child_layout_0");
            // The groups of four follow index order across block edges. This call spans indices 49
            // to 52, from the end of block 0 into the start of block 1.
            AppUiHelpers.putFourIntEntries(2131559085,layoutTagIds,"layout/item_plan_header_0",2131559086,"layout/item_plan_search_0",2131559087,"layout/item_plan_story_0",2131559088,"layout/item_plan_tutorial_0");
            AppUiHelpers.putFourIntEntries(2131559089,layoutTagIds,"layout/item_predicted_location_0",2131559105,"layout/item_res_detail_cost_0",2131559112,"layout/item_res_histogram_bar_0",2131559114,"layout/item_res_info_bar_0");
            AppUiHelpers.putFourIntEntries(2131559115,layoutTagIds,"layout/item_res_interstial_rating_block_0",2131559121,"layout/item_res_rating_0",2131559122,"layout/item_res_rating_histogram_0",2131559123,"layout/item_res_rating_streak_0");
            AppUiHelpers.putFourIntEntries(2131559124,layoutTagIds,"layout/item_res_recommended_by_card_0",2131559125,"layout/item_res_review_highlight_item_0",2131559126,"layout/item_res_review_highlights_0",2131559127,"layout/item_res_section_footer_0");
            AppUiHelpers.putFourIntEntries(2131559128,layoutTagIds,"layout/item_res_section_header_0",2131559130,"layout/item_res_similar_restaurants_0",2131559135,"layout/item_res_trustworthy_layout_0",2131559137,"layout/item_res_upcoming_booking_0");
            AppUiHelpers.putFourIntEntries(2131559138,layoutTagIds,"layout/item_res_update_banner_0",2131559139,"layout/item_res_video_0",2131559145,"layout/item_restaurant_review_tags_pills_0",2131559150,"layout/item_search_label_0");
            AppUiHelpers.putFourIntEntries(2131559158,layoutTagIds,"layout/item_seperator_0",2131559163,"layout/item_status_card_res_suggestion_0",2131559165,"layout/item_suspended_plan_section_0",2131559176,"layout/item_upcoming_table_booking_0");
            AppUiHelpers.putFourIntEntries(2131559177,layoutTagIds,"layout/item_user_recommendation_0",2131559179,"layout/item_v2_image_text_snippet_type_26_0",2131559180,"layout/item_vertical_plan_0",2131559181,"layout/item_vertical_plan_element_0");
            AppUiHelpers.putFourIntEntries(2131559182,layoutTagIds,"layout/item_vertical_plan_search_0",2131559262,"layout/layout_ctl_0",2131559267,"layout/layout_date_picker_item_0",2131559291,"layout/layout_drawer_0");
            AppUiHelpers.putFourIntEntries(2131559294,layoutTagIds,"layout/layout_drawer_footer_0",2131559295,"layout/layout_drawer_header_0",2131559297,"layout/layout_dummy_0",2131559298,"layout/layout_editorial_review_header_0");
            AppUiHelpers.putFourIntEntries(2131559302,layoutTagIds,"layout/layout_event_snippet_0",2131559303,"layout/layout_event_timing_0",2131559307,"layout/layout_feed_blog_0",2131559313,"layout/layout_feed_photo_0");
            AppUiHelpers.putFourIntEntries(2131559314,layoutTagIds,"layout/layout_feed_rating_0",2131559315,"layout/layout_feed_review_0",2131559316,"layout/layout_feed_social_snippet_0",2131559318,"layout/layout_feed_subzone_expert_0");
            // This call ends exactly at index 100, the last of block 1, so the next call starts
            // with tags resolved by getDataBinderFrom101.
            AppUiHelpers.putFourIntEntries(2131559324,layoutTagIds,"layout/layout_flexbox_tags_0",2131559336,"layout/layout_generic_event_0",2131559343,"layout/layout_gold_activated_0",2131559344,"layout/layout_gold_card_0");
            AppUiHelpers.putFourIntEntries(2131559348,layoutTagIds,"layout/layout_gold_disclaimer_0",2131559349,"layout/layout_gold_image_0",2131559354,"layout/layout_gold_plan_res_0",2131559355,"layout/layout_gold_renewal_0");
            AppUiHelpers.putFourIntEntries(2131559356,layoutTagIds,"layout/layout_gold_text_view_0",2131559362,"layout/layout_gold_user_profile_0",2131559367,"layout/layout_icon_button_0",2131559373,"layout/layout_image_selection_0");
            AppUiHelpers.putFourIntEntries(2131559447,layoutTagIds,"layout/layout_magic_cell_0",2131559475,"layout/layout_merchant_post_bookmark_0",2131559512,"layout/layout_phone_verification_0",2131559513,"layout/layout_photo_row_0");
            AppUiHelpers.putFourIntEntries(2131559544,layoutTagIds,"layout/layout_rating_snippet_item_0",2131559548,"layout/layout_res_been_here_0",2131559555,"layout/layout_review_draft_item_0",2131559559,"layout/layout_rounded_image_0");
            AppUiHelpers.putFourIntEntries(2131559569,layoutTagIds,"layout/layout_section_header_centre_aligned_0",2131559570,"layout/layout_section_header_with_image_0",2131559579,"layout/layout_small_restaurant_snippet_0",2131559587,"layout/layout_tag_0");
            AppUiHelpers.putFourIntEntries(2131559588,layoutTagIds,"layout/layout_tag_event_listing_0",2131559681,"layout/layout_video_recycler_view_0",2131559687,"layout/layout_video_snippet_0",2131559744,"layout/list_item_gold_promo_section_0");
            AppUiHelpers.putFourIntEntries(2131559745,layoutTagIds,"layout/list_item_gold_vat_number_0",2131559747,"layout/list_item_infinity_gold_banner_0",2131559748,"layout/list_item_key_value_0",2131559750,"layout/list_item_space_0");
            AppUiHelpers.putFourIntEntries(2131559774,layoutTagIds,"layout/membership_header_0",2131559818,"layout/nitro_select_city_msg_item_0",2131559843,"layout/nps_review_page_items_fragment_0",2131559871,"layout/otp_verification_fragment_0");
            // Includes layout/rating_scale_item_view_0, the one tag whose binding both
            // getDataBinder overloads can build.
            AppUiHelpers.putFourIntEntries(2131559876,layoutTagIds,"layout/paragraph_item_layout_0",2131559939,"layout/profile_fragment_0",2131559949,"layout/rating_button_item_0",2131559952,"layout/rating_scale_item_view_0");
            AppUiHelpers.putFourIntEntries(2131559961,layoutTagIds,"layout/recyclerview_overlay_container_0",2131559963,"layout/red_unlock_bottom_sheet_0",2131560003,"layout/res_info_bar_button_layout_0",2131560006,"layout/res_obp_base_fragment_0");
            AppUiHelpers.putFourIntEntries(2131560013,layoutTagIds,"layout/restaurant_item_0",2131560017,"layout/review_display_fragment_0",2131560020,"layout/review_search_fragment_0",2131560021,"layout/review_social_action_snippet_0");
            AppUiHelpers.putFourIntEntries(2131560023,layoutTagIds,"layout/review_tag_search_layout_0",2131560025,"layout/review_text_snippet_layout_0",2131560035,"layout/search_page_layout_0",2131560036,"layout/search_page_review_tag_0");
            // This call spans indices 149 to 152, across the edge between getDataBinderFrom101 and
            // getDataBinderFrom151.
            AppUiHelpers.putFourIntEntries(2131560086,layoutTagIds,"layout/shimmer_orp_0",2131560087,"layout/shimmer_orp_grocery_0",2131560089,"layout/shimmer_restaurant_footer_0",2131560090,"layout/shimmer_restaurant_footer_new_0");
            AppUiHelpers.putFourIntEntries(2131560091,layoutTagIds,"layout/shimmer_restaurant_header_0",2131560092,"layout/shimmer_restaurant_photos_tab_0",2131560093,"layout/shimmer_restaurant_reviews_tab_0",2131560100,"layout/sneakpeek_header_0");
            // This is the fortieth and last call of four, covering indices 157 to 160. Forty calls
            // of four tags give 160 pairs, and the two direct puts below bring the total to 162.
            AppUiHelpers.putFourIntEntries(2131560142,layoutTagIds,"layout/tile_profile_header_businessaction_0",2131560143,"layout/tile_profile_header_expertise_pill_0",2131560155,"layout/user_been_here_item_0",2131560156,"layout/user_collection_detail_empty_layout_0");
            // The last two tags do not fill a group of four, so they are put into the map
            // directly. Their ids match the keys for indices 161 and 162 in viewIdIndex.
            layoutTagIds.put("layout/user_profile_header_0", 2131560160);
            // This id is the same key that viewIdIndex maps to 162, so getLayoutId followed by
            // getDataBinder reaches the case for layout/user_review_snippet_0.
            layoutTagIds.put("layout/user_review_snippet_0", 2131560161);
        }
    }
}
