// Stand-in for Fotoapparat's selectors (not served by any registry here), written from its callers:
// each picks one of the camera's available options, or none.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash

typealias FlashSelector = Iterable<Flash>.() -> Flash?

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

fun torch(): FlashSelector = { firstOrNull { it == Flash.Torch } }

fun single(lensPosition: LensPosition): LensPositionSelector = { firstOrNull { it == lensPosition } }
