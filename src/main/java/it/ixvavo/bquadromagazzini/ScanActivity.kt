/*
 * Reads barcodes with the back camera. Once the camera permission is held, CameraX binds a preview
 * and an image analysis use case to this activity's lifecycle, and frames reach the analyzer on
 * one background thread. The analyzer decodes each frame with ZXing and, on a hit, sets the result
 * and finishes on the UI thread. A refused permission finishes the screen with no result, and
 * onDestroy shuts the executor down.
 */
package it.ixvavo.bquadromagazzini

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import it.ixvavo.bquadromagazzini.databinding.ActivityScanBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads a barcode with the camera and returns its text under the extra "value".
 */
class ScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScanBinding
    /**
     * A single thread, so frames are analyzed one at a time and in order.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Decodes the luminance plane of each frame; the first code read ends the screen with
     * RESULT_OK, and a frame with no code is closed so that the next one is read.
     */
    internal val analyzer = ImageAnalysis.Analyzer { image ->
        try {
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining())
            plane.buffer.get(bytes)
            // The row stride is passed as the data width and only image.width columns are cropped,
            // so any padding bytes at the end of each row are skipped; for example, a stride of
            // 416 with a width of 400 skips 16 bytes per row.
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0,
                image.width, image.height, false)
            // A new reader is made for each frame. When no code is found, decode throws
            // NotFoundException, which skips the result and goes to the finally block; other
            // reader errors are not caught here and leave after the frame is closed.
            val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
            // The analyzer thread only posts the result; setResult and finish run on the UI
            // thread.
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra("value", result.text))
                finish()
            }
        } catch (e: NotFoundException) {
        } finally {
            // Each frame is closed whether a code was found or not, because CameraX delivers no
            // further frame to the analyzer until the current one is closed.
            image.close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored.
        if (requestCode != REQUEST_CAMERA) return
        // An empty grant array, as when the request is interrupted, counts as a refusal.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            // Refused: the screen ends with no result.
            finish()
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(cameraExecutor, analyzer)
            try {
                val cameraProvider = cameraProviderFuture.get()
                // Earlier bindings are cleared first; binding to this activity's lifecycle then
                // starts and stops the camera with the screen.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
            } catch (e: Exception) {
                // A binding failure is only logged; the screen stays open without a preview or
                // scanning.
                Log.e("SCAN", "The camera could not be started", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown lets a frame already being analyzed finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

    companion object {
        private const val REQUEST_CAMERA = 10
    }
}
