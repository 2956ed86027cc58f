/*
 * Groups the photos of one album with its name, category id and total photo count. Photos arrive
 * from Gson as Container wrappers. getPhotoList unwraps them into a new list of photo details,
 * while getPhotos returns the wrapped list itself.
 */
package com.zomato.zdatakit.restaurantModals;

import app.resources3.ListUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoAlbum implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("total_photo_count")
    private int totalPhotoCount;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    /**
     * Stays null until JSON or setPhotos fills it, so getPhotos can return null.
     */
    @Expose
    @SerializedName("photos")
    private ArrayList<ZPhotoDetails.Container> photos = null;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ZPhotoDetails> getPhotoList() {
        // Returns a new list, never null. ListUtils.isNullOrEmpty decides the early return, null
        // containers are skipped, and the size can differ from totalPhotoCount, which is read
        // separately from the JSON.
        ArrayList<ZPhotoDetails> photoDetailsList = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(photos)) {
            return photoDetailsList;
        }
        for (ZPhotoDetails.Container photoDetails : photos) {
            if (photoDetails == null) {
                continue;
            }
            photoDetailsList.add(photoDetails.getPhotoDetails());
        }
        return photoDetailsList;
    }

    public ArrayList<ZPhotoDetails.Container> getPhotos() {
        return photos;
    }

    public int getTotalPhotoCount() {
        return totalPhotoCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<ZPhotoDetails.Container> photos) {
        // Stores the given list itself, so later changes the caller makes to it show up here.
        this.photos = photos;
    }

    public void setTotalPhotoCount(int totalPhotoCount) {
        this.totalPhotoCount = totalPhotoCount;
    }

}
