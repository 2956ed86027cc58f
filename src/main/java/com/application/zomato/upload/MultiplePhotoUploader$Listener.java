/*
 * Notified with a MultiplePhotoUploader$Result when an upload starts and when it finishes.
 * Implementers must also be Serializable.
 */
package com.application.zomato.upload;

import java.io.Serializable;

public interface MultiplePhotoUploader$Listener extends Serializable {
    void onUploadFinished(MultiplePhotoUploader$Result result);

    void onUploadStart(MultiplePhotoUploader$Result result);
}
