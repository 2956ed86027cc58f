package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

/**
 * There are no setters, so once an instance exists its fields change only through reflection. Both
 * getters return null until then.
 */
@SuppressWarnings("unused")
public class SlotSession {

    @c("slot_session_id")
    @a
    private String slotSessionId;
    @c("slot_session_name")
    @a
    private String slotSessionName;

    public String getSlotSessionId() {
        return slotSessionId;
    }

    public String getSlotSessionName() {
        return slotSessionName;
    }

    public static class Container implements Serializable {

        @c("slot_session")
        @a
        public SlotSession slotSession;

        public SlotSession getSlotSession() {
            return slotSession;
        }

        public void setSlotSession(SlotSession slotSession) {
            this.slotSession = slotSession;
        }

    }
}
