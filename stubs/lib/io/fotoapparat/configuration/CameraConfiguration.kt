// Stand-in for Fotoapparat's camera configuration (not served by any registry here), written from its
// callers: the flash mode, chosen by a selector.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.off

data class CameraConfiguration(val flashMode: FlashSelector = off()) {
    companion object {
        fun default(): CameraConfiguration = CameraConfiguration()
    }
}
