/*
 * Static helpers for the ordering flow. The first group hands a placed order to the tab screen,
 * then broadcasts plan changes and posts a gold membership event. The second group turns a menu
 * item and its selected options into a cart OrderItem: buildOrderItemFromMenu assigns ids to the
 * menu tree, copies fields, copies the selected options with copySelectedGroups and then builds
 * choice text from them, and this order is required. The rest formats prices and option text,
 * builds share intents through Glide and FileProvider, and reads the cached location and login
 * preferences. No instance state is kept; shared state lives in preferences, the location cache
 * and SDK singletons.
 */
package app.actions.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2;
import com.library.zomato.ordering.data.BaseOfferData;
import com.library.zomato.ordering.data.FoodTag;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.db.SavedCartIdentifier;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.atomiclib.data.image.ImageData;

import app.analytics.AnalyticsEvent;
import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import app.cart.messages.CartMessageHelper;
import app.cart.messages.CartUtils;
import app.cart.payment.RandomHolder;
import app.events.Event;
import app.events.EventBus;
import app.http.NetworkConfig;
import com.bumptech.glide.RequestBuilder;
import app.location.LocationCacheManager;
import app.order.cart.CartHost;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.sdk.OrderSdkListener;
import app.analytics.AnalyticsTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;


/**
 * Every method is static and works on its arguments, the preference store, the location cache and
 * SDK singletons; the public static fields are the only state the class itself holds.
 */
public class OrderUtils {

    /**
     * Used by formatPriceWithText for whole prices: "0.##" drops a zero fraction, so 45.0 prints
     * as "45".
     */
    public static final NumberFormat optionalDecimalFormat = new DecimalFormat("0.##");
    /**
     * Used for fractional prices, always with two decimals: 45.5 prints as "45.50", and 45.125
     * prints as "45.12" under DecimalFormat's default half-even rounding.
     */
    public static final NumberFormat twoDecimalFormat = new DecimalFormat("0.00");

    public static int currencyCode = 978;

    public static String queryParamsKey = "queryParams";
    public static String queryParamKey = "query_param";
    public static String contextualMenuItemKey = "contextual_menu_item";

    /**
     * Hands a placed order over to the order tab screen, then tells the rest of the app about the
     * order's side effects. The analytics and the screen start share one try, so a failure there
     * is logged instead of thrown, and the plan broadcast and gold event below still run.
     */
    public static void openOrderPlacement(Context context,
                                          MakeOnlineOrderResponse orderResponse,
                                          String trackingActionClick) {

        try {
            String id = orderResponse.getOrderID();
            // analytics event for opening crystal
            AnalyticsEvent.Builder openCrystal = AnalyticsEvent.builder();
            openCrystal.var1 = "order_placement_funnel";
            openCrystal.var2 = "Opening O2 Crystal";
            openCrystal.var3 = id;
            AnalyticsTracker.track(openCrystal.build(), "");

            // A null tab makes getTab().getId() throw inside the try; the code after the try
            // checks the tab for null on its own.
            CrystalActivityV2.IntentFactory.startTabActivity(
                    context,
                    orderResponse.getTab().getId(),
                    trackingActionClick,
                    null,
                    orderResponse.getOrderSuccessData()
            );

            // Cleared only after the tab screen start returned without throwing, so a failure
            // above leaves the key in place.
            if (PrefsHelper.hasKey("initiated_order_make_call_timestamp")) {
                PrefsHelper.remove("initiated_order_make_call_timestamp");
            }

        } catch (Throwable t) {
            ZCrashLogger.logException(t);
        }

        // Sent only when the tab reports a purchased plan. It goes through the SDK's own context
        // rather than the caller's, and reaches receivers registered on LocalBroadcastManager for
        // this action.
        if (orderResponse.getTab() != null && orderResponse.getTab().isPlanPurchased()) {
            Intent intent = new Intent("LOCAL_BROADCAST_PLAN_PURCHASE_STATUS_CHANGED");
            LocalBroadcastManager.getInstance(OrderSDK.getInstance().context).sendBroadcast(intent);
        }

        // Runs even when the screen start failed, so a gold membership purchase is still
        // announced.
        postGoldMembershipEvent(orderResponse);
    }

    /**
     * Same hand-off as openOrderPlacement, but started from a cart host that must also be an
     * Activity. If it is not, the casts below throw ClassCastException, and the catch clears the
     * loading state and logs the error.
     */
    public static void launchCrystalOrder(CartHost host,
                                          MakeOnlineOrderResponse orderResponse) {
        // The saved cart is dropped before anything else, so it is gone even if the screen fails
        // to open.
        ZUtilKT.removeSavedCartFromCache(SavedCartIdentifier.O2_CART);
        boolean isPreOrder = false;
        try {
            // Loading is switched on for the start and switched off both on the success path and
            // in the catch, so the host is not left loading after this call.
            host.setLoadingState(true);
            Bundle b = new Bundle();
            try {
                b.putSerializable("tab", orderResponse.getTab());
            } catch (OutOfMemoryError ignored) {
            }
            // No tracking click is passed here, unlike openOrderPlacement; the no_anim pair
            // applied right after replaces the default window transition.
            CrystalActivityV2.IntentFactory.startTabActivity(
                    (Activity) host,
                    orderResponse.getTab().getId(),
                    null,
                    null,
                    orderResponse.getOrderSuccessData()
            );
            ((Activity) host).overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            host.setLoadingState(false);
            if (PrefsHelper.hasKey("initiated_order_make_call_timestamp")) {
                PrefsHelper.remove("initiated_order_make_call_timestamp");
            }

        } catch (Throwable t) {
            host.setLoadingState(false);
            ZCrashLogger.logException(t);
        }

        OrderSDK.getInstance();
        if (orderResponse.getTab() != null
                && !TextUtils.isEmpty(orderResponse.getTab().getDeliveryMode())) {
            isPreOrder = "preorder".equalsIgnoreCase(orderResponse.getTab().getDeliveryMode());
        }
        // As in openOrderPlacement: only tabs with a purchased plan trigger the broadcast, and it
        // goes through the SDK context.
        if (orderResponse.getTab() != null && orderResponse.getTab().isPlanPurchased()) {
            Intent intent = new Intent("LOCAL_BROADCAST_PLAN_PURCHASE_STATUS_CHANGED");
            LocalBroadcastManager.getInstance(OrderSDK.getInstance().context).sendBroadcast(intent);
        }

        postGoldMembershipEvent(orderResponse);
    }

    /**
     * Passes activity events to the host app's SDK listener; when no listener is registered, the
     * event is dropped without error.
     */
    public static void forwardActivityEvent(Activity activity, Bundle bundle) {
        OrderSdkListener listener;

        listener = OrderSDK.getInstance().listener;
        if (listener != null) {
            listener.onActivityEvent(activity, bundle);
        }
    }

    public static void logBundle(Bundle bundle) {
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            Iterator<String> iter = keySet.iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                String tmp = "key : " + key + ", value : " + bundle.get(key);
            }
        }
    }

    /**
     * The message goes to the SDK listener only when one is set, but always goes to the crash
     * logger.
     */
    public static void logMessage(String message) {
        OrderSdkListener listener = OrderSDK.getInstance().listener;
        if (listener != null) {
            listener.log(message);
        }
        NetworkConfig.setPrimaryName(message);
        ZCrashLogger.logMessage(message);
    }

    /**
     * Posts at most one GOLD_MEMBERSHIP event per order. The loop stops at the first item whose
     * type equals "gold_membership" ignoring case, so an order with two such items still yields
     * one event. A missing tab, order or item list posts nothing.
     */
    public static void postGoldMembershipEvent(MakeOnlineOrderResponse orderResponse) {
        if (orderResponse.getTab() != null && orderResponse.getTab().getOrder() != null
                && orderResponse.getTab().getOrder().getAllItems() != null) {
            for (OrderItem.Container container : orderResponse.getTab().getOrder().getAllItems()) {
                if ("gold_membership".equalsIgnoreCase(container.getItem().getType())) {
                    EventBus.INSTANCE.post(new Event(GoldEventType.GOLD_MEMBERSHIP, null));
                    break;
                }
            }
        }
    }

    /**
     * Local broadcast carrying the tab id under "tab_id"; a null or empty tabId sends nothing.
     */
    public static void sendTabNotification(Context context, String tabId) {
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        Intent intent = new Intent("gcm-push-tab-notification");
        intent.putExtra("tab_id", tabId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Opens the system share sheet with text, an image loaded from imagePath, or both. Text alone
     * is shared at once. With an image, the share happens later in Glide's callback, after the
     * image is written to app storage and exposed through FileProvider.
     */
    public static void shareTextOrImage(final Context context,
                                        final String text,
                                        final String imagePath,
                                        final IntentSender shareSender) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(text)) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (!TextUtils.isEmpty(imagePath) && context != null) {
            try {
                // Images go to files/images in app-private storage, which the FileProvider with
                // authority "<package>.fileprovider" has to expose; otherwise getUriForFile throws
                // and the callback's catch logs it.
                String dirPath = context.getFilesDir() + File.separator + "images";
                final File dir = new File(dirPath);
                // mkdirs runs only when the directory is missing; a false result skips the share
                // and logs a debug line.
                boolean dirExists = !dir.exists() ? dir.mkdirs() : true;
                if (dirExists) {
                    // Earlier share images are cleared first, so once the new one is written the
                    // folder holds only the latest share's image.
                    deleteFiles(dir);
                    // asBitmap with submit loads the image without a view; the listener below is
                    // the only place the result is used.
                    RequestBuilder<Bitmap> weakReference = Glide.with(context).asBitmap();
                    weakReference = weakReference.load(imagePath);
                    RequestListener RequestListen = new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource,
                                                       Object model,
                                                       Target target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            Bitmap bitmap = (Bitmap) resource;
                            try {
                                // createTempFile puts a unique part between "images" and ".png",
                                // so two shares do not write the same file.
                                File bitmapDir = File.createTempFile("images", ".png", dir);
                                FileOutputStream fos = new FileOutputStream(bitmapDir);
                                // PNG is lossless and ignores the quality argument; the file is
                                // flushed and closed before the Uri is handed out, so the receiver
                                // reads a complete file.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();
                                // Receiving apps see the display name "Image" instead of the temp
                                // file name.
                                Uri imageUri = FileProvider.getUriForFile(
                                        context,
                                        context.getPackageName() + ".fileprovider",
                                        bitmapDir,
                                        "Image"
                                );
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.setType("image/*");
                                if (context != null && (!TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(text))) {
                                    // Before API 22 there is no createChooser overload that takes
                                    // an IntentSender, so shareSender is not used there.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                        // Shows chooser and triggers IntentSender on selection
                                        context.startActivity(
                                                Intent.createChooser(
                                                        shareIntent,
                                                        ResourceUtils.getString(R.string.toast_share_longpress),
                                                        shareSender
                                                )
                                        );
                                    } else {
                                        context.startActivity(Intent.createChooser(shareIntent,
                                                ResourceUtils.getString(R.string.toast_share_longpress)));
                                    }
                                }

                            } catch (Exception e) {
                                ZCrashLogger.logException(e);
                            }
                            // Returning false lets Glide also deliver the bitmap to its target as
                            // usual; the listener only observes the result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e,
                                                    Object model,
                                                    Target target,
                                                    boolean isFirstResource) {
                            // A failed load shares nothing, not even the text, and writes no log
                            // entry.
                            return false;
                        }
                    };
                    weakReference.listener(RequestListen);
                    weakReference.submit();
                } else {
                    ZCrashLogger.d("Mkdirs() returned false");
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

        } else if (!(context == null || TextUtils.isEmpty(text))) {
            // Reached when there is no image path or no context. The text is shared at once if
            // context and text are both present; otherwise the call does nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Shows chooser and triggers IntentSender on selection
                context.startActivity(
                        Intent.createChooser(
                                shareIntent,
                                ResourceUtils.getString(R.string.toast_share_longpress),
                                shareSender
                        )
                );
            } else {
                context.startActivity(Intent.createChooser(shareIntent,
                        ResourceUtils.getString(R.string.toast_share_longpress)));
            }
        }
    }

    /**
     * Shares an already drawn bitmap, with optional text, through the share sheet. The bitmap is
     * written synchronously before the chooser opens. title only decides whether a chooser is
     * shown and is not put into the intent; context must not be null.
     */
    public static void shareWithBitmap(final Context context,
                                       String shareText,
                                       String title,
                                       IntentSender shareSender,
                                       final Bitmap bitmap,
                                       final String imageUrl) {
        // Read once and used by both chooser branches below.
        int androidSDK = android.os.Build.VERSION.SDK_INT;
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(shareText)) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        if (bitmap != null) {
            try {
                String dirPath = context.getFilesDir() + File.separator + "images";
                final File dir = new File(dirPath);
                boolean dirExists = !dir.exists() ? dir.mkdirs() : true;
                if (dirExists) {
                    // Same clearing as in shareTextOrImage: only files that ImageFileFilter
                    // accepts are deleted.
                    deleteFiles(dir);
                    try {

                        // The temp name keeps shares apart. Compress, flush and close all finish
                        // before the Uri is created, so the receiving app reads the whole file.
                        File bitmapDir = File.createTempFile("images", ".png", dir);
                        FileOutputStream fos = new FileOutputStream(bitmapDir);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        Uri imageUri = FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".fileprovider",
                                bitmapDir,
                                "Image"
                        );
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        if (context.getPackageName().contains("instagram")) {

                            RequestBuilder<Bitmap> weakReference = Glide.with(context).asBitmap();
                            weakReference = weakReference.load(imageUrl);
                            RequestListener RequestListen = new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e,
                                                            Object model,
                                                            Target target,
                                                            boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource,
                                                               Object model,
                                                               Target target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    try {
                                        // Background files use the "bgimages" prefix and display
                                        // name, which keeps them apart from the card image in the
                                        // same folder.
                                        File bitmapDir = File.createTempFile("bgimages", ".png", dir);
                                        FileOutputStream fos = new FileOutputStream(bitmapDir);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                        fos.flush();
                                        fos.close();

                                        Uri backGroundImageUri = FileProvider.getUriForFile(
                                                context,
                                                context.getPackageName() + ".fileprovider",
                                                bitmapDir,
                                                "bgimages"
                                        );
                                        shareIntent.setDataAndType(backGroundImageUri, "*/*");

                                    } catch (Exception e) {
                                        ZCrashLogger.logException(e);
                                    }
                                    return false;
                                }
                            };
                            weakReference.listener(RequestListen);
                            weakReference.submit();
                        } else {
                            shareIntent.setType("image/*");
                        }
                        // Without a title or text no chooser opens, even though the image file was
                        // already written.
                        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(shareText)) {
                            if (androidSDK >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                // Shows chooser and triggers IntentSender on selection
                                context.startActivity(
                                        Intent.createChooser(
                                                shareIntent,
                                                ResourceUtils.getString(R.string.toast_share_longpress),
                                                shareSender
                                        )
                                );
                            } else {
                                context.startActivity(Intent.createChooser(shareIntent,
                                        ResourceUtils.getString(R.string.toast_share_longpress)));
                            }
                        }
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }

                } else {
                    ZCrashLogger.d("Mkdirs() returned false");
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

        } else if (!TextUtils.isEmpty(shareText)) {
            // No bitmap: text alone is shared when present, otherwise nothing happens.
            if (androidSDK >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Shows chooser and triggers IntentSender on selection
                context.startActivity(
                        Intent.createChooser(
                                shareIntent,
                                ResourceUtils.getString(R.string.toast_share_longpress),
                                shareSender
                        )
                );
            } else {
                context.startActivity(Intent.createChooser(shareIntent,
                        ResourceUtils.getString(R.string.toast_share_longpress)));
            }
        }
    }

    /**
     * Copies the selected options of the item's menu groups into itemWithOrderGroups as
     * OrderGroups, recursing into each selected option's own groups. Every group, nested ones
     * included, is appended to the root order item's one flat list, each nested group after the
     * group holding its parent option. The copied parent and object ids keep the tree shape
     * recoverable.
     */
    public static void copySelectedGroups(ZMenuItem item,
                                          OrderItem itemWithOrderGroups,
                                          boolean removeChecked) {
        List<ZMenuGroup> zMenuGroups = item.getGroups();
        // A null or empty group list ends the recursion; options with no groups are the leaves of
        // the tree.
        if (zMenuGroups == null || zMenuGroups.isEmpty()) {
            return;
        }

        for (ZMenuGroup menuGroup : zMenuGroups) {
            OrderGroup orderGroup = new OrderGroup();
            orderGroup.id = menuGroup.getId();
            orderGroup.name = menuGroup.getName();
            orderGroup.label = menuGroup.getLabel();
            orderGroup.setNameSlug(menuGroup.getNameSlug());
            orderGroup.group_metadata = menuGroup.getGroup_metadata();
            orderGroup.setItems(new ArrayList<OrderItem>());
            orderGroup.setParent_obj_id(menuGroup.getParentID());
            orderGroup.setObj_id(menuGroup.getObjectId());
            // The group is added before its options are known, so nested groups from the recursion
            // below land after it. It is taken out again at the end if nothing in it was selected.
            itemWithOrderGroups.getGroups().add(orderGroup);
            List<ZMenuItem> zMenuItems = menuGroup.getItems();

            for (ZMenuItem zMenuItem : zMenuItems) {
                // Only selected options are copied, with the quantity the menu item holds.
                if (!zMenuItem.getIsSelected()) {
                    continue;
                }
                OrderItem orderItem = new OrderItem();
                orderItem.item_id = zMenuItem.getId();
                orderItem.item_name = zMenuItem.getName();
                orderItem.tax_id = zMenuItem.getTaxId();
                orderItem.itemTagImageUrl = zMenuItem.getItemTagImageUrl();
                orderItem.setItem_metadata(zMenuItem.getItem_metadata());
                orderItem.setQuantity(zMenuItem.getQuantity());
                orderItem.setParent_obj_id(zMenuItem.getParentId());
                orderItem.setObj_id(zMenuItem.getObjectId());
                orderItem.setNameSlug(zMenuItem.getNameSlug());

                // For combo items, the option's own price becomes its unit_cost; for other items,
                // unit_cost is not set here.
                if (CartMessageHelper.instance.isComboItem(item)) {
                    orderItem.unit_cost = zMenuItem.getPrice();
                }

                orderGroup.getItems().add(orderItem);
                // The recursion reads the nested selections before the reset below clears this
                // option. Nested options are cleared by their own call, which gets the same
                // removeChecked.
                copySelectedGroups(zMenuItem, itemWithOrderGroups, removeChecked);

                if (removeChecked) {
                    zMenuItem.setIsSelected(false);
                    zMenuItem.setQuantity(0);
                }
            }

            // The last element is this group: a group with no selected options never recursed, so
            // nothing was appended after it. Example: after Size, a Toppings group with nothing
            // selected makes the list [Size, Toppings], and the removal leaves [Size].
            if (orderGroup.getItems().size() <= 0) {
                itemWithOrderGroups.getGroups().remove(itemWithOrderGroups.getGroups().size() - 1);
            }

        }
    }

    // true if the input contains a surrogate or "other symbol" character, e.g. an emoji
    public static boolean hasSpecialCharacters(String str) {
        boolean isSpecial = false;
        try {
            for (int i = 0; i < str.length(); i++) {

                int type = Character.getType(str.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    isSpecial = true;
                    break;
                }
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return isSpecial;
    }

    /**
     * Calls buildOrderItemFromMenu with removeCheck true, so the menu item's selected options are
     * cleared once they are copied.
     */
    public static OrderItem buildOrderItem(ZMenuItem item,
                                           boolean makeQtyOne,
                                           List<FoodTag> locallyStoredTags) {
        return buildOrderItemFromMenu(item, makeQtyOne, true, locallyStoredTags);
    }

    /**
     * Builds a cart OrderItem from a menu item and its selected options. Ids are assigned to the
     * menu tree first. Fields are copied next, then copySelectedGroups copies the options and
     * reads those ids, and only then is the choice text built from the copied groups.
     */
    public static OrderItem buildOrderItemFromMenu(ZMenuItem item,
                                                   boolean makeQtyOne,
                                                   boolean removeCheck,
                                                   List<FoodTag> locallyStoredTags) {

        // Each call overwrites every object and parent id in the menu tree, so ids from an earlier
        // build of the same item do not survive.
        assignRandomValuesToPojos(
                item
        );

        OrderItem orderItem = new OrderItem();
        orderItem.item_id = item.getId();
        orderItem.item_name = item.getName();
        // makeQtyOne forces a quantity of 1 whatever the menu holds. total_cost is then quantity
        // times unit_cost, so a quantity of 2 with a total price of 150 gives 300.
        orderItem.quantity = !makeQtyOne ? item.getQuantity() : 1;
        orderItem.unit_cost = item.getTotalPrice();
        orderItem.setTotal_cost(orderItem.quantity * orderItem.unit_cost);
        orderItem.type = "dish";
        orderItem.tax_id = item.taxId;
        orderItem.is_mrp_item = item.isMrpItem();
        orderItem.is_tax_inclusive = item.isTaxInclusive();
        orderItem.tagIds = item.tagIds;
        orderItem.contents = item.getContents();
        orderItem.checkoutTags = item.getCheckoutTags();
        orderItem.serves = item.getServes();
        orderItem.always_show_on_checkout = item.isAlwaysShowOnCheckout();
        orderItem.itemTagImageUrl = item.getItemTagImageUrl();
        orderItem.setImageUrl(item.getImageUrl());
        orderItem.setGoldApplicable(item.isGoldApplicable());
        orderItem.addedBottomText = item.getAddedBottomText();
        orderItem.notAddedBottomText = item.getNotAddedBottomText();
        orderItem.setIsTreatsFreeDish(item.isTreatsFreeDish());
        orderItem.duration_id = item.getDurationId();
        orderItem.is_plan = item.isPlan();
        orderItem.removePopupTitle = item.getRemovePopupTitle();
        orderItem.removePopupText = item.getRemovePopupText();
        orderItem.itemAutoAddToastMessage = item.getItemAutoAddToastMessage();
        orderItem.desc = item.getDesc();
        orderItem.plan_not_added_cart_bottom_text = item.getPlanNotAddedCartBottomText();
        orderItem.item_auto_already_added_toast_message = item.getItemAutoAlreadyAddedToastMessage();
        orderItem.sub_desc = item.getSubDesc();
        orderItem.price_display_text = item.getPriceDisplayText();
        orderItem.setCartItemBackground(item.getCartItemBackground());
        orderItem.setSuperAddOnTag(item.getSuperAddonTag());
        orderItem.setSuperAddOnSource(item.getSuperAddOnSource());
        orderItem.setSubText(item.getSubText());
        orderItem.setSecondaryCustomisationMessageTitle(item.getSecondaryCustomisationMessageTitle());
        orderItem.setAllowDefaultSelectionOverriding(item.isAllowDefaultSelectionOverriding());
        orderItem.setInstructions(item.getCustomisationMessageInfoList());
        orderItem.setInstruction(item.getInstruction());
        orderItem.setCustomisationMessageIdentifier(item.getCustomisationMessageIdentifier());
        orderItem.setFreedishQuantity(item.getFreedishQuantity());
        orderItem.setItemType(item.getItemType());
        orderItem.setMaxQuantity(item.getMaxQuantity());
        orderItem.setTopTag(item.getTopTag());
        orderItem.setDesc(item.getDesc());
        orderItem.setFbSlug(item.getFbSlug());
        orderItem.setAutoAdd(item.isAutoAdd());
        orderItem.setAutoAddQuantity(item.getAutoAddQuantity());
        orderItem.setCategoryId(item.getCategoryId());
        orderItem.setCategoryName(item.getMenuName());
        orderItem.setRecommendedItem(item.isRecommendedItem());
        orderItem.setVeg(item.isVeg());
        orderItem.setDishCategoryRank(item.getDishCategoryRank());
        orderItem.setItem_metadata(item.getItem_metadata());
        orderItem.setPrimarySlug(CartUtils.getDietTag(item));

        // image of the locally stored food tag whose slug matches the item's diet tag
        String dietTag = CartUtils.getDietTag(item);
        // Stays null when no tags are stored, when no slug matches, or when the matching tag has
        // no image. Objects.equals lets a null diet tag match a tag whose slug is null, and the
        // first match wins.
        String dietaryTagImageUrl = null;
        if (locallyStoredTags != null) {
            FoodTag matchingTag = null;
            for (FoodTag tag : locallyStoredTags) {
                if (Objects.equals(tag.getSlug(), dietTag)) {
                    matchingTag = tag;
                    break;
                }
            }
            if (matchingTag != null) {
                ImageData image = matchingTag.getImage();
                if (image != null) {
                    dietaryTagImageUrl = image.getUrl();
                }
            }
        }
        orderItem.setResultantDietaryTagImageUrl(dietaryTagImageUrl);

        BaseOfferData orderItemOfferData = CartUtils.getItemOffer(
                item
        );
        if (orderItemOfferData != null) {
            // The order item gets a clone of the offer, not the menu item's own offer object.
            orderItem.setOfferData((BaseOfferData) orderItemOfferData.clone());
        }

        // Must run after assignRandomValuesToPojos, because the ids it assigned become the parent
        // and object ids of the copied groups and options.
        copySelectedGroups(item, orderItem, removeCheck);
        orderItem.setParentCatgoryId(item.getParentMenuId());

        orderItem.setSecondarySlugs(item.getSecondarySlugs());

        orderItem.setInitialSource(item.getInitialSource());
        orderItem.setCurrentSource(item.getCurrentSource());
        if (item.getzMenuDishRating() != null) {
            orderItem.setRating(item.getzMenuDishRating().getValue());
        }

        // Choice text is set only when at least one group had a selected option, since empty
        // groups were removed during the copy.
        if (orderItem.getGroups() != null && !orderItem.getGroups().isEmpty()) {
            orderItem.setChoice_text(buildChoiceText(orderItem));
        }

        orderItem.setAutoAdd(item.isAutoAdd());
        orderItem.setTrackingDishType(item.getTrackingDishType());
        orderItem.setComboType(item.getComboType());
        orderItem.setWeight(item.getTotalWeight());
        orderItem.setVolume(item.getTotalVolume());
        orderItem.setTagSlugs(item.getTagSlugs());
        orderItem.setParentMenuName(item.getParentMenuName());
        orderItem.setCartDescription(item.getCartDescription());
        orderItem.setItemState(item.getItemState());
        // The root keeps the id the menu item was given above, so the top-level copied groups'
        // parent ids point at it.
        orderItem.setParent_obj_id(item.getParentId());
        orderItem.setObj_id(item.getObjectId());
        orderItem.setRepeatCustWithPartialSelection(item.isRepeatCustWithPartialSelection());
        orderItem.setEnableCustomisationOnCart(item.isEnableCustomisationOnCart());
        orderItem.setIsCakeItem(CartUtils.findCakeMessageGroup(item) != null);
        orderItem.setNameSlug(item.getNameSlug());
        // Marked favorite when the item has a non-empty bookmark id or its category is a favorite.
        orderItem.setIsItemFavorite(!TextUtils.isEmpty(item.getBookmarkId()) || item.isCategoryFavorite());

        return orderItem;
    }

    // Gives the item and all nested groups/items random object ids and links each to its parent's id
    private static void assignRandomValuesToPojos(ZMenuItem item) {
        // A null item is ignored. The deque is used as a stack through removeLast, so the tree is
        // walked depth first without recursion. Each queued pair holds a group and the object id
        // of the item that owns it. Ids are "item_" or "group_" plus a random number from 0 to
        // 99999.
        if (item != null) {
            item.setObjectId("item_" + RandomHolder.random.nextInt(100000));
            // Null entries in the group lists are skipped; the size value only sets the initial
            // capacity, and is 10 when the size is not known.
            List<ZMenuGroup> groups = CollectionsKt.filterNotNull(item.getGroups());
            ArrayList<Pair<ZMenuGroup, String>> groupsPair = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(groups, 10));

            for (ZMenuGroup group : groups) {
                groupsPair.add(new Pair<>(group, item.getObjectId()));
            }
            ArrayDeque<Pair<ZMenuGroup, String>> groupsQueue = new ArrayDeque<>(groupsPair);
            while (!groupsQueue.isEmpty()) {
                Pair<ZMenuGroup, String> groupPair = groupsQueue.removeLast();
                ZMenuGroup group = groupPair.getFirst();
                group.setParentID(groupPair.getSecond());
                group.setObjectId("group_" + RandomHolder.random.nextInt(100000));

                List<ZMenuItem> groupItems = CollectionsKt.filterNotNull(group.getItems());
                for (ZMenuItem groupItem : groupItems) {
                    // The option's parent is the id the group got just above, so a group must get
                    // its id before its items are visited.
                    groupItem.setParentId(group.getObjectId());
                    String itemObjectId = "item_" + RandomHolder.random.nextInt(100000);
                    groupItem.setObjectId(itemObjectId);
                    List<ZMenuGroup> groupItemGroups = CollectionsKt.filterNotNull(groupItem.getGroups());

                    ArrayList<Pair<ZMenuGroup, String>> groupItemGroupsPair = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(groupItemGroups, 10));
                    for (ZMenuGroup groupItemGroup : groupItemGroups) {
                        groupItemGroupsPair.add(new Pair<>(groupItemGroup, itemObjectId));
                    }
                    // Groups nested under this option are queued with the option's id as their
                    // parent and handled on later turns of the loop.
                    groupsQueue.addAll(groupItemGroupsPair);
                }
            }
        }
    }


    /**
     * Returns a new list of clones made through a public clone() method found by reflection. Null
     * elements, and elements whose clone call fails, are left out, and each failure is logged. A
     * null list comes back as null. Example: [a, null, b] gives [clone of a, clone of b].
     */
    public static <T> ArrayList<T> cloneList(ArrayList<T> list) {
        ArrayList<T> clone = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (item != null) {
                    try {
                        clone.add((T) item.getClass().getMethod("clone").invoke(item));
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                }
            }
            list = clone;
        }

        return list;
    }

    /**
     * Deletes the regular files in imageDir that ImageFileFilter accepts; subdirectories stay.
     * listFiles returns null when imageDir is not a readable directory, and then nothing is
     * deleted. Exceptions are logged, not thrown.
     */
    public static void deleteFiles(File imageDir) {
        try {
            File[] imageFiles = imageDir.listFiles(ImageFileFilter.INSTANCE);
            if (imageFiles != null) {
                for (File file : imageFiles) {
                    if (file != null && file.isFile()) {
                        new File(file.toString()).delete();
                    }
                }
            }

        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Returns each maximal run of digits whose length equals numberOfDigits, in the order they
     * appear. Runs are never split, so "code 123456 or 789" with 3 gives ["789"], not "123". A
     * null line throws from matcher.
     */
    public static ArrayList<String> extractNumbersOfLength(String line, int numberOfDigits) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(line);

        ArrayList<String> numbers = new ArrayList<>();

        while (matcher.find()) {
            if (matcher.group().trim().length() == numberOfDigits) {
                numbers.add(matcher.group());
            }
        }

        return numbers;
    }

    /**
     * Joins each group's label and option names, one group per line. Example: Size with Large, and
     * Toppings with Olive and Corn, gives "Size : Large\nToppings : Olive, Corn". Options with
     * blank names are skipped, and a group with no options adds an empty entry, which after
     * earlier text is a bare newline.
     */
    public static String buildChoiceText(OrderItem item) {

        StringBuilder builder = new StringBuilder();

        for (OrderGroup group : item.getGroups()) {
            String items = "";
            if (group.getItems() != null && !group.getItems().isEmpty()) {
                items = group.getLabel() + " : ";
                StringBuilder temp = new StringBuilder();
                for (OrderItem orderItem : group.getItems()) {
                    if (orderItem.getItem_name() != null && orderItem.getItem_name().trim().length() > 0) {
                        // The trimmed text decides whether a separator is needed, so no leading ",
                        // " appears even when earlier names were skipped.
                        if (temp.toString().trim().length() > 0)
                            temp.append(", ").append(orderItem.getItem_name());
                        else {
                            temp.append(orderItem.getItem_name());
                        }
                    }
                }
                items += temp.toString();
            }

            if (builder.toString().trim().length() > 0) {
                try {
                    builder.append('\n');
                    builder.append(items);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    builder.append(", ").append(items);
                }
            } else {
                // Until some non-blank text exists, the builder is replaced rather than appended
                // to, so leading empty groups leave no blank lines.
                builder = new StringBuilder(items);
            }
        }
        return builder.toString();
    }

    /**
     * Same walk as buildChoiceText, but without labels and with ", " between groups as well, so
     * the example there gives "Large, Olive, Corn". A group with no options after earlier text
     * adds a trailing ", ".
     */
    public static String buildItemNamesText(OrderItem item) {
        StringBuilder builder = new StringBuilder();

        for (OrderGroup group : item.getGroups()) {
            String items;
            if (group.getItems() != null && !group.getItems().isEmpty()) {
                StringBuilder builder2 = new StringBuilder();
                for (OrderItem orderItem : group.getItems()) {
                    if (orderItem.getItem_name() != null && orderItem.getItem_name().trim().length() > 0) {
                        if (builder2.toString().trim().length() > 0)
                            builder2.append(", ").append(orderItem.getItem_name());
                        else {
                            builder2.append(orderItem.getItem_name());
                        }
                    }
                }
                items = builder2.toString();
            } else {
                items = "";
            }

            if (builder.toString().trim().length() > 0) {
                try {
                    builder.append(", ").append(items);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    builder.append(", ").append(items);
                }
            } else {
                builder = new StringBuilder(items);
            }

        }

        return builder.toString();
    }

    /**
     * The id of the cached city, or -1 when no city is cached.
     */
    public static int getUserId() {
        return LocationCacheManager.Companion.getCity() != null
                ? LocationCacheManager.Companion.getCity().getId() : -1;
    }

    /**
     * The country id of the cached city, or 0 when no city is cached.
     */
    public static int getCountryId2() {
        return LocationCacheManager.Companion.getCity() != null
                ? LocationCacheManager.Companion.getCity().getCountryId() :
                0;
    }

    /**
     * Needs both a cached place and a cached city; if either is missing, the result is "".
     */
    public static String getCountryName2() {
        return LocationCacheManager.Companion.getPlace() != null
                && LocationCacheManager.Companion.getCity() != null
                ? LocationCacheManager.Companion.getCity().getCountryName() : "";
    }

    /**
     * Fills the "dynamic_image_params" template from preferences. Example: the template
     * "w={image_width}&h={image_height}" with height 100 and width 200 gives "?w=200&h=100". No
     * stored template gives "". Note that height is the first argument.
     */
    public static String getImageParams(int height, int width) {

        String imageParams = PrefsHelper.getString("dynamic_image_params", null);
        if (!TextUtils.isEmpty(imageParams)) {
            imageParams = imageParams.replaceAll("\\{image_width\\}", String.valueOf(width));
            imageParams = imageParams.replaceAll("\\{image_height\\}", String.valueOf(height));
            return "?" + imageParams;
        }
        return "";
    }

    /**
     * Copies each map entry into a form body builder; a null or empty map gives an empty builder.
     * Unlike toFormParams, values are passed on as they are, without mapping null to "".
     */
    public static okhttp3.FormBody.Builder buildFormBody(Map<String, String> headerParams) {
        okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
        if (headerParams != null && headerParams.size() > 0) {

            for (Iterator<String> iter = headerParams.keySet().iterator(); iter.hasNext(); ) {
                String key = iter.next();
                formBuilder.add(key, headerParams.get(key));
            }
        }
        return formBuilder;
    }

    /**
     * Any existing query is dropped before the stored parameters are added. With the template
     * above, "a.jpg?x=1" becomes "a.jpg?w=200&h=100", and with no stored template it becomes plain
     * "a.jpg". Null or empty urls come back unchanged.
     */
    public static String appendImageParams(String imageUrl, int height, int width) {
        if (TextUtils.isEmpty(imageUrl))
            return imageUrl;
        String finalStr;
        if (imageUrl.contains("?")) {
            String[] tmp = imageUrl.split("\\?");
            finalStr = tmp[0] + getImageParams(height, width);
        } else
            finalStr = imageUrl + getImageParams(height, width);
        return finalStr;
    }

    /**
     * Locale.ENGLISH keeps the decimal point a dot whatever the device locale. %f prints six
     * decimals, so 12.5 and 77.25 give destination=12.500000,77.250000.
     */
    public static Uri getMapsDirectionUri(double lat, double lng) {
        return Uri.parse(String.format(Locale.ENGLISH,
                "https://www.google.com/maps/dir/?api=1&destination=%f,%f&travelmode=walking",
                lat, lng));
    }

    /**
     * Compares the mode with each OrderType's delivery mode string, ignoring case, and also reads
     * "takeaway" as pickup. Null, empty or unknown modes give null, which callers must handle.
     */
    public static OrderType getOrderTypeFromMode(String deliveryMode) {
        OrderType orderType = null;
        if (deliveryMode != null && !deliveryMode.isEmpty()) {
            if (OrderType.PICKUP.getDeliveryModePickup().equalsIgnoreCase(deliveryMode)
                    || "takeaway".equalsIgnoreCase(deliveryMode)) {
                orderType = OrderType.PICKUP;
            } else if (OrderType.DELIVERY.getDeliveryModePickup()
                    .equalsIgnoreCase(deliveryMode)) {
                orderType = OrderType.DELIVERY;
            } else if (OrderType.DINEOUT.getDeliveryModePickup().equalsIgnoreCase(deliveryMode)) {
                orderType = OrderType.DINEOUT;
            }
        }
        return orderType;
    }

    /**
     * The place id of the cached place, or null when no place is cached.
     */
    public static String getPlaceId2() {
        return LocationCacheManager.Companion.getPlace() != null
                ? LocationCacheManager.Companion.getPlace().getPlaceId() : null;
    }

    /**
     * The name of the cached place, or null when no place is cached.
     */
    public static String getPlaceName2() {
        return LocationCacheManager.Companion.getPlace() != null
                ? LocationCacheManager.Companion.getPlace().getPlaceName() : null;
    }

    /**
     * Null or blank text becomes "", so ("", 5, true) gives "5" and ("x", 5, false) gives "x5".
     * Non-blank text keeps its spaces.
     */
    public static String joinWithNumber(String textWithoutWhiteSpace,
                                        int number,
                                        boolean numberAtStart) {
        String numberString = Integer.toString(number);
        textWithoutWhiteSpace = textWithoutWhiteSpace == null
                || textWithoutWhiteSpace.trim().length() < 1 ? "" : textWithoutWhiteSpace;
        return numberAtStart ? numberString + textWithoutWhiteSpace :
                textWithoutWhiteSpace + numberString;
    }

    public static String formatPriceWithText(String textWithoutWhiteSpace,
                                             Double price,
                                             boolean priceAtStart) {
        // price must not be null, since the modulo unboxes it. Whole values take the optional
        // format and all others take two decimals: 45.0 gives "45" and 45.5 gives "45.50".
        boolean isEveryDenominatorOne = price % 1 == 0;
        NumberFormat formatterToBeUsed = isEveryDenominatorOne
                ? optionalDecimalFormat : twoDecimalFormat;
        String priceString;
        try {
            priceString = formatterToBeUsed.format(price);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            // Fallback if formatting throws: the integer part for whole prices, or the value
            // rounded to two places, e.g. 45.456 gives Math.round(4545.6) = 4546, printed as
            // "45.46".
            priceString = isEveryDenominatorOne
                    ? String.valueOf(price.intValue())
                    : String.valueOf(new StringBuilder("")
                    .append(Math.round(price * 100d) / 100d));
        }
        textWithoutWhiteSpace = textWithoutWhiteSpace == null
                || textWithoutWhiteSpace.trim().length() < 1 ? "" : textWithoutWhiteSpace;
        // ("Rs", 45.5, false) gives "Rs45.50"; blank text leaves only the price.
        return priceAtStart ? priceString + textWithoutWhiteSpace : textWithoutWhiteSpace
                + priceString;
    }

    /** A price with the currency before it, or after it when the currency is a suffix. */
    public static String formatPrice(String currency, double price, boolean currencySuffix) {
        // currencySuffix is passed as priceAtStart, so true gives "45.50Rs" and false gives
        // "Rs45.50".
        return formatPriceWithText(currency, price, currencySuffix);
    }

    /** The request's parameters as a form body (empty values are sent empty). */
    public static okhttp3.FormBody.Builder toFormParams(Map<String, String> params) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries are added in the map's iteration order.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    /** An order the restaurant closed before it went through: its tab is no longer kept. */
    public static void handleClosedTab(Context context, String tabId) {
        // Removes tabId from TabCache and does nothing else.
        app.order.network.TabCache.remove(tabId);
    }

    public static void hideKeyboard(Activity activity) {
        // Hide keyboard
        try {
            // The window token comes from the focused view; with nothing focused, the keyboard is
            // left as it is. Failures are only logged.
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
            ZCrashLogger.logException(ignored);
        }
    }

    /**
     * True when the user is not signed in (no access token, or uid 0) and the guest uuid in the
     * network config is empty. Any exception is logged and gives false.
     */
    public static boolean hasStaleGuestToken() {
        try {
            String guestAccessUuid = NetworkConfig.getConfig("Zomato").GUEST_ACCESS_UUID;

            String accessToken = PrefsHelper.getString("access_token", "");
            boolean isLoggedInUser = accessToken.length() > 0 && PrefsHelper.getInt("uid", 0) != 0;
            return !isLoggedInUser && guestAccessUuid.isEmpty();

        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
            return false;
        }
    }

    /**
     * The same signed-in test as in hasStaleGuestToken: a non-empty access token and a non-zero
     * uid, both read from preferences.
     */
    public static boolean hasLegacyAccessToken() {
        try {
            String accessToken = PrefsHelper.getString("access_token", "");
            return accessToken.length() > 0 && PrefsHelper.getInt("uid", 0) != 0;
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
            return false;
        }
    }

    /**
     * The action goes into the bundle under "loginforaction", and its toString is passed as a
     * third argument; a null action throws at toString.
     */
    public static void startLoginForAction(Context context, UserLoggedInAction action) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("loginforaction", action);
        AnalyticsManager.getInstance().bridge.startLoginWithBundle(
                context, bundle, action.toString());

    }

    /**
     * Traces: (2, 3.5) has diff 1.5, truncated to 1; (2, 2.5) gives 1 because a diff below 1 is
     * raised to 1. When stepSize is not above quantity, the difference is zero or negative and is
     * cut toward zero: (5, 2) gives -3 and (5, 5) gives 0.
     */
    public static int calculateSteps(double quantity, double stepSize) {
        if (stepSize > quantity) {
            double diff = stepSize - quantity;
            if (diff >= 1) return (int) diff;
            else return 1;
        } else {
            double diff = stepSize - quantity;
            return (int) diff;
        }
    }

    /**
     * The image at [url] sized for a [height] x [width] px box, as the UI kit's communicator (the
     * app's image server settings) gives it; the url unchanged when no communicator is set.
     */
    public static String getResizedImageUrl(String url, final int height, final int width) {
        base.kit.atomic.core.init.AtomicUiKit.Communicator communicator =
                base.kit.atomic.core.init.AtomicUiKit.INSTANCE.getCommunicator();
        // A null url or a missing communicator returns url untouched; a null answer from the
        // communicator also falls back to url.
        if (url == null || communicator == null) {
            return url;
        }
        // The model reports the requested box as the viewport size and does not ask for crop
        // parameters to be dropped.
        String resized = communicator.getResizedImageUrl(url, new com.zomato.ui.atomiclib.data.interfaces.MapModel() {
            @Override
            public int getViewportWidth() {
                return width;
            }

            @Override
            public int getViewportHeight() {
                return height;
            }

            @Override
            public boolean dropCropParams() {
                return false;
            }
        });
        return resized != null ? resized : url;
    }

    /**
     * Shares a card to an Instagram story: the drawn card (sticker) over the background image
     * (backgroundUrl, when given), with the text and image link. Without Instagram, the text and
     * link go to the system share sheet. attributionUrl, when given, is the story's link.
     */
    public static void shareToInstagram(Context context, String text, String imageUrl, String attributionUrl,
                                        Bitmap sticker, String backgroundUrl) {
        // A null context does nothing.
        if (context == null) return;
        String message = text == null ? "" : text;
        // The image link goes on its own line after the text; with no text, the message is just
        // the link.
        if (imageUrl != null && !imageUrl.isEmpty()) message = message.isEmpty() ? imageUrl : message + "\n" + imageUrl;
        Intent story = new Intent("com.instagram.share.ADD_TO_STORY");
        story.setPackage("com.instagram.android");
        if (sticker != null) {
            // insertImage writes the sticker into the shared MediaStore images and returns a
            // content Uri string, or null on failure; in that case the story intent gets no type
            // and no sticker.
            String stickerUri = android.provider.MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), sticker, "share_card", null);
            if (stickerUri != null) {
                story.setType("image/*");
                story.putExtra("interactive_asset_uri", Uri.parse(stickerUri));
                // Read access is granted to the Instagram package so it can open the sticker the
                // app inserted.
                context.grantUriPermission("com.instagram.android", Uri.parse(stickerUri),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        if (backgroundUrl != null) story.putExtra("background_image_url", backgroundUrl);
        if (attributionUrl != null) story.putExtra("content_url", attributionUrl);
        story.putExtra(Intent.EXTRA_TEXT, message);
        story.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the caller's task.
        if (!(context instanceof android.app.Activity)) story.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed activity in that package handles the
        // story action, and then the fallback below runs.
        if (story.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(story);
            return;
        }
        // The fallback shares only the message text; the sticker, background and link extras are
        // dropped.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message);
        // A null title makes the system use its default chooser title.
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Keeps the guest uuid a guest login got, for the next calls of a signed-out user. */
    public static void saveGuestUuid(String uuid) {
        // Stored under "guest_uuid"; each call replaces the earlier value.
        PrefsHelper.putString("guest_uuid", uuid);
    }
}
