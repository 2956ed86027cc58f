/*
 * Gson-mapped slot session, with an id and a name read from slot_session_id and slot_session_name.
 * The nested Container unwraps a payload whose slot_session key holds the session.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SlotSession implements Serializable {

    @SerializedName("slot_session_id")
    @Expose
    private String slotSessionId;
    @SerializedName("slot_session_name")
    @Expose
    private String slotSessionName;

    public String getSlotSessionId() {
        return slotSessionId;
    }

    public String getSlotSessionName() {
        return slotSessionName;
    }

    /**
     * Wrapper for JSON shaped as an object with a slot_session key; its getter returns null when
     * that key is absent.
     */
    public static class Container implements Serializable {

        @SerializedName("slot_session")
        @Expose
        public SlotSession slotSession;

        public SlotSession getSlotSession() {
            return slotSession;
        }

        public void setSlotSession(SlotSession slotSession) {
            this.slotSession = slotSession;
        }

    }
}
