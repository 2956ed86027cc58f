package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

/**
 * An absent id leaves sourceId at 0, the int default, which cannot be told apart from a real id of
 * 0.
 */
public class Sources implements Serializable {

    @c("source_id")
    @a
    public int sourceId;
    @c("source_label")
    public
    @a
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

    /**
     * Wraps a single Sources; getSources returns null until setSources is called.
     */
    public static class Container implements Serializable {
        @c("source")
        @a
        private Sources sources;

        public Sources getSources() {
            return sources;
        }

        public void setSources(Sources sources) {
            this.sources = sources;
        }
    }
}
