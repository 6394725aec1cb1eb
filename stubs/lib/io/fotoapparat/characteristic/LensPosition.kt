// Stand-in for Fotoapparat's lens positions (not served by any registry here), written from its callers.
package io.fotoapparat.characteristic

/**
 * Lacks the library's External position.
 */
sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}
