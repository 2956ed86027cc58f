/*
 * Static accessors over PrefsHelper for session values: a JSON bookmark animation config, a cart
 * item count, several sets of string ids and a per-restaurant flag. The set getters return fresh
 * HashSet copies, and the add methods take such a copy, add one id and write the whole set back.
 */
package app.sdk.util;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkAnimationConfig;

import com.google.gson.internal.Primitives;

import app.http.GsonHelper;
import app.resources3.PrefsHelper;

import java.util.HashSet;
import java.util.Set;

public class SessionPrefs extends PrefsHelper {

	private static final String BOOKMARK_ANIM_KEY = "bookmark_anim_data";
	private static final String KEY_CART_ITEMS_COUNT = "cart_items_count";
	private static final String INTERACTION_ID_KEY = "interaction_id";
	private static final String INTERSTITIAL_TOAST_ID_KEY = "interstitial_id";
	private static final String DISMISSED_BANNERS_ID_KEY = "dismissed_banners";
	/**
	 * Used as a prefix: resId "12" gives the key isOrderToggleConfirmationShown_12, so each
	 * restaurant has its own flag.
	 */
	private static final String ORDER_TOGGLE_CONFIRMATION_KEY = "isOrderToggleConfirmationShown_";
	private static final String SELECTED_FILTERS_KEY = "selected_filters";

	/**
	 * Returns null both when nothing is stored and when the JSON fails to parse; parse errors are
	 * logged.
	 */
	public static BoomarkAnimationConfig getBookmarkAnimConfig() {
		final String configJson = getString(BOOKMARK_ANIM_KEY, null);
		if (configJson == null) {
			return null;
		} else {
			try {
				Object config = GsonHelper.getGson().fromJson(configJson,
						BoomarkAnimationConfig.class);
				// wrap leaves a non-primitive class unchanged, so this is a checked cast to the
				// config type.
				return Primitives.wrap(BoomarkAnimationConfig.class).cast(config);
			} catch (Throwable e) {
				ZCrashLogger.logException(e);
				return null;
			}
		}
	}

	public static int getCartItemsCount() {
		return getInt(KEY_CART_ITEMS_COUNT, 0);
	}

	public static Set<String> getDismissedBanners() {
		Set<String> ids = getStringSet(DISMISSED_BANNERS_ID_KEY, new HashSet());
		// Copied so callers can change the result without altering the set that getStringSet
		// returned.
		return new HashSet<String>(ids);
	}

	public static Set<String> getInteractionIds() {
		Set<String> ids = getStringSet(INTERACTION_ID_KEY, new HashSet());
		return new HashSet<String>(ids);
	}

	public static boolean isOrderToggleConfirmationShown(String resId) {
		return getBoolean(ORDER_TOGGLE_CONFIRMATION_KEY + resId, false);
	}

	public static Set<String> getSelectedFilters() {
		Set<String> selectedFilters = getStringSet(SELECTED_FILTERS_KEY, new HashSet());
		return new HashSet<String>(selectedFilters);
	}

	public static Set<String> getInterstitialIds(){
		Set<String> ids = getStringSet(INTERSTITIAL_TOAST_ID_KEY, new HashSet<String>());
		return new HashSet<String>(ids);
	}

	/**
	 * Adding an id that is already present writes back the same set.
	 */
	public static void addDismissedBanner(String id) {
		Set<String> dismissedList = getDismissedBanners();
		dismissedList.add(id);
		putStringSet(DISMISSED_BANNERS_ID_KEY, dismissedList);
	}

	public static void addInteractionId(String id) {
		Set<String> dismissedList = getInteractionIds();
		dismissedList.add(id);
		putStringSet(INTERACTION_ID_KEY, dismissedList);
	}

	public static void setOrderToggleConfirmationShown(boolean shown, String resId) {
		putBoolean(ORDER_TOGGLE_CONFIRMATION_KEY + resId, shown);
	}

	public static void setSelectedFilters(Set<String> filters) {
		putStringSet(SELECTED_FILTERS_KEY, filters);
	}
}
