// Stand-in for Firebase ML Vision's image (not served by any registry here), written from its callers
// (mageclient VisionProcessorBase): a camera frame in a YUV format, turned upright for the ZXing decoder.
package com.google.firebase.ml.vision.common;

import android.graphics.ImageFormat;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

public class FirebaseVisionImage {

    private final byte[] data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(byte[] data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
        if (metadata.format != ImageFormat.NV21 && metadata.format != ImageFormat.YV12) {
            throw new IllegalArgumentException("Only NV21 and YV12 images are read, not format " + metadata.format);
        }
        if (data.length < metadata.width * metadata.height) {
            throw new IllegalArgumentException("The image holds fewer bytes than its width and height need");
        }
        return new FirebaseVisionImage(data, metadata);
    }

    /** The luminance plane (the first width x height bytes), turned upright; read by the barcode detector. */
    public LuminanceSource getLuminanceSource() {
        int width = metadata.width, height = metadata.height, turns = metadata.rotation;
        if (turns == FirebaseVisionImageMetadata.ROTATION_0) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        boolean sideways = turns % 2 == 1;
        int outWidth = sideways ? height : width, outHeight = sideways ? width : height;
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int outX, outY;
                if (turns == FirebaseVisionImageMetadata.ROTATION_90) { // clockwise
                    outX = height - 1 - y;
                    outY = x;
                } else if (turns == FirebaseVisionImageMetadata.ROTATION_180) {
                    outX = width - 1 - x;
                    outY = height - 1 - y;
                } else { // ROTATION_270
                    outX = y;
                    outY = width - 1 - x;
                }
                upright[outY * outWidth + outX] = data[y * width + x];
            }
        }
        return new PlanarYUVLuminanceSource(upright, outWidth, outHeight, 0, 0, outWidth, outHeight, false);
    }
}
