/*
 * Binds an ActionButtonViewModel's UserActionButton to one action bar item: an icon-font text, a
 * title, a Lottie view for the bookmark animation, and the root layout's visibility, colours,
 * click listener and press animator. setViewModel and change notifications from the model OR bits
 * into dirtyFlags, and a later executeBindings takes and clears those bits under the object lock
 * and refreshes only the views whose mask they touch. The root's click listener is built around
 * this binding as handler; its _internalCallbackOnClick animates bookmarks, defers to a click
 * action when one exists, and otherwise updates bookmark or vote state and calls the
 * ActionCallbacks method that matches the button type.
 */
package app.binding;

import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.R;
import com.library.zomato.ordering.data.BaseUserActionButtonData;
import com.library.zomato.ordering.data.BookmarkUserActionButtonData;
import com.library.zomato.ordering.data.ReviewUserActionButtonData;
import com.library.zomato.ordering.data.UserActionButton;
import com.library.zomato.ordering.data.VoteActionButtonData;
import com.library.zomato.ordering.lorneVo.LorneVoHelper;
import com.zomato.commons.helpers.NumberUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkAnimationConfig;
import com.zomato.zdatakit.restaurantModals.BottomSheetType;

import app.cache.LoginUtils;
import app.generated.callback.ActionButtonClickListener;
import app.restaurant.sections.ActionButtonViewModel;
import app.restaurant.sections.BookmarkAnimationListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lib.animation.AnimationHelper;
import app.resources3.ResourceUtils;
import lib.restaurant.actions.ActionCallbacks;
import app.sdk.util.SessionPrefs;

import java.util.Objects;

public class UserActionBarBinding extends ActionButtonBindingBase implements ActionButtonClickListener.ActionButtonHandler {

    /**
     * Only slots 3, 4 and 5 are located by id; the root in slot 0 and the views in slots 1 and 2
     * are found through their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131363815, 3);
        VIEW_INDEXES.put(2131364676, 4);
        VIEW_INDEXES.put(2131366873, 5);
    }
    /**
     * Built once in the constructor with this binding as handler and source id 1, and attached to
     * the root only on passes where bit 0x8 is set.
     */
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;

    /**
     * Bit meanings: 0x1 means the view model was replaced or changed as a whole, 0x2 means model
     * field 270 changed, 0x4 means model field 699 changed, and 0x8 means a full invalidation. It
     * starts at -1, but the constructor's invalidateAll overwrites it with 0x8.
     */
    public long dirtyFlags = -1L;

    public UserActionBarBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the two tagged views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    private UserActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the view model; the
        // casts fix slot 3 as the guideline, 4 as the Lottie view, 5 as the tag, 1 as the icon
        // text and 2 as the title.
        super(bindingComponent, root, 1, (Guideline) bindings[3]
                , (ZIconFontTextView) bindings[1], (LottieAnimationView) bindings[4], (ZTag) bindings[5], (ZTextView) bindings[2]);
        // Clears the binding tags that mapBindings used to locate the icon, root and title views,
        // then tags the root with this binding through setRootTag.
        this.iconText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ActionButtonClickListener(UserActionBarBinding.this, 1);
        // This sets only bit 0x8, so the first pass refreshes every view and installs
        // clickListener, which is already assigned by this point.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 774 is the only one accepted; any other id returns false to tell the caller
        // the variable was not set.
        if ((774 == variableId)) {
            setViewModel((ActionButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActionButtonViewModel viewModel) {
        // Registers the model in local field slot 0, so its property-change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every update mask except 0x8 alone, so a new model refreshes texts,
            // colours, visibility and the animator but leaves the click listener as it was
            // installed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is handled; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                ActionButtonViewModel changedViewModel = (ActionButtonViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a dirty bit and returns true so a rebind is scheduled: 0 (the
     * whole object) sets 0x1, 270 sets 0x2, 699 sets 0x4, and any other id is ignored and returns
     * false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 699) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nullable flags are compared with Boolean.TRUE through Intrinsics.areEqual, so a null
        // bookmarked or reviewed value counts as false.
        Boolean isTrue = Boolean.TRUE;
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so notifications that
        // arrive during this pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        ActionButtonViewModel viewModel = this.viewModel;
        Integer titleColorValue = null;
        int iconColor;
        int animatorRes;
        String strTitle;
        int titleColor;
        String strAction;
        int visibility;
        // If none of 0x1, 0x2, 0x4 or 0x8 is set, the defaults in the final else are never
        // applied, because each later view update tests a subset of these bits.
        if ((0xfL & dirtyFlags) != 0) {

            // The icon colour depends on mask 0xb: a new model, field 270, or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {
                Integer iconColorValue;
                if (viewModel != null) {
                    UserActionButton userActionButton = viewModel.userActionButton;
                    if (userActionButton != null) {
                        BaseUserActionButtonData buttonData = userActionButton.getData();
                        Integer enabled;
                        if (buttonData != null) {
                            enabled = buttonData.isEnabled();
                        } else {
                            enabled = null;
                        }
                        // Only an isEnabled of exactly 1 counts as enabled here; null, 0 or any
                        // other value gives the disabled colour.
                        if (enabled == null || enabled.intValue() != 1) {
                            iconColorValue = ResourceUtils.getColor(2131100437);
                        } else {
                            int enabledColor;
                            // The labelled block lets a bookmark button that is bookmarked break
                            // out with its own colour and skip the data colour lookup below.
                            resolveColor: {
                                if (Intrinsics.areEqual(viewModel.userActionButton.getType(), UserActionButton.Companion.getTYPE_BOOKMARK())) {
                                    BaseUserActionButtonData currentData = viewModel.userActionButton.getData();
                                    BookmarkUserActionButtonData bookmarkData = currentData instanceof BookmarkUserActionButtonData
                                            ? (BookmarkUserActionButtonData) currentData : null;
                                    // The bookmark colour applies only when getBookmarked is
                                    // exactly TRUE; FALSE, null, or data of another class falls
                                    // through to the data colour.
                                    if (Intrinsics.areEqual(bookmarkData != null ? bookmarkData.getBookmarked() : null, isTrue)) {
                                        enabledColor = ResourceUtils.getColor(2131100506);
                                        break resolveColor;
                                    }
                                }
                                // Non-bookmark buttons, and bookmark buttons that are not
                                // bookmarked, use the colour from the data when it is present, and
                                // a default resource colour otherwise.
                                BaseUserActionButtonData colorData = viewModel.userActionButton.getData();
                                Integer color;
                                if (colorData != null && (color = colorData.getColor()) != null) {
                                    enabledColor = color;
                                } else {
                                    enabledColor = ResourceUtils.getColor(2131100352);
                                }
                            }
                            iconColorValue = enabledColor;
                        }
                    } else {
                        iconColorValue = null;
                    }
                } else {
                    iconColorValue = null;
                }
                // safeUnbox turns a null colour, from a missing model or button, into 0.
                iconColor = ViewDataBinding.safeUnbox(iconColorValue);
            } else {
                iconColor = 0;
            }

            // Texts, visibility and the animator depend on mask 0x9: a new model or a full
            // invalidation, never the field-change bits 0x2 or 0x4 alone.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.userActionButton.data.title.text
                UserActionButton userActionButton = viewModel.userActionButton;
                BaseUserActionButtonData buttonData;
                TextData title;
                // Short-circuiting the chain gives a null title when the button, its data or its
                // title is missing.
                if (userActionButton != null && (buttonData = userActionButton.getData()) != null && (title = buttonData.getTitle()) != null) {
                    strTitle = title.getText();
                } else {
                    strTitle = null;
                }
                UserActionButton actionButton = viewModel.userActionButton;
                // Visibility is 0 (visible) with a button and 8 (gone) without one, so a model
                // that holds no button hides the whole bar.
                visibility = actionButton != null ? 0 : 8;
                // strAction, shown in the icon-font view, is picked by type: bookmark and review
                // switch on their state flag, vote switches on isSelected, four types use fixed
                // strings, any other non-null type gets a default string, and a null type gives
                // null.
                if ((actionButton != null ? actionButton.getType() : null) != null) {
                    String type = viewModel.userActionButton.getType();
                    UserActionButton.Companion companion = UserActionButton.Companion;
                    if (Intrinsics.areEqual(type, companion.getTYPE_BOOKMARK())) {
                        BaseUserActionButtonData currentData = viewModel.userActionButton.getData();
                        BookmarkUserActionButtonData bookmarkData = currentData instanceof BookmarkUserActionButtonData
                                ? (BookmarkUserActionButtonData) currentData : null;
                        // For example, a bookmark button whose bookmarked is TRUE gets the first
                        // string, and FALSE or null gets the second.
                        strAction = Intrinsics.areEqual(bookmarkData != null ? bookmarkData.getBookmarked() : null, isTrue) ? ResourceUtils.getString(2131821805)
                                : ResourceUtils.getString(2131821808);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_REVIEW())) {
                        BaseUserActionButtonData currentData = viewModel.userActionButton.getData();
                        ReviewUserActionButtonData reviewData = currentData instanceof ReviewUserActionButtonData
                                ? (ReviewUserActionButtonData) currentData : null;
                        // Review follows the same rule with getReviewed: only exactly TRUE picks
                        // the first string.
                        strAction = Intrinsics.areEqual(reviewData != null ? reviewData.getReviewed() : null, isTrue) ? ResourceUtils.getString(2131822036)
                                : ResourceUtils.getString(2131822032);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_PHOTO())) {
                        strAction = ResourceUtils.getString(2131821654);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_SHARE())) {
                        strAction = ResourceUtils.getString(2131822002);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_DIRECTION())) {
                        strAction = ResourceUtils.getString(2131821715);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_REPORT())) {
                        strAction = ResourceUtils.getString(2131821972);
                    } else if (Intrinsics.areEqual(type, companion.getTYPE_VOTE())) {
                        BaseUserActionButtonData currentData = viewModel.userActionButton.getData();
                        VoteActionButtonData voteData = currentData instanceof VoteActionButtonData
                                ? (VoteActionButtonData) currentData : null;
                        Integer selected;
                        if (voteData != null) {
                            selected = voteData.isSelected();
                        } else {
                            selected = null;
                        }
                        // For vote, only an isSelected equal to 0 picks the second string; null or
                        // any non-zero value picks the first, for example isSelected 1 or data
                        // that is not a VoteActionButtonData.
                        strAction = selected == null || selected.intValue() != 0 ? ResourceUtils.getString(2131822066)
                                : ResourceUtils.getString(2131822065);
                    } else {
                        // Types other than the six named ones get this default string instead of
                        // null.
                        strAction = ResourceUtils.getString(2131822295);
                    }
                } else {
                    strAction = null;
                }
                // Integer.MIN_VALUE means no state list animator is applied
                UserActionButton animatedButton = viewModel.userActionButton;
                if ((animatedButton != null ? animatedButton.getType() : null) != null) {
                    BaseUserActionButtonData animatedData = viewModel.userActionButton.getData();
                    Integer buttonEnabled;
                    if (animatedData != null) {
                        buttonEnabled = animatedData.isEnabled();
                    } else {
                        buttonEnabled = null;
                    }
                    // Unlike the icon colour test, any isEnabled other than 0, including null,
                    // counts as enabled here, and bookmark buttons never get this animator.
                    if ((buttonEnabled == null || buttonEnabled.intValue() != 0)
                            && !Intrinsics.areEqual(viewModel.userActionButton.getType(), UserActionButton.Companion.getTYPE_BOOKMARK())) {
                        animatorRes = 2130837525;
                    } else {
                        animatorRes = Integer.MIN_VALUE;
                    }
                } else {
                    animatorRes = Integer.MIN_VALUE;
                }
            } else {
                // With no view model and 0x9 set, the bar is hidden with both texts cleared and no
                // animator change.
                strAction = null;
                strTitle = null;
                animatorRes = Integer.MIN_VALUE;
                visibility = 8;
            }

            // The title colour depends on mask 0xd: a new model, field 699, or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userActionButton
                    UserActionButton userActionButton = viewModel.userActionButton;
                    if (userActionButton != null) {
                        // read viewModel.userActionButton.data.isEnabled
                        BaseUserActionButtonData buttonData = userActionButton.getData();
                        if (buttonData != null) {
                            // titleColorValue first holds the isEnabled flag and is then replaced
                            // by the resolved colour: exactly 1 gives the enabled title colour,
                            // and null or any other value gives the disabled one.
                            titleColorValue = buttonData.isEnabled();
                        }
                        titleColorValue = titleColorValue == null || titleColorValue.intValue() != 1 ? Integer.valueOf(ResourceUtils.getColor(2131100437))
                                : Integer.valueOf(ResourceUtils.getColor(2131100439));
                    }
                }
                // Without a model or button, titleColorValue stays null and unboxes to 0.
                titleColor = ViewDataBinding.safeUnbox(titleColorValue);
            } else {
                titleColor = 0;
            }
        } else {
            // Placeholder values for a pass with none of the bits 0x1 to 0x8 set; no branch below
            // applies them.
            strAction = null;
            strTitle = null;
            visibility = 0;
            titleColor = 0;
            iconColor = 0;
            animatorRes = 0;
        }

        // Everything gated on 0x9 is written together, so a change to field 270 or 699 alone never
        // touches the texts, visibility or the animator.
        if ((0x9L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.iconText, strAction);
            this.rootLayout.setVisibility(visibility);
            View rootView = this.rootLayout;
            // When animatorRes is MIN_VALUE, the root keeps whatever state list animator it
            // already has; nothing clears it.
            if (rootView != null && animatorRes != Integer.MIN_VALUE) {
                rootView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(rootView.getContext(), animatorRes));
            }
            TextViewBindingAdapter.setText(this.titleText, strTitle);
        }
        if ((0xbL & dirtyFlags) != 0) {
            this.iconText.setTextColor(iconColor);
        }
        // The click listener is installed only on a full invalidation, which the constructor
        // triggers.
        if ((0x8L & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0xdL & dirtyFlags) != 0) {
            this.titleText.setTextColor(titleColor);
        }
    }
    /**
     * sourceId is not read, so the same handling runs whatever id the listener passes.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // localize variables for thread safety
        // viewModel
        ActionButtonViewModel viewModel = this.viewModel;
        boolean shouldBookmark = false;

        // A null model, or a model with no button, makes the click do nothing.
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            Boolean isTrue = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(view, "view");
            UserActionButton userActionButton = viewModel.userActionButton;
            if (userActionButton != null) {
                BaseUserActionButtonData buttonData = userActionButton.getData();
                ActionItemData bookmarkClickAction = null;
                Integer enabled;
                if (buttonData != null) {
                    enabled = buttonData.isEnabled();
                } else {
                    enabled = null;
                }
                // A button whose isEnabled is exactly 0 ignores the click; a null isEnabled counts
                // as enabled.
                if (enabled == null || enabled.intValue() != 0) {
                    // The clicked view is searched for the icon and the Lottie view, the Lottie
                    // view by the same id that VIEW_INDEXES maps to slot 4; either lookup may
                    // return null, and each is checked before use.
                    ZIconFontTextView iconView = (ZIconFontTextView) view.findViewById(R.id.icon);
                    LottieAnimationView animationView = (LottieAnimationView) view.findViewById(2131364676);
                    // This block only animates bookmark buttons; every button type continues
                    // afterwards to the click-action check and the type dispatch.
                    animateBookmark: {
                        if (iconView != null) {
                            String type = viewModel.userActionButton.getType();
                            if (type != null) {
                                UserActionButton currentButton = viewModel.userActionButton;
                                if (Intrinsics.areEqual(type, UserActionButton.Companion.getTYPE_BOOKMARK())) {
                                    // Haptic feedback fires on every bookmark click that finds an
                                    // icon view, before the choice between the animation and the
                                    // bounce.
                                    iconView.performHapticFeedback(1, 2);
                                    BoomarkAnimationConfig config = SessionPrefs.getBookmarkAnimationConfig();
                                    AnimationData animationData;
                                    if (config != null) {
                                        animationData = config.getAnimationData();
                                    } else {
                                        animationData = null;
                                    }
                                    BaseUserActionButtonData currentData = currentButton.getData();
                                    BookmarkUserActionButtonData currentBookmarkData = currentData instanceof BookmarkUserActionButtonData
                                            ? (BookmarkUserActionButtonData) currentData : null;
                                    // The Lottie animation plays only when the button is not yet
                                    // bookmarked, the Lottie view exists and the configured URL is
                                    // non-empty; unbookmarking, a missing config or an empty URL
                                    // falls through to the bounce.
                                    if (!Intrinsics.areEqual(currentBookmarkData != null ? currentBookmarkData.getBookmarked() : null, isTrue) && animationView != null) {
                                        String url;
                                        if (animationData != null) {
                                            url = animationData.getUrl();
                                        } else {
                                            url = null;
                                        }
                                        if (url != null && url.length() != 0) {
                                            animationView.setVisibility(0);
                                            String animationUrl;
                                            if (animationData != null) {
                                                animationUrl = animationData.getUrl();
                                            } else {
                                                animationUrl = null;
                                            }
                                            Intrinsics.checkNotNullParameter(animationView, "view");
                                            // the default bookmark animation is bundled as a raw resource
                                            if ("https://assets.example/animations/bookmark.json".equals(animationUrl)) {
                                                animationView.setAnimation(com.zomato.ui.lib.R.raw.bookmark);
                                            } else if (animationUrl != null) {
                                                animationView.setAnimationFromUrl(animationUrl);
                                            }
                                            // The listener receives the animation data and both
                                            // views, and the break skips the bounce and the hiding
                                            // of the Lottie view below.
                                            BookmarkAnimationListener listener = new BookmarkAnimationListener(animationData, animationView, iconView);
                                            animationView.addAnimatorListener(listener);
                                            animationView.playAnimation();
                                            break animateBookmark;
                                        }
                                    }
                                    // The fallback bounces the icon over 100 ms, and the Lottie
                                    // view, if found, is set to gone.
                                    AnimationHelper.create(null).bounce(iconView, 100L, 0.7F, 0.2F, 0.1F);
                                    if (animationView != null) {
                                        animationView.setVisibility(8);
                                    }
                                }
                            }
                        }
                    }
                    // A click action in the data takes precedence: when callbacks exist it goes to
                    // handleClickAction and the method returns, skipping the bookmark toggle and
                    // the type dispatch; when callbacks is null, handled stays null and the type
                    // dispatch still runs.
                    BaseUserActionButtonData clickData = viewModel.userActionButton.getData();
                    if (clickData != null) {
                        ActionItemData clickAction = clickData.getClickAction();
                        if (clickAction != null) {
                            ActionCallbacks callbacks = viewModel.actionCallbacks;
                            Unit handled;
                            if (callbacks != null) {
                                callbacks.handleClickAction(clickAction, viewModel.userActionButton.getType(), "source_user_action_bar");
                                handled = Unit.INSTANCE;
                            } else {
                                handled = null;
                            }
                            if (handled != null) {
                                return;
                            }
                        }
                    }
                    UserActionButton typedButton = viewModel.userActionButton;
                    String buttonType;
                    if (typedButton != null) {
                        buttonType = typedButton.getType();
                    } else {
                        buttonType = null;
                    }
                    UserActionButton.Companion companion = UserActionButton.Companion;
                    // The type dispatch uses areEqual, so a null type matches none of the branches
                    // and reaches the final else.
                    if (Intrinsics.areEqual(buttonType, companion.getTYPE_BOOKMARK())) {
                        UserActionButton bookmarkButton = viewModel.userActionButton;
                        BaseUserActionButtonData bookmarkButtonData;
                        if (bookmarkButton != null) {
                            bookmarkButtonData = bookmarkButton.getData();
                        } else {
                            bookmarkButtonData = null;
                        }
                        BookmarkUserActionButtonData bookmarkData = bookmarkButtonData instanceof BookmarkUserActionButtonData
                                ? (BookmarkUserActionButtonData) bookmarkButtonData : null;
                        // Bookmark-type data of another class makes the click do nothing further.
                        if (bookmarkData != null) {
                            // The local toggle runs only for a logged-in user; a logged-out click
                            // skips it but still reports the unchanged bookmarked value to the
                            // callbacks below.
                            if (LoginUtils.isLoggedIn()) {
                                UserActionButton latestButton = viewModel.userActionButton;
                                BaseUserActionButtonData latestData;
                                if (latestButton != null) {
                                    latestData = latestButton.getData();
                                } else {
                                    latestData = null;
                                }
                                BookmarkUserActionButtonData latestBookmarkData = latestData instanceof BookmarkUserActionButtonData
                                        ? (BookmarkUserActionButtonData) latestData : null;
                                // shouldBookmark stays false when bookmarked is null, so a missing
                                // state takes the unbookmark path, which sets it to false when a
                                // count is present.
                                if ((latestBookmarkData != null ? latestBookmarkData.getBookmarked() : null) != null) {
                                    Boolean bookmarked = latestBookmarkData.getBookmarked();
                                    Intrinsics.checkNotNull(bookmarked);
                                    shouldBookmark = !bookmarked;
                                }
                                // Bookmarking with a known count, for example 41, sets the badge
                                // from formatCount(42), swaps the title text while keeping the old
                                // title colour and font, records the data's click action for the
                                // callback, and marks the data bookmarked.
                                if (shouldBookmark) {
                                    Number count = bookmarkData.getCount();
                                    if (count != null) {
                                        int countValue = count.intValue();
                                        bookmarkClickAction = bookmarkData.getClickAction();
                                        bookmarkData.setBadge(NumberUtils.formatCount(countValue + 1));
                                        String bookmarkTitle = ResourceUtils.getString(2131820943);
                                        TextData title;
                                        TextData fontTitle;
                                        bookmarkData.setTitle(new TextData(bookmarkTitle,
                                                (title = bookmarkData.getTitle()) != null ? title.getColor() : null,
                                                (fontTitle = bookmarkData.getTitle()) != null ? fontTitle.getFont() : null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null,
                                                65528, null));
                                        bookmarkData.setBookmarked(isTrue);
                                    }
                                } else {
                                    // Unbookmarking mirrors this with the count minus one, so 41
                                    // gives formatCount(40), sets a different title string and
                                    // bookmarked to FALSE, and leaves bookmarkClickAction null. In
                                    // either branch, a null count leaves the badge, title and
                                    // state unchanged.
                                    Number count = bookmarkData.getCount();
                                    if (count != null) {
                                        int countValue = count.intValue();
                                        String bookmarkTitle = ResourceUtils.getString(2131820942);
                                        bookmarkData.setBadge(NumberUtils.formatCount(countValue - 1));
                                        TextData title;
                                        TextData fontTitle;
                                        bookmarkData.setTitle(new TextData(bookmarkTitle,
                                                (title = bookmarkData.getTitle()) != null ? title.getColor() : null,
                                                (fontTitle = bookmarkData.getTitle()) != null ? fontTitle.getFont() : null, null,
                                                null, null, null, null, null, null, null, null, null, null, null, null,
                                                65528, null));
                                        bookmarkData.setBookmarked(Boolean.FALSE);
                                    }
                                }
                                // Notifies the model's observers so the new badge, title and state
                                // are rebound.
                                viewModel.notifyChange();
                            }
                            ActionCallbacks callbacks = viewModel.actionCallbacks;
                            if (callbacks != null) {
                                // Action 1 reports the current bookmarked value, together with the
                                // data's click action only when a bookmark was just added with a
                                // count, and null otherwise. checkNotNull throws if bookmarked is
                                // still null, for example on a logged-out click on data without a
                                // bookmarked value.
                                Boolean bookmarked = bookmarkData.getBookmarked();
                                Intrinsics.checkNotNull(bookmarked);
                                callbacks.onUserAction(1, bookmarked, "source_user_action_bar", bookmarkClickAction);
                            }
                            // The model is notified again here, which also covers the logged-out
                            // path that skipped the first notifyChange.
                            viewModel.notifyChange();
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_REVIEW())) {
                        ActionCallbacks callbacks = viewModel.actionCallbacks;
                        if (callbacks != null) {
                            // Review opens the review flow with a fixed source label and
                            // Integer.MIN_VALUE as the second argument.
                            callbacks.openReview("res_page_star", Integer.MIN_VALUE);
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_PHOTO())) {
                        // Photo, share, direction and report each make one callback call with
                        // fixed arguments and do nothing when callbacks is null; direction opens a
                        // MAP bottom sheet titled with a resource string.
                        ActionCallbacks callbacks = viewModel.actionCallbacks;
                        if (callbacks != null) {
                            callbacks.openPhotoUpload(2, true, "source_user_action_bar");
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_SHARE())) {
                        ActionCallbacks callbacks = viewModel.actionCallbacks;
                        if (callbacks != null) {
                            callbacks.share("source_user_action_bar");
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_DIRECTION())) {
                        ActionCallbacks callbacks = viewModel.actionCallbacks;
                        if (callbacks != null) {
                            callbacks.openBottomSheet(ResourceUtils.getString(2131822627), BottomSheetType.MAP);
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_REPORT())) {
                        ActionCallbacks callbacks = viewModel.actionCallbacks;
                        if (callbacks != null) {
                            callbacks.openReport("source_user_action_bar");
                        }
                    } else if (Intrinsics.areEqual(buttonType, companion.getTYPE_VOTE())) {
                        UserActionButton voteButton = viewModel.userActionButton;
                        BaseUserActionButtonData voteButtonData;
                        if (voteButton != null) {
                            voteButtonData = voteButton.getData();
                        } else {
                            voteButtonData = null;
                        }
                        VoteActionButtonData voteData = voteButtonData instanceof VoteActionButtonData
                                ? (VoteActionButtonData) voteButtonData : null;
                        // A vote click reports action 10 with true and the vote data's click
                        // action, then handles the vote through LorneVoHelper even when callbacks
                        // is null.
                        if (voteData != null) {
                            ActionCallbacks callbacks = viewModel.actionCallbacks;
                            if (callbacks != null) {
                                callbacks.onUserAction(10, true, "source_user_action_bar", voteData.getClickAction());
                            }
                            LorneVoHelper.Companion.handleVote(voteData, null);
                        }
                    } else {
                        ResourceUtils.getString(2131822295);
                    }
                }
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, including the 0x8 the constructor
        // leaves until the first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced with 0x8; because 0x8
                // is in every update mask (0xb, 0x9, 0xd and 0x8), the next pass rebinds every
                // view and reinstalls the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
