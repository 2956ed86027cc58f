/*
 * Binds an edit-profile form to an EditProfileViewModel: name, bio, handle and city fields with
 * their watchers, email and phone actions, avatar and cover images, a character counter, a save
 * button driven by LiveData, and an included page-header toolbar. The constructor maps 32 views
 * and hands most of them to the superclass. Each observed object sits in a slot (0 header model, 1
 * toolbar, 2 header data, 3 saveEnabled, 4 view model), and each reported change becomes one bit
 * in mDirtyFlags. executeBindings takes and clears those bits, computes values only for groups
 * whose mask has a set bit, writes those views, and then flushes the included toolbar binding.
 */
package app.binding;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.base.ui.components.toolbar.ToolbarHolder;
import com.application.zomato.R;
import com.zomato.zimageloader.ZImageLoader;
import app.ui.pageheader.PageHeaderViewModel;
import app.resources3.ResourceUtils;
import app.client.core.editprofile.EditProfileNameWatcher;
import app.client.core.editprofile.EditProfilePhoneWatcher;
import app.user.profile.edit.EditProfileTextWatcher;
import app.client.core.editprofile.EditProfileTouchListener;
import app.user.profile.edit.EditProfileViewModel;

public class PageLayoutBinding extends FormLayoutBinding {
    
    /**
     * The layout in binding index 1 includes page_header_layout as binding index 23, which becomes
     * toolbarHolder.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that have ids but no binding expressions get indices 24 to 31, so they are found by id
     * rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout containerLayout;
    public final NitroTextView headerTitle;
    public final ZButton actionButton3;
    public final View dividerView2;
    public long mDirtyFlags = -1L;
    
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        includedLayouts.setIncludes(1, new String[]{"page_header_layout"}, new int[]{23}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_card, 24);
        sViewsWithIds.put(R.id.title_header_layout, 25);
        sViewsWithIds.put(R.id.vertical_separator, 26);
        sViewsWithIds.put(R.id.vertical_user_data, 27);
        sViewsWithIds.put(R.id.user_details, 28);
        sViewsWithIds.put(R.id.delete_holder, 29);
        sViewsWithIds.put(R.id.collapse_icon, 30);
        sViewsWithIds.put(R.id.bottom_layout, 31);
    }
    
    public DeleteClickListener deleteListener;
    public SaveClickListener saveListener;
    public EditClickListener editListener;
    public ShareClickListener shareListener;
    public ResetClickListener resetListener;
    
    public PageLayoutBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, PageLayoutBinding.includedLayouts, PageLayoutBinding.sViewsWithIds));
    }
    
    // The bound views have to be resolved before the superclass constructor receives them.
    private PageLayoutBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Index 23 is the included header binding, and indices 24 to 31 come from sViewsWithIds;
        // every cast must match the layout, or construction throws.
        super(dataBindingComponent, view, 5, (FrameLayout) mapBindings[30], (View) mapBindings[12], (ZRoundedImageView) mapBindings[2], (ZTextView) mapBindings[24], (ZButton) mapBindings[14], (ZEditTextFinal) mapBindings[20], (ZEditTextFinal) mapBindings[19], (View) mapBindings[18], (ZEditTextFinal) mapBindings[8], (View) mapBindings[29], (ZEditTextFinal) mapBindings[7], (ZTextView) mapBindings[16], (LinearLayout) mapBindings[15], (ZButton) mapBindings[17], (NitroTextView) mapBindings[9], (ToolbarHolder) mapBindings[23], (IsdEditText) mapBindings[11], (LinearLayout) mapBindings[10], (View) mapBindings[27], (ZTextView) mapBindings[28], (ZTextView) mapBindings[13], (ZTextView) mapBindings[25], (FrameLayout) mapBindings[31], (ZBottomSheetHouse) mapBindings[0], (ZUKButton) mapBindings[22], (NitroZSeparator) mapBindings[26], (ZButton) mapBindings[6], (ZCircularImageView) mapBindings[5]);
        this.dividerView.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.emailEditText.setTag((Object) null);
        this.passwordEditText.setTag((Object) null);
        this.spacerView.setTag((Object) null);
        this.phoneEditText.setTag((Object) null);
        this.nameEditText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.skipButton.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.containerLayout = (ConstraintLayout) mapBindings[1];
        this.containerLayout.setTag((Object) null);
        this.headerTitle = (NitroTextView) mapBindings[21];
        this.headerTitle.setTag((Object) null);
        this.actionButton3 = (ZButton) mapBindings[3];
        this.actionButton3.setTag((Object) null);
        this.dividerView2 = (View) mapBindings[4];
        this.dividerView2.setTag((Object) null);
        // Registers the included header as a child binding, so its pending state and rebinds
        // follow this one.
        this.setContainedBinding(this.toolbarHolder);
        this.isdEditText.setTag((Object) null);
        this.bottomLayout.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        // The form's bio, handle and city fields (bound below) and its saving overlay.
        this.bioInput = this.emailEditText;
        this.handleInput = this.phoneEditText;
        this.cityInput = this.passwordEditText;
        this.progressView = this.overlayLayout;
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Attached to contentLayout and skipButton. viewModel is reassigned each time the 0x80010
     * group runs in executeBindings, before the listener is set on those views.
     */
    public static class ResetClickListener implements View.OnClickListener {
        public EditProfileViewModel viewModel;
        
        @Override
        public void onClick(View view) {
            viewModel.openEmailVerification();
        }
    }
    
    /**
     * Attached to submitButton and bottomLayout, both of which open phone verification.
     */
    public static class EditClickListener implements View.OnClickListener {
        public EditProfileViewModel viewModel;
        
        @Override
        public void onClick(View view) {
            viewModel.openPhoneVerification();
        }
    }
    
    /**
     * Attached to actionButton3, which also receives the edit_text label.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public EditProfileViewModel viewModel;
        
        @Override
        public void onClick(View view) {
            viewModel.onEditCoverPhotoClicked();
        }
    }
    
    /**
     * Attached to both dividerView2 and actionButton.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public EditProfileViewModel viewModel;
        
        @Override
        public void onClick(View view) {
            viewModel.onPhotoClicked();
        }
    }
    
    /**
     * Attached to secondaryButton, whose enabled state follows the saveEnabled LiveData.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public EditProfileViewModel viewModel;
        
        @Override
        public void onClick(View view) {
            viewModel.saveProfile();
        }
    }
    
    public final boolean onTitleChanged(final int n) {
        // Set when slot 1, the included toolbar binding, reports property 0. Bit 0x2 is outside
        // every value mask, so on its own it leads only to the final executeBindingsOn call.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Maps each view-model property id to one dirty bit, and every mask in executeBindings pairs
     * that bit with 0x10 and 0x80000. For example, property 759 sets 0x100, and 0x80110 & 0x100 is
     * nonzero, so the next pass reloads only the name and sets nameEditText, leaving the other
     * groups alone.
     */
    public final boolean onViewModelChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 131) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 711) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 452) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 759) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 236) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 173) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 237) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (n == 424) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (n == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 107) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (n == 148) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (n == 149) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (n == 596) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        // Property 539 shares bit 0x8 with the LiveData slot, so the next pass re-registers
        // saveEnabled and re-reads its value.
        if (n == 539) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChefChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onUserChanged(final int n) {
        // Slot 3 holds the saveEnabled LiveData; a new value sets 0x8, which refreshes the save
        // button's enabled state.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EditProfileViewModel viewModel = this.viewModel;
        PageHeaderViewModel pageHeaderViewModel = null;
        boolean b2 = false;
        String s3 = null;
        boolean z = false;
        String str = null;
        String str2 = null;
        EditProfileNameWatcher submitPhoneWatcher = null;
        EditClickListener editListener = null;
        EditProfilePhoneWatcher submitPasswordWatcher = null;
        String s4 = null;
        Pair<Integer, String> pair = null;
        String s6 = null;
        String s7 = null;
        EditProfileTextWatcher editTextWatcher = null;
        EditProfileTouchListener editTextFinalWatcher = null;
        SaveClickListener saveListener = null;
        String string3 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String emailActionText = null;
        String str8 = null;
        String s10 = null;
        String s12 = null;
        DeleteClickListener deleteListener = null;
        ShareClickListener shareListener = null;
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        ResetClickListener resetListener = null;
        // 0xFFFF9 covers every bit except 0x2 and 0x4, so changes reported only through slots 1 or
        // 2 skip value computation entirely.
        if ((0xFFFF9L & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x80810L) != 0x0L && viewModel != null) {
                // The subtitle string depends only on handleEmpty; both values come from string
                // resources.
                if (viewModel.handleEmpty) {
                    s12 = ResourceUtils.getString(2131821543);
                }
                else {
                    s12 = ResourceUtils.getString(2131821542);
                }
            }
            if ((mDirtyFlags & 0x90010L) != 0x0L && viewModel != null) {
                str2 = viewModel.bio;
            }
            n2 = 8;
            // The 0x80010 group runs on a new view model or a full invalidation. It builds fresh
            // watchers for every pass but reuses the cached click listeners and only points them
            // at the current view model.
            if ((mDirtyFlags & 0x80010L) != 0x0L && viewModel != null) {
                editTextWatcher = new EditProfileTextWatcher(viewModel);
                deleteListener = this.deleteListener;
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                    this.deleteListener = deleteListener;
                }
                deleteListener.viewModel = viewModel;
                submitPhoneWatcher = new EditProfileNameWatcher(viewModel);
                n = viewModel.getPhoneVisibility();
                s6 = viewModel.getPhoneActionText();
                submitPasswordWatcher = new EditProfilePhoneWatcher(viewModel);
                saveListener = this.saveListener;
                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                    this.saveListener = saveListener;
                }
                saveListener.viewModel = viewModel;
                s4 = ResourceUtils.getString(R.string.edit_text);
                editListener = this.editListener;
                if (editListener == null) {
                    editListener = new EditClickListener();
                    this.editListener = editListener;
                }
                editListener.viewModel = viewModel;
                // 0 is View.VISIBLE and 8 is View.GONE, so the email-change views show only when
                // emailChangeAllowed is true.
                n3 = viewModel.emailChangeAllowed ? 0 : 8;
                shareListener = this.shareListener;
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                    this.shareListener = shareListener;
                }
                shareListener.viewModel = viewModel;
                editTextFinalWatcher = new EditProfileTouchListener(viewModel);
                resetListener = this.resetListener;
                if (resetListener == null) {
                    resetListener = new ResetClickListener();
                    this.resetListener = resetListener;
                }
                resetListener.viewModel = viewModel;
                // The email action label uses one string resource while email is empty and the
                // change string otherwise.
                if (TextUtils.isEmpty(viewModel.email)) {
                    emailActionText = ResourceUtils.getString(2131820664);
                }
                else {
                    emailActionText = ResourceUtils.getString(R.string.change);
                }
            }
            // Bit 0x1 is included because this header model is rebuilt on each pass. It is created
            // from title with two empty strings and then observed in slot 0, so its own changes
            // set 0x1 again. With a null view model, null is registered, which ends observation of
            // the previous header.
            if ((mDirtyFlags & 0x80011L) != 0x0L) {
                if (viewModel != null) {
                    pageHeaderViewModel = new PageHeaderViewModel(viewModel.title, "", "");
                }
                this.updateRegistration(0, pageHeaderViewModel);
            }
            if ((mDirtyFlags & 0x84010L) != 0x0L && viewModel != null) {
                string3 = viewModel.email;
                // Falls back to the email label string when the address is empty.
                if (TextUtils.isEmpty(string3)) {
                    string3 = ResourceUtils.getString(R.string.email);
                }
            }
            // The character counter headerTitle is shown only while hasText is true; n2 is read
            // only when this same mask is dirty.
            if ((mDirtyFlags & 0xC0010L) != 0x0L) {
                boolean hasText = false;
                if (viewModel != null) {
                    hasText = viewModel.hasText;
                }
                if ((mDirtyFlags & 0xC0010L) != 0x0L) {
                    if (hasText) {
                        mDirtyFlags |= 0x200000L;
                    }
                    else {
                        mDirtyFlags |= 0x100000L;
                    }
                }
                if (hasText) {
                    n2 = 0;
                }
                else {
                    n2 = 8;
                }
            }
            else {
                n2 = 0;
            }
            if ((mDirtyFlags & 0x80410L) != 0x0L && viewModel != null) {
                z = viewModel.handleEmpty;
            }
            else {
                z = false;
            }
            if ((mDirtyFlags & 0xA0010L) != 0x0L) {
                // Builds the counter text, for example textLength 42 gives "42/150"; with no view
                // model it reads "0/150".
                str4 = (viewModel != null ? viewModel.textLength : 0) + "/150";
            }
            if ((mDirtyFlags & 0x80030L) != 0x0L && viewModel != null) {
                str = viewModel.profileSaver.profileData.getCoverPhotoUrl();
            }
            if ((mDirtyFlags & 0x81010L) != 0x0L && viewModel != null) {
                pair = viewModel.countryInfo;
            }
            if ((mDirtyFlags & 0x80018L) != 0x0L) {
                LiveData saveEnabled = null;
                if (viewModel != null) {
                    saveEnabled = viewModel.saveEnabled;
                }
                // Observes the LiveData in slot 3, which only delivers updates once a lifecycle
                // owner is set. safeUnbox turns a null or missing value into false, so the save
                // button starts disabled.
                this.updateLiveDataRegistration(3, saveEnabled);
                b2 = ViewDataBinding.safeUnbox((Boolean)((saveEnabled != null) ? saveEnabled.getValue() : null));
            }
            if ((mDirtyFlags & 0x80210L) != 0x0L && viewModel != null) {
                s7 = viewModel.handle;
            }
            if ((mDirtyFlags & 0x80090L) != 0x0L && viewModel != null) {
                s3 = viewModel.profileSaver.getPhotoButtonText();
            }
            if ((mDirtyFlags & 0x82010L) != 0x0L && viewModel != null) {
                str5 = viewModel.phone;
            }
            if ((mDirtyFlags & 0x80110L) != 0x0L && viewModel != null) {
                s10 = viewModel.name;
            }
            if ((mDirtyFlags & 0x88010L) != 0x0L && viewModel != null) {
                str8 = viewModel.city;
            }
            if ((mDirtyFlags & 0x80050L) != 0x0L && viewModel != null) {
                str3 = viewModel.thumbUrl;
            }
        }
        // Listener mapping: editListener goes on submitButton and bottomLayout, resetListener on
        // contentLayout and skipButton, deleteListener on dividerView2 and actionButton,
        // shareListener on actionButton3, and saveListener on secondaryButton. phoneVisibility
        // drives dividerView and isdEditText, and emailChangeAllowed drives spacerView and
        // contentLayout.
        if ((mDirtyFlags & 0x80010L) != 0x0L) {
            this.dividerView.setVisibility(n);
            this.submitButton.setOnClickListener(editListener);
            TextViewBindingAdapter.setText(this.submitButton, s6);
            this.emailEditText.setTextWatcher(editTextWatcher);
            this.passwordEditText.setOnTouchListener(editTextFinalWatcher);
            this.spacerView.setVisibility(n3);
            this.phoneEditText.setTextWatcher(submitPasswordWatcher);
            this.nameEditText.setTextWatcher(submitPhoneWatcher);
            this.contentLayout.setOnClickListener(resetListener);
            this.contentLayout.setVisibility(n3);
            this.skipButton.setOnClickListener(resetListener);
            TextViewBindingAdapter.setText(this.skipButton, emailActionText);
            this.actionButton3.setOnClickListener(shareListener);
            TextViewBindingAdapter.setText(this.actionButton3, s4);
            this.dividerView2.setOnClickListener(deleteListener);
            this.isdEditText.setVisibility(n);
            this.bottomLayout.setOnClickListener(editListener);
            this.secondaryButton.setOnClickListener(saveListener);
            this.actionButton.setOnClickListener(deleteListener);
        }
        if ((mDirtyFlags & 0x80030L) != 0x0L) {
            ZImageLoader.loadImage(this.logoImage, null, str);
        }
        if ((mDirtyFlags & 0x90010L) != 0x0L) {
            this.emailEditText.setText(str2);
        }
        if ((mDirtyFlags & 0x88010L) != 0x0L) {
            this.passwordEditText.setText(str8);
        }
        if ((mDirtyFlags & 0x80210L) != 0x0L) {
            this.phoneEditText.setText(s7);
        }
        // phoneEditText holds the handle, so it stays focusable, enabled and in normal text colour
        // only while handleEmpty is true; otherwise it is locked and greyed.
        if ((mDirtyFlags & 0x80410L) != 0x0L) {
            final ZEditTextFinal zEditTextFinal = this.phoneEditText;
            if (z) {
                zEditTextFinal.getEditText().setFocusable(true);
                zEditTextFinal.getEditText().setEnabled(true);
                zEditTextFinal.getEditText().setTextColor(ResourceUtils.getColor(com.zomato.ui.android.R.color.z_text_color));
            }
            else {
                zEditTextFinal.getEditText().setFocusable(false);
                zEditTextFinal.getEditText().setEnabled(false);
                zEditTextFinal.getEditText().setTextColor(ResourceUtils.getColor(com.zomato.ui.android.R.color.z_color_grey));
            }
        }
        if ((mDirtyFlags & 0x80110L) != 0x0L) {
            this.nameEditText.setText(s10);
        }
        if ((mDirtyFlags & 0x84010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, string3);
        }
        if ((mDirtyFlags & 0x80810L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, s12);
        }
        if ((mDirtyFlags & 0xA0010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.headerTitle, str4);
        }
        if ((mDirtyFlags & 0xC0010L) != 0x0L) {
            this.headerTitle.setVisibility(n2);
        }
        if ((mDirtyFlags & 0x80011L) != 0x0L) {
            this.toolbarHolder.setPageHeader(pageHeaderViewModel);
        }
        // A null countryInfo leaves the previously set country in place instead of clearing it.
        if ((mDirtyFlags & 0x81010L) != 0x0L && pair != null) {
            this.isdEditText.setCountry(pair.first, pair.second, false);
        }
        if ((mDirtyFlags & 0x82010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerText, str5);
        }
        if ((mDirtyFlags & 0x80018L) != 0x0L) {
            this.secondaryButton.setEnabled(b2);
        }
        if ((mDirtyFlags & 0x80090L) != 0x0L) {
            // A null photo button text is shown as an empty string.
            this.actionButton.setButtonPrimaryText(s3 != null ? s3 : "");
        }
        if ((mDirtyFlags & 0x80050L) != 0x0L) {
            ZImageLoader.loadImage(this.avatarImage, null, str3);
        }
        // Runs every time, so pending changes in the included header are applied within the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbarHolder);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included header counts as pending.
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80000 is part of every mask in executeBindings, so a full invalidation rewrites
            // every group; the included header is invalidated as well.
            this.mDirtyFlags = 524288L;
        }
        this.toolbarHolder.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match the updateRegistration and updateLiveDataRegistration calls: 4 view
        // model, 3 saveEnabled, 2 header data, 1 toolbar, 0 header model.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                final EditProfileViewModel viewModel = (EditProfileViewModel) o;
                return this.onViewModelChanged(n2);
            }
            case 3: {
                final LiveData saveEnabled = (LiveData) o;
                return this.onUserChanged(n2);
            }
            case 2: {
                final PageHeaderViewModel data = (PageHeaderViewModel) o;
                return this.onDataChanged(n2);
            }
            case 1: {
                final ToolbarHolder toolbarHolder = (ToolbarHolder) o;
                return this.onTitleChanged(n2);
            }
            case 0: {
                final PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) o;
                return this.onChefChanged(n2);
            }
        }
    }
    
    public final boolean onDataChanged(final int n) {
        // Bit 0x4, like 0x2, lies outside the value masks, so it only schedules a pass.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included header so both bindings observe LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (238 == n) {
            final PageHeaderViewModel data = (PageHeaderViewModel) o;
        }
        else if (771 == n) {
            this.setViewModel((EditProfileViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(final EditProfileViewModel viewModel) {
        // Observes the new model in slot 4 before storing it, then sets 0x10 so every value group
        // is recomputed on the next pass.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(771);
        super.requestRebind();
    }
}
