/*
 * Immutable description of one frame: width, height, rotation and camera facing. It is built step
 * by step through the nested Builder, whose setters return the same builder for chaining. Fields
 * never set stay 0, and because the constructor is private, build() is the only way to create one.
 */
package app.mad.libs.mageclient.shared.barcodescanning

class FrameMetadata private constructor(val width: Int, val height: Int, val rotation: Int, val cameraFacing: Int) {

    class Builder {
        private var width: Int = 0
        private var height: Int = 0
        private var rotation: Int = 0
        private var cameraFacing: Int = 0

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setRotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        fun setCameraFacing(facing: Int): Builder {
            cameraFacing = facing
            return this
        }

        fun build(): FrameMetadata = FrameMetadata(width, height, rotation, cameraFacing)
    }
}
