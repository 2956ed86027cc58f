/*
 * Applies each emitted HeaderData to the header views of a CrystalFragmentV2, acting as an
 * androidx lifecycle Observer whose observerType picks one of two bindings. Type 0 wires the
 * header click listeners, reports the data to tracking, sets the title and subtitle texts, fades
 * in subtitles whose text changed, builds or refreshes an optional pill row, and colours the
 * status bar and toolbar. Type 1 fills the order switcher title and the orders adapter, and turns
 * clickability of the header views on or off to match. Both bindings work directly on fragment
 * state (cached views, ordersAdapter, sourceTag, isFirstLoad, mainHandler), and both ignore a null
 * emission.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder;
import com.library.zomato.ordering.crystalrevolution.data.HeaderData;
import com.library.zomato.ordering.crystalrevolution.data.HeaderPillData;
import com.library.zomato.ordering.crystalrevolution.data.SwitchOrderData;
import com.library.zomato.ordering.crystalrevolutionNew.data.PillData;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.image.ZImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZColorData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.utils.CurrentStatusBar;

import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.bridge.AppBridge;
import app.base.core.ui.adapter.universal.recycler.UniversalAdapter2;
import app.bridge.TrackingHandler;
import app.core.ui.atoms.tracking.TrackingProvider;
import app.auth.social.ListUtils;
import app.crystal.ui.ActivityCheckRunnable;
import app.ordering.library.main.crystal.view.OrderSwitcherClickListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Registered through the raw Observer interface, so onChanged receives an untyped value and casts
 * it to HeaderData itself; one instance serves the single binding chosen at construction.
 */
public final class CrystalHeaderBinder<T> implements Observer {
    // 0 binds the header itself, 1 binds the order switcher
    public final int observerType;
    /**
     * The fragment whose views are updated; both bindings cast it to CrystalFragmentV2 before
     * checking the emitted data, so any other object fails with ClassCastException on the first
     * emission, even a null one.
     */
    public final Object target;

    /**
     * Stores the selector and target without validation, so a wrong target type only shows up when
     * onChanged first runs.
     */
    public CrystalHeaderBinder(int r1, Object r2) {
        this.observerType = r1;
        this.target = r2;
    }

    @Override
    public final void onChanged(Object obj) {
        // unit doubles as a found-or-missing flag: it starts as Unit.INSTANCE and is set to null
        // when an optional piece of data is absent, so a later null check picks the fallback
        // layout.
        Unit unit = Unit.INSTANCE;
        switch (this.observerType) {
            case 1:
                // Order switcher binding: a null header or null switch-order data returns without
                // touching any view, so the previous switcher state stays on screen.
                HeaderData headerData = (HeaderData) obj;
                CrystalFragmentV2 crystalFragmentV2 = (CrystalFragmentV2) this.target;
                if (headerData != null) {
                    SwitchOrderData switchOrderData = headerData.getSwitchOrderData();
                    if (switchOrderData != null) {
                        int i = R.id.order_switcher_view_title;
                        // Wraps the switch title in text data coloured grey 600 for the switcher
                        // title view, which also gets the click listener that receives the whole
                        // header data.
                        ZTextData titleTextData = ZTextData.Companion.create$default(ZTextData.Companion, 25, switchOrderData.getTitle(), null, null, null, null, null, 0, R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044);
                        ZTextView zTextView = (ZTextView) crystalFragmentV2._$_findCachedViewById(i);
                        ViewUtilsKt.setMarkdownOrTextData$default(zTextView, titleTextData, 0, false, null, null, 30);
                        ((ZTextView) crystalFragmentV2._$_findCachedViewById(i)).setOnClickListener(new OrderSwitcherClickListener(crystalFragmentV2, headerData));
                        ZTextView zTextView2 = (ZTextView) crystalFragmentV2._$_findCachedViewById(i);
                        // The gap between the title text and any compound drawable comes from the
                        // nano spacing dimension.
                        zTextView2.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                        ArrayList<ActiveOrder> activeOrders = switchOrderData.getActiveOrders();
                        // An empty list is folded into null so one check covers both cases; an
                        // empty ArrayList therefore takes the same path as a missing one and hides
                        // the switcher icon.
                        if (activeOrders == null || activeOrders.isEmpty()) {
                            activeOrders = null;
                        }
                        // With orders present, the header icon is shown (0 is View.VISIBLE),
                        // title, subtitle and icon become clickable, and the adapter receives the
                        // list.
                        if (activeOrders != null) {
                            int i2 = R.id.header_icon;
                            ZIconFontTextView zIconFontTextView = (ZIconFontTextView) crystalFragmentV2._$_findCachedViewById(i2);
                            zIconFontTextView.setVisibility(0);
                            ZTextView zTextView3 = (ZTextView) crystalFragmentV2._$_findCachedViewById(R.id.header_subtitle);
                            zTextView3.setClickable(true);
                            ZTextView zTextView4 = (ZTextView) crystalFragmentV2._$_findCachedViewById(R.id.header_title);
                            zTextView4.setClickable(true);
                            ZIconFontTextView zIconFontTextView2 = (ZIconFontTextView) crystalFragmentV2._$_findCachedViewById(i2);
                            zIconFontTextView2.setClickable(true);
                            // If ordersAdapter has not been created yet, unit becomes null and
                            // control falls through to the no-orders steps, which hide the icon
                            // again and clear clickability even though orders exist.
                            UniversalAdapter2 universalAdapter2 = crystalFragmentV2.ordersAdapter;
                            if (universalAdapter2 != null) {
                                universalAdapter2.setItems(activeOrders);
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            if (unit != null) {
                                return;
                            }
                        }
                        // No-orders path: hides the icon (8 is View.GONE), hands the adapter an
                        // empty list so earlier orders disappear, and makes title, subtitle and
                        // icon non-clickable.
                        int i3 = R.id.header_icon;
                        ZIconFontTextView zIconFontTextView3 = (ZIconFontTextView) crystalFragmentV2._$_findCachedViewById(i3);
                        zIconFontTextView3.setVisibility(8);
                        UniversalAdapter2 universalAdapter22 = crystalFragmentV2.ordersAdapter;
                        if (universalAdapter22 != null) {
                            universalAdapter22.setItems(EmptyList.INSTANCE);
                        }
                        ZTextView zTextView5 = (ZTextView) crystalFragmentV2._$_findCachedViewById(R.id.header_subtitle);
                        zTextView5.setClickable(false);
                        ZTextView zTextView6 = (ZTextView) crystalFragmentV2._$_findCachedViewById(R.id.header_title);
                        zTextView6.setClickable(false);
                        ZIconFontTextView zIconFontTextView4 = (ZIconFontTextView) crystalFragmentV2._$_findCachedViewById(i3);
                        zIconFontTextView4.setClickable(false);
                        return;
                    }
                    return;
                }
                return;
            case 0:
                // Header binding: a null emission is ignored; otherwise every step below runs
                // again on each emission, including re-creating the three listeners and reporting
                // to tracking.
                HeaderData headerData2 = (HeaderData) obj;
                CrystalFragmentV2 crystalFragmentV22 = (CrystalFragmentV2) this.target;
                if (headerData2 != null) {
                    ((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle)).setOnClickListener(new HeaderClickListener(0, crystalFragmentV22, headerData2));
                    ((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_title)).setOnClickListener(new HeaderClickListener(1, crystalFragmentV22, headerData2));
                    ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_icon)).setOnClickListener(new HeaderClickListener(2, crystalFragmentV22, headerData2));
                    // Tracking goes through the static AppBridge provider; the provider or its
                    // handler may be null, and then the header is still bound, just without
                    // tracking.
                    TrackingProvider trackingProvider = AppBridge.trackingProvider;
                    if (trackingProvider != null) {
                        TrackingHandler tracker = trackingProvider.getTrackingHandler();
                        if (tracker != null) {
                            ListUtils.track$default(tracker, headerData2, null, null, null, 14, null);
                        }
                    }
                    ZTextView zTextView7 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_title);
                    // Title (grey 400) and subtitle (black) are re-set each time; the sizes that
                    // follow use unit 1, TypedValue.COMPLEX_UNIT_DIP, so spacingSmall,
                    // spacingMedium and spacingLarge are read as dp for title, subtitle and icon.
                    ViewUtilsKt.setTextData$default(zTextView7, ZTextData.Companion.create$default(ZTextData.Companion, 21, headerData2.getTitle(), null, null, null, null, null, 0, R.color.sushi_grey_400, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044), 0, 2);
                    ViewUtilsKt.setTextData$default((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle), ZTextData.Companion.create$default(ZTextData.Companion, 24, headerData2.getSubtitle(), null, null, null, null, null, 0, R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044), 0, 2);
                    ((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_title)).setTextSize(1, crystalFragmentV22.spacingSmall);
                    ((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle)).setTextSize(1, crystalFragmentV22.spacingMedium);
                    ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_icon)).setTextSize(1, crystalFragmentV22.spacingLarge);
                    // Only subtitles whose trimmed text changed get faded in
                    ZTextView zTextView8 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_2);
                    // The current text must be read before subtitle 2 is overwritten further down,
                    // or the comparison would always see the new text. A missing subtitle2 or text
                    // gives null, which never equals the view's text, so it counts as changed.
                    CharSequence currentSubtitle2 = StringsKt.trim(zTextView8.getText());
                    TextData subtitle2 = headerData2.getSubtitle2();
                    String subtitle2Text;
                    String newSubtitle2;
                    if (subtitle2 != null && (subtitle2Text = subtitle2.getText()) != null) {
                        newSubtitle2 = StringsKt.trim(subtitle2Text).toString();
                    } else {
                        newSubtitle2 = null;
                    }
                    boolean subtitle2Changed = !Intrinsics.areEqual(currentSubtitle2, newSubtitle2);
                    ZTextView zTextView9 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3);
                    // Subtitle 3 can only count as changed while it is visible; when it is hidden,
                    // for example because the pill row replaced it, no fade is queued for it.
                    boolean subtitle3Changed = zTextView9.getVisibility() == 0;
                    if (subtitle3Changed) {
                        ZTextView zTextView10 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3);
                        CharSequence text = zTextView10.getText();
                        CharSequence currentSubtitle3 = null;
                        if (text != null) {
                            currentSubtitle3 = StringsKt.trim(text);
                        }
                        TextData subtitle3 = headerData2.getSubtitle3();
                        String subtitle3Text;
                        String newSubtitle3;
                        // Same trimmed comparison as for subtitle 2, taken before subtitle 3's
                        // text is replaced in the fallback step near the end.
                        if (subtitle3 != null && (subtitle3Text = subtitle3.getText()) != null) {
                            newSubtitle3 = StringsKt.trim(subtitle3Text).toString();
                        } else {
                            newSubtitle3 = null;
                        }
                        if (!Intrinsics.areEqual(currentSubtitle3, newSubtitle3)) {
                            subtitle3Changed = true;
                        } else {
                            subtitle3Changed = false;
                        }
                    }
                    // Both fades are created every time, passed 0 to 1 over 500 ms with an
                    // accelerating curve, but only those of changed subtitles are added; with
                    // neither changed the set starts with no children and nothing fades.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ZTextView zTextView11 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_2);
                    ObjectAnimator subtitle2Animator = crystalFragmentV22.createAlphaAnimator(zTextView11, 0.0f, 1.0f, 500L, new AccelerateInterpolator());
                    ZTextView zTextView12 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3);
                    ObjectAnimator subtitle3Animator = crystalFragmentV22.createAlphaAnimator(zTextView12, 0.0f, 1.0f, 500L, new AccelerateInterpolator());
                    ArrayList<Animator> arrayList = new ArrayList<>();
                    if (subtitle2Changed) {
                        arrayList.add(subtitle2Animator);
                    }
                    if (subtitle3Changed) {
                        arrayList.add(subtitle3Animator);
                    }
                    animatorSet.playTogether(arrayList);
                    animatorSet.start();
                    ZTextView zTextView13 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_2);
                    // Subtitle 2 is always replaced, even when unchanged; the comparison above is
                    // the only place its old value matters.
                    ViewUtilsKt.setTextData$default(zTextView13, ZTextData.Companion.create$default(ZTextData.Companion, 49, headerData2.getSubtitle2(), null, null, null, null, null, 0, R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044), 0, 2);
                    // Without a pill state unit becomes null and the fallback at the end shows
                    // subtitle 3; with a state the pill container is shown in its place.
                    HeaderPillData headerPillData = headerData2.getHeaderPillData();
                    String pillNewState;
                    if (headerPillData == null || (pillNewState = headerPillData.getPillNewState()) == null) {
                        unit = null;
                    } else {
                        LinearLayout linearLayout = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                        linearLayout.setVisibility(0);
                        ZTextView zTextView14 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3);
                        zTextView14.setVisibility(8);
                        // A new pill state rebuilds the pill; the same state only refreshes its right label
                        if (!Intrinsics.areEqual(pillNewState, crystalFragmentV22.sourceTag)) {
                            // sourceTag remembers the last built pill state, so repeated emissions
                            // with the same state skip the rebuild and keep the existing child
                            // views.
                            crystalFragmentV22.sourceTag = pillNewState;
                            ((LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container)).removeAllViews();
                            // The container gets a rounded background in the pill's bgColor; with
                            // no context or an unresolvable colour, 0 is used, which as an ARGB
                            // value is fully transparent.
                            float dimensionPixelSize2 = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_micro);
                            LinearLayout linearLayout2 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                            Context context = crystalFragmentV22.getContext();
                            Integer pillColor;
                            int pillColorValue;
                            if (context != null && (pillColor = ViewUtilsKt.getColorWithTransparency(context, headerPillData.getBgColor())) != null) {
                                pillColorValue = pillColor;
                            } else {
                                pillColorValue = 0;
                            }
                            ViewUtils.setRoundedBackground(linearLayout2, pillColorValue, dimensionPixelSize2);
                            // Macro spacing is the padding for the pill's text labels; new
                            // children are created with the container's own context.
                            int dimension = (int) ResourceUtils.getDimension3(R.dimen.sushi_spacing_macro);
                            LinearLayout linearLayout3 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                            Context context2 = linearLayout3.getContext();
                            PillData leftData = headerPillData.getLeftData();
                            // The left half is built only when the left title has non-empty text,
                            // and an image is put before it only when its URL is non-empty, so a
                            // left title without an image shows as text alone.
                            if (leftData != null) {
                                TextData titleData = leftData.getTitleData();
                                if (titleData != null) {
                                    String titleText = titleData.getText();
                                    if (titleText != null && titleText.length() > 0) {
                                        PillData leftData2 = headerPillData.getLeftData();
                                        if (leftData2 != null) {
                                            ImageData leftImageData = leftData2.getImageData();
                                            if (leftImageData != null) {
                                                String url = leftImageData.getUrl();
                                                if (url != null && url.length() > 0) {
                                                    LinearLayout linearLayout4 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                                    ZRoundedImageView zRoundedImageView = new ZRoundedImageView(context2, null, 0, 0, 14, null);
                                                    // The image is a fixed square using size_20 for both
                                                    // sides, fitted centrally, with micro spacing on its
                                                    // right to set it apart from the title.
                                                    int dimension2 = (int) ResourceUtils.getDimension3(R.dimen.size_20);
                                                    int dimension3 = (int) ResourceUtils.getDimension3(R.dimen.size_20);
                                                    zRoundedImageView.setLayoutParams(new LinearLayout.LayoutParams(dimension2, dimension3));
                                                    zRoundedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                    zRoundedImageView.setPadding(0, 0, (int) ResourceUtils.getDimension3(R.dimen.sushi_spacing_micro), 0);
                                                    ViewUtilsKt.loadZImageData$default(zRoundedImageView, ZImageData.Companion.create$default(ZImageData.Companion, leftData2.getImageData(), 0, 0, 0, null, null, null, null, 254), null, null, 6);
                                                    linearLayout4.addView(zRoundedImageView);
                                                }
                                            }
                                        }
                                        LinearLayout linearLayout5 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                        ZTextView zTextView15 = new ZTextView(context2, null, 0, 0, 14, null);
                                        // Left label: no start padding, since it sits against the
                                        // image or the pill edge; at most two lines, gravity 17
                                        // (Gravity.CENTER).
                                        ViewUtilsKt.setTextData$default(zTextView15, ZTextData.Companion.create$default(ZTextData.Companion, 24, leftData2 != null ? leftData2.getTitleData() : null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194300), 0, 2);
                                        zTextView15.setPadding(0, dimension, dimension, dimension);
                                        zTextView15.setMaxLines(2);
                                        zTextView15.setGravity(17);
                                        linearLayout5.addView(zTextView15);
                                        LinearLayout linearLayout6 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                        // A separator of pico width and MATCH_PARENT (-1) height
                                        // follows the left label, filled with separatorColor or
                                        // transparent 0 when that colour does not resolve; it
                                        // exists only alongside a left label.
                                        View view = new View(context2);
                                        Context context3 = view.getContext();
                                        Integer separatorColor;
                                        int separatorColorValue;
                                        if (context3 != null && (separatorColor = ViewUtilsKt.getColorWithTransparency(context3, headerPillData.getSeparatorColor())) != null) {
                                            separatorColorValue = separatorColor;
                                        } else {
                                            separatorColorValue = 0;
                                        }
                                        view.setBackgroundColor(separatorColorValue);
                                        view.setLayoutParams(new LinearLayout.LayoutParams((int) ResourceUtils.getDimension3(R.dimen.sushi_spacing_pico), -1));
                                        linearLayout6.addView(view);
                                    }
                                }
                            }
                            // The right label is added last, so it is the container's final child,
                            // which the same-state branch relies on to find it. Without right data
                            // unit becomes null and the fallback hides the whole pill, even if a
                            // left half was just built.
                            PillData rightData = headerPillData.getRightData();
                            if (rightData == null) {
                                unit = null;
                            } else {
                                LinearLayout linearLayout7 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                ZTextView zTextView16 = new ZTextView(context2, null, 0, 0, 14, null);
                                ViewUtilsKt.setTextData$default(zTextView16, ZTextData.Companion.create$default(ZTextData.Companion, 24, rightData.getTitleData(), null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194300), 0, 2);
                                // Unlike the left label, the right label is padded on all four
                                // sides.
                                zTextView16.setPadding(dimension, dimension, dimension, dimension);
                                zTextView16.setMaxLines(2);
                                zTextView16.setGravity(17);
                                linearLayout7.addView(zTextView16);
                            }
                        } else {
                            // Same pill state: only the right label's text is refreshed; missing
                            // right data sends control to the fallback just like a missing state.
                            PillData rightData2 = headerPillData.getRightData();
                            if (rightData2 == null) {
                                unit = null;
                            } else {
                                LinearLayout linearLayout8 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                int childCount = linearLayout8.getChildCount();
                                LinearLayout linearLayout9 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                                // The last child is updated only if it is a ZTextView; if the
                                // previous build had a left half but no right label, the last
                                // child is the separator View and nothing changes.
                                if (linearLayout9.getChildCount() > 0) {
                                    View childAt = ((LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container)).getChildAt(childCount - 1);
                                    if (!(childAt instanceof ZTextView)) {
                                        childAt = null;
                                    }
                                    ZTextView zTextView17 = (ZTextView) childAt;
                                    if (zTextView17 != null) {
                                        ViewUtilsKt.setTextData$default(zTextView17, ZTextData.Companion.create$default(ZTextData.Companion, 24, rightData2.getTitleData(), null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194300), 0, 2);
                                        zTextView17.setMaxLines(2);
                                        zTextView17.setGravity(17);
                                    }
                                }
                            }
                        }
                    }
                    // Fallback for a null unit: the pill is hidden and subtitle 3 shown and set
                    // from the data. sourceTag is not reset here, so a later emission with the
                    // same earlier state takes the refresh path over the old children.
                    if (unit == null) {
                        LinearLayout linearLayout11 = (LinearLayout) crystalFragmentV22._$_findCachedViewById(R.id.header_pill_container);
                        linearLayout11.setVisibility(8);
                        ZTextView zTextView18 = (ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3);
                        zTextView18.setVisibility(0);
                        ViewUtilsKt.setTextData$default((ZTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_subtitle_3), ZTextData.Companion.create$default(ZTextData.Companion, 25, headerData2.getSubtitle3(), null, null, null, null, null, 0, R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044), 0, 2);
                    }
                    // Sets the window's status bar to the transparent colour resource; skipped
                    // when the fragment has no activity or the activity has no window.
                    Activity activity = crystalFragmentV22.getActivity();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            window.setStatusBarColor(ResourceUtils.getColor2(R.color.color_transparent));
                        }
                    }
                    CurrentStatusBar currentStatusBar = CurrentStatusBar.LIGHT;
                    crystalFragmentV22.setStatusBarStyle(currentStatusBar);
                    // areEqual against Boolean.TRUE treats a null flag as false. A true flag
                    // selects the DARK style with a white back arrow and icon; otherwise LIGHT
                    // with black ones, so LIGHT is applied first and then either kept or replaced.
                    if (Intrinsics.areEqual(headerData2.isStatusBarTextColorLight(), Boolean.TRUE)) {
                        crystalFragmentV22.setStatusBarStyle(CurrentStatusBar.DARK);
                        ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.toolbar_arrow_back)).setTextColor(ResourceUtils.getColor2(R.color.sushi_white));
                        ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_icon)).setTextColor(ResourceUtils.getColor2(R.color.sushi_white));
                    } else {
                        crystalFragmentV22.setStatusBarStyle(currentStatusBar);
                        ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.toolbar_arrow_back)).setTextColor(ResourceUtils.getColor2(R.color.sushi_black));
                        ((ZIconFontTextView) crystalFragmentV22._$_findCachedViewById(R.id.header_icon)).setTextColor(ResourceUtils.getColor2(R.color.sushi_black));
                    }
                    Context context4 = crystalFragmentV22.getContext();
                    Integer backgroundColor;
                    if (context4 != null) {
                        // bgColor is resolved through ZColorData, which is also given the
                        // sushi_white resource; without a context no colour is resolved and
                        // neither toolbar view is painted.
                        ZColorData colorData = ZColorData.Companion.create$default(ZColorData.Companion, headerData2.getBgColor(), 0, R.color.sushi_white, 2);
                        backgroundColor = colorData.getColor(context4);
                    } else {
                        backgroundColor = null;
                    }
                    if (backgroundColor != null) {
                        int intValue = backgroundColor.intValue();
                        // Both toolbar views are null-checked before painting, so a missing one
                        // only skips its own colour.
                        ViewGroup viewGroup = (Toolbar) crystalFragmentV22._$_findCachedViewById(R.id.toolbar);
                        if (viewGroup != null) {
                            viewGroup.setBackgroundColor(intValue);
                        }
                        View toolbarLayout = crystalFragmentV22._$_findCachedViewById(R.id.toolbar_layout);
                        if (toolbarLayout != null) {
                            toolbarLayout.setBackgroundColor(intValue);
                        }
                    }
                    // The first emission clears isFirstLoad and posts an ActivityCheckRunnable on
                    // mainHandler 200 ms later; every later emission calls updateHeader$default
                    // directly with the new header data.
                    if (!crystalFragmentV22.isFirstLoad) {
                        CrystalFragmentV2.updateHeader$default(crystalFragmentV22, false, headerData2, 1);
                    } else {
                        crystalFragmentV22.isFirstLoad = false;
                        crystalFragmentV22.mainHandler.postDelayed(new ActivityCheckRunnable(crystalFragmentV22), 200L);
                    }
                    // The current_pip_mode preference defaults to false when absent; outside that
                    // mode the toolbar is shown and the shimmer placeholder hidden, and inside it
                    // both are left as they are.
                    if (!PrefsHelper.getBoolean("current_pip_mode", false)) {
                        Toolbar toolbar = (Toolbar) crystalFragmentV22._$_findCachedViewById(R.id.toolbar);
                        toolbar.setVisibility(0);
                        FrameLayout shimmerFrameLayout = (ShimmerView) crystalFragmentV22._$_findCachedViewById(R.id.toolbar_shimmer_view);
                        shimmerFrameLayout.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
