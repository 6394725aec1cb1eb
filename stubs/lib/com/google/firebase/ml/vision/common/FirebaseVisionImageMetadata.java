// Stand-in for Firebase ML Vision's image metadata (not served by any registry here), written from its
// callers (mageclient shared/barcodescanning): size, pixel format and the quarter turns that make the image upright.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    final int width;
    final int height;
    final int format;
    final int rotation;

    private FirebaseVisionImageMetadata(Builder builder) {
        width = builder.width;
        height = builder.height;
        format = builder.format;
        rotation = builder.rotation;
    }

    public static class Builder {
        private int width;
        private int height;
        private int format;
        private int rotation = ROTATION_0;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** An android.graphics.ImageFormat whose first plane is luminance (NV21, YV12). */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) throw new IllegalArgumentException("Image width and height must be set");
            if (rotation < ROTATION_0 || rotation > ROTATION_270) throw new IllegalArgumentException("Unknown rotation " + rotation);
            return new FirebaseVisionImageMetadata(this);
        }
    }
}
