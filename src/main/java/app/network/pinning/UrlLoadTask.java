package app.network.pinning;

import android.os.AsyncTask;

import app.auth.token.NetworkUtils;

/**
 * this class checks in the background whether the given url should be handled by the network client and reports the result
 */

public abstract class UrlLoadTask extends AsyncTask<Void, Object, Void> {

    public String url;

    public UrlLoadTask(String url) {
        super();
        this.url = url;
    }

    public Void fetchInBackground() {
        try {
            onResult(NetworkUtils.isAppUrl(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Void doInBackground(Void... params) {
        return fetchInBackground();
    }

    public abstract void onResult(boolean result);
}
