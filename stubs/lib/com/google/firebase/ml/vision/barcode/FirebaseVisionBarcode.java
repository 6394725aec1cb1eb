// Stand-in for Firebase ML Vision's barcode result (not served by any registry here), written from its
// callers (mageclient shared/barcodescanning): the decoded text and whether it is a QR code.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    /**
     * Firebase uses 256 for QR codes, not 1.
     */
    public static final int FORMAT_QR_CODE = 1;
    /** Every format other than QR (callers tell only QR codes apart). */
    static final int FORMAT_OTHER = 0;

    private final String rawValue;
    private final int format;

    FirebaseVisionBarcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    /** The text as shown to a reader: ZXing's decoded text, the same as the raw value. */
    public String getDisplayValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
