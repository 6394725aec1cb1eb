// Stand-in for Fotoapparat's resolution transformers (not served by any registry here), written from its
// caller (AppCameraViewController): keeps a photo at the size it was taken.
package io.fotoapparat.result.transformer

import io.fotoapparat.parameter.Resolution

fun originalResolution(): (Resolution) -> Resolution = { it }
