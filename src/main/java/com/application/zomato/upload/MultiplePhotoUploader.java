package com.application.zomato.upload;

import com.application.zomato.data.UploadObjectWrapper;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

/** A batch of photos uploaded one after another. */
public class MultiplePhotoUploader {

    /**
     * Because the interface extends Serializable, implementations must themselves be serializable to
     * be written out.
     */
    public interface Listener extends Serializable {
        void onUploadFinished(MultiplePhotoUploader.Result result);

        void onUploadStart(MultiplePhotoUploader.Result result);
    }

    /**
     * How the batch went: the wrapper (still holding the photos not sent), the photos sent, and
     * those the server already had.
     */
    public static class Result implements Serializable {
        public UploadObjectWrapper uploadObjectWrapper;
        public ArrayList<ZPhotoDetails> uploadedPhotos = new ArrayList<>();
        public ArrayList<ZPhotoDetails> alreadyExistingPhotos = new ArrayList<>();
    }
}
