// Stands in for the camera: a frame that CameraX would hand to ScanActivity's analyzer, holding
// only a luminance plane. There is no camera on this machine.
package it.ixvavo.bquadromagazzini

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer

/**
 * luminance holds width × height bytes, one per pixel, row after row with no padding.
 */
class CameraFrameStandIn(private val width: Int, private val height: Int, private val luminance: ByteArray) : ImageProxy {

    /**
     * Lets a test check that the analyzer released the frame.
     */
    var closed = false
        private set

    override fun close() {
        closed = true
    }

    override fun getCropRect() = Rect(0, 0, width, height)
    override fun setCropRect(rect: Rect?) = Unit
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = height
    override fun getWidth() = width
    /**
     * The analyzer never reads the image info.
     */
    override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
    override fun getImage(): Image? = null

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        // Rows are packed, so the analyzer's crop covers every byte.
        override fun getRowStride() = width
        override fun getPixelStride() = 1
        // Each call wraps anew at position 0, so every read starts at the first byte.
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    })

    companion object {
        /** A frame showing the barcode of text, drawn by ZXing: dark bars on a light ground. */
        fun barcode(text: String): CameraFrameStandIn {
            // The frame takes the matrix's own width and height, not the requested 400 × 120.
            val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120)
            val pixels = ByteArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) 0 else 255.toByte()
            }
            return CameraFrameStandIn(matrix.width, matrix.height, pixels)
        }

        /** A frame with no code in it. */
        fun blank() = CameraFrameStandIn(400, 120, ByteArray(400 * 120) { 200.toByte() })
    }
}
