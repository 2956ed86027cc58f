package app.mediakit;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.DraftDBWrapper;
import com.zomato.library.mediakit.model.Draft;

import app.resources3.PrefsHelper;

/** The media kit's link to the app: where it reads the signed-in user's kept review drafts. */
public final class MediaKit {

    public static Communicator mediaKitCommunicator = new Communicator();

    private MediaKit() {
    }

    /** Reads the device's drafts store for the signed-in user. */
    public static class Communicator {
        /** The draft kept for restaurant resId and experience, or an empty draft (resid 0) when none is. */
        public Draft getDraft(int resId, String experience) {
            return new DraftDBWrapper(ZomatoApp.getInstance()).getDraft(resId, PrefsHelper.getUserId(), experience);
        }
    }
}
