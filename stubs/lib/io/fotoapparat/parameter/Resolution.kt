// Stand-in for Fotoapparat's resolution (not served by any registry here), written from its callers.
package io.fotoapparat.parameter

/**
 * Lacks the library's area and aspect ratio.
 */
data class Resolution(val width: Int, val height: Int)
