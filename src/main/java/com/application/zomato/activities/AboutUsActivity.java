/*
 * Shows an About Us screen. onCreate inflates a data-bound layout, sets the page header and
 * toolbar, and registers the activity as click listener for two fixed rows. It then reads a JSON
 * list of sections stored in preferences and adds one list row per usable section to the content
 * container. onClick and the section rows' listeners open web pages. The side drawer is locked and
 * the menu container is hidden.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.AboutUsActivityBinding;
import app.http.GsonHelper;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.ui.base.ToolbarActivity;
import app.ui.callbacks.AboutUsLinkClickListener;
import app.ui.callbacks.AboutUsSectionListToken;
import app.ui.pageheader.PageHeaderViewModel;
import app.ui.utils.AppUiHelpers;

import com.application.zomato.R;
import com.library.zomato.ordering.data.AboutUsSection;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.Locale;

public class AboutUsActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate. createSectionItem reads contentContainer from it, so section rows can
     * only be built after onCreate has set this field.
     */
    public AboutUsActivityBinding binding;

    @Override
    public int getToolbarViewId() {
        return 2131362266;
    }

    public static class AboutUsItemViewModel extends ViewModel {
    }

    @Override
    public void onClick(View v) {
        // onCreate registers this listener only on accountItem and titleItem. Each of the two IDs
        // opens a different web page, and any other view ID is ignored.
        switch (v.getId()) {
            case 2131362098:
                // The device language code is inserted after lang=. For example, a device set to
                // English produces lang=en&user_lang_change=1 at the end of the URL.
                openWebPage(getResources().getString(2131822885), AppUiHelpers.newBuilder("https://www.dining.example/open_source?isApp=1&lang=").append(Locale.getDefault().getLanguage()).append("&user_lang_change=1").toString());
                return;
            case 2131362099:
                openWebPage(getResources().getString(R.string.terms_of_service), AppUiHelpers.newBuilder("https://www.dining.example/conditions?isApp=1&lang=").append(Locale.getDefault().getLanguage()).append("&user_lang_change=1").toString());
                return;
            default:
                return;
        }
    }

    public final void openWebPage(String title, String url) {
        startActivity(WebViewActivity.newIntent(this, url, title));
    }

    /**
     * Returns null when the section reports itself invalid or the content container is absent, and
     * onCreate skips null rows. Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. Only a
     * section with a non-null, non-empty deeplink gets the right arrow and a click listener, so a
     * row without a link is display-only.
     */
    public final ZListItem createSectionItem(AboutUsSection section) {
        if (section.isInvalid()) {
            return null;
        }
        String title = section.getTitle().getText();
        String actionUrl = section.getDeeplinkUrl();
        LinearLayout contentHolder = this.binding.contentContainer;
        if (contentHolder == null) {
            return null;
        }
        Context context = contentHolder.getContext();
        ZListItem item = new ZListItem(context);
        item.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_page_side);
        item.setPadding(padding, 0, padding, 0);
        item.setTitleText(title);
        item.setShowBottomSeparator(true);
        if (!(actionUrl == null || actionUrl.isEmpty())) {
            item.setShowRightArrow(true);
            item.setOnClickListener(new AboutUsLinkClickListener(this, title, actionUrl));
        }
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, 2131558431);
        DrawerLayout drawerLayout = this.binding.drawerLayout;
        PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel(ResourceUtils.getString(2131820618), null, null);
        this.binding.setViewModel(pageHeaderViewModel);
        this.binding.setListener(new AboutUsItemViewModel());
        setupToolbar("", true, 0, null);
        this.binding.accountItem.setOnClickListener(this);
        this.binding.titleItem.setOnClickListener(this);
        // When the preference is missing, json is null, Gson returns null for it, and the loop is
        // skipped.
        String json = PrefsHelper.getString("KEY_ABOUT_US_SECTION_LIST_PREF", null);
        AboutUsSectionListToken listToken = new AboutUsSectionListToken(this);
        try {
            List<AboutUsSection> sectionList = (List) GsonHelper.getGson().fromJson(json, listToken.getType());
            if (sectionList != null) {
                for (AboutUsSection section : sectionList) {
                    ZListItem item = createSectionItem(section);
                    if (item != null) {
                        this.binding.contentContainer.addView(item);
                    }
                }
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
        this.binding.menuContainer.setVisibility(View.GONE);
        // The value 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open
        // on this screen.
        drawerLayout.setDrawerLockMode(1);
    }
}
