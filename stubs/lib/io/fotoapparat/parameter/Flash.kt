// Stand-in for Fotoapparat's flash modes (not served by any registry here), written from its callers.
package io.fotoapparat.parameter

/**
 * Lacks the library's On, Auto and AutoRedEye modes.
 */
sealed class Flash {
    object Off : Flash()
    object Torch : Flash()
}
