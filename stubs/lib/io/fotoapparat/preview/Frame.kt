// Stand-in for Fotoapparat's preview frame (not served by any registry here), written from its callers:
// an NV21 image, its size and the clockwise degrees that turn it upright.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)
