// Stand-in for Firebase ML Vision (not served by any registry here), written from its callers
// (mageclient shared/barcodescanning): hands out the barcode detector, which decodes with the served ZXing.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

public class FirebaseVision {

    private static final FirebaseVision instance = new FirebaseVision();

    private FirebaseVision() {
    }

    /**
     * Works without an initialized FirebaseApp, which Firebase's getInstance needs.
     */
    public static FirebaseVision getInstance() {
        return instance;
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector();
    }
}
