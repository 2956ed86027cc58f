/*
 * Keeps the state of an unfinished review so it can be saved and reopened, and implements
 * Serializable to allow that. Every value lives in a plain private field behind a getter and
 * setter, and nothing is checked on the way in. The constructor fills the core fields, and the
 * setters fill in the rest. copy() rebuilds a draft through that constructor and then copies each
 * remaining field, so a field added later must also be added there or the copy will lack it.
 */
package com.zomato.library.mediakit.model;

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData;
import com.zomato.ui.atomiclib.data.ColorData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A review the user started and kept on the device: the restaurant (name, id, thumbnail, locality),
 * when it was saved (friendly, a time the user reads; timestamp in milliseconds), the stars, text,
 * tags and photos so far, and the kind of experience it is about.
 */
public class Draft implements Serializable {
    private String name;
    private long resid;
    private String friendly;
    private float rating;
    private String reviewText;
    private String experience;
    private int revId;
    private String reviewUniqueKey;
    private String resThumbUrl;
    private String locality;
    private long timestamp;
    private Map<Integer, String> tagReviewMap;
    private HashMap<String, ArrayList<ReviewTagItemData>> reviewTags;
    private ColorData ratingColorData;
    private ArrayList<SelectedPhoto> selectedPhotos;

    /**
     * Only these five fields are set here; the others stay null, 0 or 0.0 until their setters run.
     * The int resId is widened to the long field.
     */
    public Draft(String name, int resId, String friendly, float rating, String reviewText) {
        this.name = name;
        this.resid = resId;
        this.friendly = friendly;
        this.rating = rating;
        this.reviewText = reviewText;
    }

    /** A copy of this draft (its maps and lists shared), to tell later edits from what was opened. */
    public Draft copy() {
        // The restaurant id is passed back through an int, so the copy keeps the same id only
        // while it lies within int range. For example, 42L stays 42.
        Draft copy = new Draft(name, (int) resid, friendly, rating, reviewText);
        copy.experience = experience;
        copy.revId = revId;
        copy.reviewUniqueKey = reviewUniqueKey;
        copy.resThumbUrl = resThumbUrl;
        copy.locality = locality;
        copy.timestamp = timestamp;
        // The copied fields point at the same map and list objects as the original. Adding a tag
        // or photo through either draft shows in both, and only a setter call with a new object
        // separates them.
        copy.tagReviewMap = tagReviewMap;
        copy.reviewTags = reviewTags;
        copy.ratingColorData = ratingColorData;
        copy.selectedPhotos = selectedPhotos;
        return copy;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getResid() { return resid; }
    public void setResid(long resid) { this.resid = resid; }
    public String getFriendly() { return friendly; }
    public void setFriendly(String friendly) { this.friendly = friendly; }
    public float getRating() { return rating; }
    public void setRating(float rating) { this.rating = rating; }
    public String getReviewText() { return reviewText; }
    public void setReviewText(String reviewText) { this.reviewText = reviewText; }
    /** The review text (the same as {@link #getReviewText()}). */
    public String getText() { return reviewText; }
    /**
     * Writes the same reviewText field as setReviewText, so whichever of the two setters runs last
     * sets the text.
     */
    public void setText(String text) { this.reviewText = text; }
    public String getExperience() { return experience; }
    public void setExperience(String experience) { this.experience = experience; }
    public int getRevId() { return revId; }
    public void setRevId(int revId) { this.revId = revId; }
    public String getReviewUniqueKey() { return reviewUniqueKey; }
    public void setReviewUniqueKey(String reviewUniqueKey) { this.reviewUniqueKey = reviewUniqueKey; }
    public String getResThumbUrl() { return resThumbUrl; }
    public void setResThumbUrl(String resThumbUrl) { this.resThumbUrl = resThumbUrl; }
    public String getLocality() { return locality; }
    public void setLocality(String locality) { this.locality = locality; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public Map<Integer, String> getTagReviewMap() { return tagReviewMap; }
    public void setTagReviewMap(Map<Integer, String> tagReviewMap) { this.tagReviewMap = tagReviewMap; }
    public HashMap<String, ArrayList<ReviewTagItemData>> getReviewTags() { return reviewTags; }
    public void setReviewTags(HashMap<String, ArrayList<ReviewTagItemData>> reviewTags) { this.reviewTags = reviewTags; }
    public ColorData getRatingColorData() { return ratingColorData; }
    public void setRatingColorData(ColorData ratingColorData) { this.ratingColorData = ratingColorData; }
    public ArrayList<SelectedPhoto> getSelectedPhotos() { return selectedPhotos; }
    /**
     * Keeps the list that was passed in, so later changes the caller makes to that list show in
     * this draft.
     */
    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) { this.selectedPhotos = selectedPhotos; }
}
