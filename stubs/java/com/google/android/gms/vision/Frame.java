// Stand-in for Play services vision's Frame (play-services-vision is not served from Maven Central).
// Only the members the app calls: one camera preview image and its size and format.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {

    private ByteBuffer data;
    private int width;
    private int height;
    private int format;

    private Frame() {
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.data = data;
            frame.width = width;
            frame.height = height;
            frame.format = format;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
