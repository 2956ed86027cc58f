/*
 * Bindable model for a user row. setItem copies a UserSnippetData into public fields and routes
 * the separator types through setters that notify their own property ids. It then notifies the two
 * margin ids by hand and finishes with notifyChange. updateFollowersText can later rebuild the
 * followers line from counts. Fields keep their defaults until a non-null item is bound.
 */
package app.snippet.user.click.nullcheck;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

import app.alert.ui.MapModel;
import app.resources3.ResourceUtils;

public class UserSnippetViewModel<T extends UserSnippetData> extends MapModel<T> {

    /**
     * Set original user data.
     */
    public UserSnippetData userSnippetData;

    /**
     * Set user name.
     */
    public String userName;

    /**
     * Number of followers or number of reviews.
     */
    public String followersReviewsString;

    /**
     * Set Url of image.
     */
    public String imageUrl;

    /**
     * Boolean to check if bottom separator should be shown or not.
     */
    public boolean showBottomSeparator = false;
    /**
     * Both margins default to dimension resources and are replaced by the data's values on bind.
     */
    public int bottomSeparatorStartMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    public int textContainerBottomMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_padding_8);
    public boolean showTopSeparator = true;
    /**
     * Whether the user is celebrity
     */
    public boolean celebrity;

    /**
     * Whether the user follows back.
     */
    public boolean followingBack;

    /**
     * Boolean to check if show verified user icon.
     */
    public boolean verified;

    /**
     * Boolean to check if show follow button.
     */
    public boolean showFollowButton = true;

    /**
     * Follow button text.
     */
    public String followButtonText = "";
    /**
     * Both separator types start at 1 until an item is bound or a setter is called.
     */
    public int bottomSeparatorType = 1;
    public int topSeparatorType = 1;

    public void setBottomSeparatorType(int bottomSeparatorType) {
        this.bottomSeparatorType = bottomSeparatorType;
        notifyPropertyChanged(59);
    }

    public int selectedIndex = -1;

    public int pendingIndex = -1;

    @Override
    public void setItem(UserSnippetData zUserRvData) {
        // A null item leaves every field as it was and sends no notification.
        if (zUserRvData == null) {
            return;
        }
        // Keeps the whole item next to the fields copied from it.
        this.userSnippetData = zUserRvData;
        userName = zUserRvData.getUserName();
        followersReviewsString = zUserRvData.getUserFollowersReviewsString();
        imageUrl = zUserRvData.getUserImageUrl();

        showBottomSeparator = zUserRvData.isShowBottomSeparator();
        showTopSeparator = zUserRvData.getShowTopSeparator();
        showFollowButton = zUserRvData.getShowFollowButton();
        followingBack = zUserRvData.isUserFollowingBack();
        followButtonText = zUserRvData.getFollowButtonText();
        verified = zUserRvData.isVerified();
        celebrity = zUserRvData.isCelebrity();
        // Setters are used here so that ids 737 and 59 fire for the two separator types.
        setTopSeparatorType(zUserRvData.getTopSeparatorType());
        setBottomSeparatorType(zUserRvData.getBottomSeparatorType());
        zUserRvData.getAddBackground();

        bottomSeparatorStartMargin = zUserRvData.getBottomSeparatorStartMargin();
        // The margins have no setters, so their ids, 58 and 700, are notified by hand right after
        // each assignment.
        notifyPropertyChanged(58);
        textContainerBottomMargin = zUserRvData.getTextContainerBottomMargin();
        notifyPropertyChanged(700);
        notifyChange();
    }

    public void setTopSeparatorType(int topSeparatorType) {
        this.topSeparatorType = topSeparatorType;
        notifyPropertyChanged(737);
    }

    public void setFollowersReviewsString(String followersReviewsString) {
        this.followersReviewsString = followersReviewsString;
        notifyPropertyChanged(750);
    }

    /**
     * Shows the blog count instead of the review count when it is larger.
     */
    public void updateFollowersText(int reviews, int followers, int blogs) {

        // The larger of blogs and reviews becomes the first count, and a tie goes to reviews. For
        // example, reviews 3, followers 10 and blogs 5 format blogs_followers_string with 5 and
        // 10; with blogs 3 instead, reviews_followers_string is formatted with 3 and 10.
        if (blogs > reviews) {
            setFollowersReviewsString(ResourceUtils.getFormattedVarargs(R.string.blogs_followers_string, blogs, followers));
        } else {
            setFollowersReviewsString(ResourceUtils.getFormattedVarargs(R.string.reviews_followers_string, reviews, followers));
        }

    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
        this.showBottomSeparator = showBottomSeparator;
        notifyChange();
        notifyPropertyChanged(592);
    }
}
