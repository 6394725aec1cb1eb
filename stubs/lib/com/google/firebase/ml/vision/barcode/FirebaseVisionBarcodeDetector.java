// Stand-in for Firebase ML Vision's barcode detector (not served by any registry here), written from its
// callers (mageclient BarcodeScanningProcessor): finds every barcode in the image with the served ZXing
// core and completes the task with them (an empty list when there is none).
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseVisionBarcodeDetector implements Closeable {

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private boolean closed;

    public FirebaseVisionBarcodeDetector() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public synchronized Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("The detector is closed"));
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.getLuminanceSource()));
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
            } catch (NotFoundException none) {
                return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
            } finally {
                reader.reset();
            }
            // The same code found in overlapping parts of the image counts once.
            Set<String> seen = new LinkedHashSet<>();
            List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
            for (Result result : results) {
                if (!seen.add(result.getBarcodeFormat() + "\n" + result.getText())) continue;
                // Every format but QR gives FORMAT_OTHER in this stub, unlike Firebase ML Vision,
                // which reports each format, such as Code 128 or EAN-13, by its own constant.
                int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE
                        ? FirebaseVisionBarcode.FORMAT_QR_CODE : FirebaseVisionBarcode.FORMAT_OTHER;
                barcodes.add(new FirebaseVisionBarcode(result.getText(), format));
            }
            return Tasks.forResult(barcodes);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
