/*
 * Holds one review as read from JSON by Gson, with the counts, photos, comments and management
 * replies attached to it, plus a few client-side flags that carry no @Expose. Photos, comments and
 * management comments arrive wrapped in Container objects. The getters unwrap them into fresh
 * lists, and the setters wrap new items back into containers. Text fields start as empty strings
 * and collections as empty lists, so keys missing from the JSON give "" rather than null from most
 * getters. The copy constructor shares every collection and nested object with its source.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.zomato.commons.helpers.Strings;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserCompact;

import com.app.models.base.Identifiable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseReview implements Serializable, Identifiable {
    /**
     * Character cap that getWarmedUpString applies before appending "...", so a truncated result
     * is at most 403 characters long.
     */
    public static final int TRUNCATE_LIMIT = 400;
    /**
     * Matches a run of one or more carriage returns, line feeds or spaces. Tabs are not in the
     * set, so "a\r\n  b" collapses to "a b" while "a\tb" is left as is.
     */
    public static final Pattern whitespacePattern = Pattern.compile("[\r\n ]+");

    @Expose
    @SerializedName("id")
    private String reviewId;

    @Expose
    @SerializedName("review_time")
    private String reviewTime;

    @Expose
    @SerializedName("review_time_friendly")
    private String reviewTimeFriendly;

    @Expose
    @SerializedName("review_last_updated_time_friendly")
    private String reviewLastUpdatedTimeFriendly;

    @Expose
    @SerializedName("rating")
    private double rating;

    @Expose
    @SerializedName("rating_color")
    private String ratingColor;

    @Expose
    @SerializedName("rating_text")
    private String ratingText;

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("review_text")
    private String reviewText;

    @Expose
    @SerializedName("comments_count")
    private int commentsCount;

    @Expose
    @SerializedName("likes")
    private int likesCount;

    /**
     * Kept as an int flag: isLikedByBrowser treats only 1 as liked, and setLikedByBrowser writes 1
     * or 0.
     */
    @Expose
    @SerializedName("liked_by_user")
    private int likedByBrowser;

    /**
     * Final, so setPhotos clears and refills this same list in place instead of replacing it.
     */
    @Expose
    @SerializedName("photos")
    private final ArrayList<ZPhotoDetails.Container> photoContainers;

    @Expose
    @SerializedName("comments")
    private ArrayList<ZComment.Container> comments;

    @Expose
    @SerializedName("impressions")
    private String impression;

    private String reviewUUId;

    @Expose
    @SerializedName("review_type")
    private String reviewType;

    @Expose
    @SerializedName("external_u_r_l")
    private String externalUrl;


    @Expose
    @SerializedName("urbanspoon_status")
    private int urbanspoonStatus;

    @Expose
    @SerializedName("tag_struct_array")
    private TagStructArray reviewTagMap;

    @Expose
    @SerializedName("with_struct_array")
    private TagStructArray withUserTagMap;

    @Expose
    @SerializedName("user")
    private UserCompact user;

    @Expose
    @SerializedName("restaurant")
    private RestaurantCompact restaurant;

    @Expose
    @SerializedName("management_comments")
    private ArrayList<ManagementComment.Container> managementCommentContainers;

    private int position;

    /**
     * 0 means the review exists. isExists treats any other value as deleted, and setExists writes
     * 0 or 1.
     */
    @Expose
    @SerializedName("deleted_flag")
    public int deleted;

    @Expose
    @SerializedName("user_photo_count")
    private int userPhotosCount;

    @Expose
    @SerializedName("restaurant_user_photos_count")
    private int restUserPhotosCount;

    private boolean isUserNewExpert;

    private String userNewExpertString;

    private int userNewExpertSubzoneId;

    @Expose
    @SerializedName("all_comments_count")
    private int allCommentCount;

    @Expose
    @SerializedName("photos_count")
    private int photosCount;

    @Expose
    @SerializedName("management_comments_count")
    private int managementCommentsCount;

    @Expose
    @SerializedName("oldest_management_comment")
    private ManagementComment oldestManagementComment;

    /**
     * Client-side flag, read and written only through isLikeRunning and setLikeRunning; nothing
     * else in this class checks it.
     */
    private boolean likeRunning = false;

    @Expose
    @SerializedName("translation_allowed")
    public boolean translationAllowed = false;

    @Expose
    @SerializedName("show_org_trans")
    public String showOrgTrans;

    @Expose
    @SerializedName("rating_snippet")
    private RatingSnippetItemData ratingSnippetItemData;

    /**
     * Gson calls this no-argument constructor when one is present, so any key missing from the
     * JSON keeps the value set here. Both photo counts start at -1 rather than 0.
     */
    public BaseReview() {
        reviewId = "";
        reviewTime = "";
        reviewTimeFriendly = "";
        reviewLastUpdatedTimeFriendly = "";
        ratingColor = "";
        ratingText = "";
        reviewText = "";
        photoContainers = new ArrayList<>();
        comments = new ArrayList<>();
        impression = "";
        reviewUUId = "";
        reviewType = "";
        externalUrl = "";
        reviewTagMap = new TagStructArray();
        withUserTagMap = new TagStructArray();
        user = new UserCompact();
        restaurant = new RestaurantCompact();
        managementCommentContainers = new ArrayList<>(0);
        userPhotosCount = -1;
        restUserPhotosCount = -1;
        userNewExpertString = "";
        showOrgTrans = "";
    }

    public void addManagementComments(final ManagementComment comment) {
        // A null list or null comment is ignored without error. The new container goes at the end,
        // and managementCommentsCount is not changed.
        if (managementCommentContainers == null || comment == null) return;

        ManagementComment.Container comment1 = new ManagementComment.Container();
        comment1.setManagementComment(comment);
        managementCommentContainers.add(comment1);
    }

    public boolean equalsReview(Review item) {
        // Null never matches. Otherwise the numeric id from getReviewId, where a blank id gives 0,
        // is compared with item.getId().
        if (item == null) return false;
        return this.getReviewId() == item.getId();
    }

    public int getAllCommentsCount() {
        return allCommentCount;
    }

    public List<ZComment> getComments() {
        // A null list, for instance from an explicit JSON null, yields an immutable empty list, so
        // callers cannot add to that result.
        if(comments == null) {
            return Collections.emptyList();
        }

        // Builds a new list on each call, so changes to the result do not reach the stored
        // containers. Null containers are skipped, but a container holding a null comment still
        // adds a null entry.
        final List<ZComment> comments1 = new ArrayList<>(comments.size());
        for (final ZComment.Container co : comments) {
            if (co == null) continue;
            comments1.add(co.getComment());
        }
        return comments1;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public String getId() {
        return reviewId;
    }

    public String getImpression() {
        return impression;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getManagementCommentCount() {
        return managementCommentsCount;
    }

    public List<ManagementComment> getManagementComments() {
        // As in getComments, a null list gives an immutable empty list.
        if (managementCommentContainers == null) {
            return Collections.emptyList();
        }
        // A new list on each call. Entries whose unwrapped comment is null are left out, so the
        // result can be shorter than managementCommentContainers.
        final List<ManagementComment> comments = new ArrayList<>(managementCommentContainers.size());

        if (managementCommentContainers != null) {
            for (final ManagementComment.Container managementComment : managementCommentContainers) {
                final ManagementComment managementComment1 = managementComment.getManagementComment();
                if (managementComment1 == null) {
                    continue;
                }
                comments.add(managementComment1);
            }
        }
        return comments;
    }

    public ManagementComment getOldestManagementComment() {
        return oldestManagementComment;
    }

    public ArrayList<ZPhotoDetails.Container> getPhotoContainers() {
        return photoContainers;
    }

    public List<ZPhotoDetails> getPhotos() {
        if (photoContainers == null) {
            return Collections.emptyList();
        }
        // One entry per container, in order, null photo details included, so the result has the
        // same size as photoContainers.
        final List<ZPhotoDetails> httpUrls = new ArrayList<>(photoContainers.size());

        if (photoContainers != null) {
            for (ZPhotoDetails.Container photoContainer : photoContainers) {
                httpUrls.add(photoContainer.getPhotoDetails());
            }
        }
        return httpUrls;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public int getPosition() {
        return position;
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public RatingSnippetItemData getRatingSnippetItemData() {
        return ratingSnippetItemData;
    }

    public String getRatingText() {
        return ratingText;
    }

    public int getRestUserPhotosCount() {
        return restUserPhotosCount;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    /**
     * If reviewId = "", returns 0
     *
     * @return review Id as an int
     */
    public int getReviewId() {
        // TextUtils.isEmpty also covers null, so null gives 0 too. "123" gives 123, while text
        // that is not a plain int, such as "12a", makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(reviewId)) {
            return Integer.parseInt(reviewId);
        }
        return 0;
    }

    public String getReviewLastUpdatedTimeFriendly() {
        return reviewLastUpdatedTimeFriendly;
    }

    public Map<Integer, String> getReviewTagMap() {
        // Delegates to the TagStructArray in reviewTagMap, which the no-arg constructor sets up;
        // the map returned is whatever that object holds.
        return reviewTagMap.getTagStructArray();
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getReviewUUId() {
        return reviewUUId;
    }

    public String getShowOrgTrans() {
        return showOrgTrans;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUrbanspoonStatus() {
        return urbanspoonStatus;
    }

    public UserCompact getUser() {
        return user;
    }

    public String getUserNewExpertString() {
        return userNewExpertString;
    }

    public int getUserNewExpertSubzoneId() {
        return userNewExpertSubzoneId;
    }

    public int getUserPhotosCount() {
        return userPhotosCount;
    }

    public String getWarmedUpHtmlEscapedString() {
        // Escaping is applied to the already truncated text, so the 400-character cap counts
        // characters before escaping.
        return Strings.escapeHtml(getWarmedUpString());
    }

    /**
     * Replaces runs of carriage returns, new lines and spaces with a single space,
     * truncates the review text to TRUNCATE_LIMIT characters
     * and appends "..." if it truncates.
     *
     * @return warmed up review text
     */
    public String getWarmedUpString() {
        String reviewText = this.reviewText;
        // Null text yields "" instead of throwing.
        if (reviewText == null) return "";

        reviewText = whitespacePattern.matcher(reviewText).replaceAll(" ");

        // The length test uses the trimmed text, so a single leading or trailing space does not
        // count toward the limit, but the cut is taken from the untrimmed string. Example: 500
        // characters become the first 400 plus "...", 403 in all, while exactly 400 stays
        // untouched.
        if (reviewText.trim().length() > TRUNCATE_LIMIT) {
            reviewText = reviewText.substring(0, TRUNCATE_LIMIT) + "...";
        }
        return reviewText;
    }

    public Map<Integer, String> getWithUserTagMap() {
        return withUserTagMap.getTagStructArray();
    }

    public boolean isExists() {
        return deleted == 0;
    }

    public boolean isLikeRunning() {
        return likeRunning;
    }

    public boolean isLikedByBrowser() {
        return likedByBrowser == 1;
    }

    public boolean isTranslationAllowed() {
        return translationAllowed;
    }

    public boolean isUserNewExpert() {
        return isUserNewExpert;
    }

    public void setAllCommentsCount(int allCommentsCount) {
        allCommentCount = allCommentsCount;
    }

    public void setComments(Collection<ZComment> zComments) {
        // Null leaves the current comments untouched. Any other collection replaces the stored
        // list with a new one, so an empty collection clears it, and null elements are wrapped
        // too.
        if (zComments == null) return;

        comments = new ArrayList<>(zComments.size());

        for (ZComment zComment : zComments) {
            ZComment.Container con = new ZComment.Container();
            con.setComment(zComment);

            comments.add(con);
        }
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setExists(boolean exists) {
        this.deleted = exists ? 0 : 1;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setLikeRunning(boolean likeRunning) {
        this.likeRunning = likeRunning;
    }

    public void setLikedByBrowser(boolean likedByBrowser) {
        this.likedByBrowser = likedByBrowser ? 1 : 0;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setManagementCommentCount(int managementCommentCount) {
        managementCommentsCount = managementCommentCount;
    }

    public void setManagementComments(Iterable<ManagementComment> manageComments) {
        // The clear comes first, so a null argument still empties the list. It clears in place, so
        // a BaseReview built from this one by the copy constructor, which shares the list, sees
        // the change too. managementCommentsCount is not updated here.
        if (managementCommentContainers != null) {
            managementCommentContainers.clear();
        }

        if (manageComments == null) return;
        if (managementCommentContainers == null) return;

        for (ManagementComment manageComment : manageComments) {
            ManagementComment.Container managementCommentContainer = new ManagementComment.Container();
            managementCommentContainer.setManagementComment(manageComment);
            managementCommentContainers.add(managementCommentContainer);
        }
    }

    public void setOldestManagementComment(ManagementComment oldestManagementComment) {
        this.oldestManagementComment = oldestManagementComment;
    }

    public void setPhotos(Iterable<ZPhotoDetails> zphotoUrls) {
        // Cleared in place before the null check, so null leaves no photos. Copies made by the
        // copy constructor share this list and lose their photos as well.
        photoContainers.clear();

        if (zphotoUrls == null) return;

        for (ZPhotoDetails url : zphotoUrls) {
            ZPhotoDetails.Container container = new ZPhotoDetails.Container();
            container.setPhotoDetails(url);
            photoContainers.add(container);
        }

        // Keeps photosCount in step with the list; for example, three photos set it to 3. The null
        // early return above leaves the old count in place.
        setPhotosCount(photoContainers.size());
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingSnippetItemData(RatingSnippetItemData ratingSnippetItemData) {
        this.ratingSnippetItemData = ratingSnippetItemData;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public void setRestUserPhotosCount(int count) {
        restUserPhotosCount = count;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public void setReviewId(int reviewId) {
        // Stored as decimal text, for example 42 becomes "42", which getReviewId parses back.
        this.reviewId = String.valueOf(reviewId);
    }

    public void setReviewLastUpdatedTimeFriendly(String reviewLastUpdatedTimeFriendly) {
        this.reviewLastUpdatedTimeFriendly = reviewLastUpdatedTimeFriendly;
    }

    public void setReviewTagMap(Map<Integer, String> tagsMap) {
        // Writes into the existing TagStructArray rather than replacing it, so copies that share
        // that object see the new map.
        reviewTagMap.setTagStructArray(tagsMap);
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setReviewUUId(String reviewUUId) {
        this.reviewUUId = reviewUUId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrbanspoonStatus(int urbanspoonStatus) {
        this.urbanspoonStatus = urbanspoonStatus;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUserNewExpert(boolean userNewExpert) {
        isUserNewExpert = userNewExpert;
    }

    public void setUserNewExpertString(String userNewExpertString) {
        this.userNewExpertString = userNewExpertString;
    }

    public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
        this.userNewExpertSubzoneId = userNewExpertSubzoneId;
    }

    public void setUserPhotosCount(int count) {
        userPhotosCount = count;
    }

    /**
     * Same effect as setRating.
     */
    public void setUser_rating(double user_rating) {
        rating = user_rating;
    }

    public void setWithUserTagMap(Map<Integer, String> tagsMap) {
        withUserTagMap.setTagStructArray(tagsMap);
    }

    /**
     * Shallow copy: the lists, tag structures, user, restaurant and rating snippet are the very
     * objects of the source, so a change made through either review shows in both.
     */
    public BaseReview(BaseReview review) {
        super();
        // On a null source, every field except photoContainers keeps its Java default (null, 0 or
        // false), not the empty strings and lists that the no-arg constructor sets.
        if (review == null) {
            // photoContainers is final, so it has to be assigned on this path too
            this.photoContainers = new ArrayList<>();
            return;
        }

        reviewId = review.reviewId;
        reviewTime = review.reviewTime;
        reviewTimeFriendly = review.reviewTimeFriendly;
        reviewLastUpdatedTimeFriendly = review.reviewLastUpdatedTimeFriendly;
        rating = review.rating;
        ratingColor = review.ratingColor;
        ratingText = review.ratingText;
        timestamp = review.timestamp;
        reviewText = review.reviewText;
        commentsCount = review.commentsCount;
        likesCount = review.likesCount;
        likedByBrowser = review.likedByBrowser;
        photoContainers = review.photoContainers;
        comments = review.comments;
        impression = review.impression;
        reviewUUId = review.reviewUUId;
        reviewType = review.reviewType;
        externalUrl = review.externalUrl;
        urbanspoonStatus = review.urbanspoonStatus;
        reviewTagMap = review.reviewTagMap;
        withUserTagMap = review.withUserTagMap;
        user = review.user;
        restaurant = review.restaurant;
        managementCommentContainers = review.managementCommentContainers;
        position = review.position;
        deleted = review.deleted;
        userPhotosCount = review.userPhotosCount;
        restUserPhotosCount = review.restUserPhotosCount;
        isUserNewExpert = review.isUserNewExpert;
        userNewExpertString = review.userNewExpertString;
        userNewExpertSubzoneId = review.userNewExpertSubzoneId;
        allCommentCount = review.allCommentCount;
        photosCount = review.photosCount;
        managementCommentsCount = review.managementCommentsCount;
        oldestManagementComment = review.oldestManagementComment;
        this.likeRunning = review.likeRunning;
        this.translationAllowed = review.translationAllowed;
        this.showOrgTrans = review.showOrgTrans;
        this.ratingSnippetItemData = review.ratingSnippetItemData;
    }
}
