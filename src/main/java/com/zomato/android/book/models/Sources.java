/*
 * Gson-mapped booking source that pairs a numeric id with a label, plus a Container that unwraps a
 * payload keyed by source. Every field here has both a getter and a setter.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sources implements Serializable {

    /**
     * Primitive int, so a JSON object lacking source_id leaves this at 0 rather than null.
     */
    @SerializedName("source_id")
    @Expose
    public int sourceId;
    @SerializedName("source_label")
    public
    @Expose
    String sourceLabel;

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public static class Container implements Serializable {
        @SerializedName("source")
        @Expose
        private Sources sources;

        public Sources getSources() {
            return sources;
        }

        public void setSources(Sources sources) {
            this.sources = sources;
        }
    }
}
