package com.application.zomato.upload;

import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;

/** One photo's upload. */
public class PhotoUploader {

    /** How one photo's upload ended: the photo sent, the photo as stored, and the server's HTTP status. */
    public static class Result implements Serializable {
        public UploadObject uploadObject;
        public ZPhotoDetails photo;
        public int statusCode;
    }
}
