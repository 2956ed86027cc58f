/*
 * Gson model of a zalvorix API response: the entries under data, the server's timestamp and a
 * polling subscriber channel, each read back through a getter.
 */
package com.zomato.ui.android.zalvorix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;

public class ZalvorixApiResponse implements Serializable {

    /**
     * Starts empty, so a response without a data key yields an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<ZalvoRixApiDataV2> zalvoRixList = new ArrayList<>();

    @Expose
    @SerializedName("server_timestamp")
    private long serverTimestamp;

    @Expose
    @SerializedName("subscriber_channel")
    private SubscriberChannel subscriberChannel;

    public ArrayList<ZalvoRixApiDataV2> getZalvoRixList() {
        return this.zalvoRixList;
    }

    public long getServerTimestamp() {
        return this.serverTimestamp;
    }

    public SubscriberChannel getSubscriberChannel() {
        return this.subscriberChannel;
    }
}
