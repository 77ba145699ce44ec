/*
 * Passes frames straight to ScanActivity's analyzer with the camera permission granted. A blank
 * frame is closed and leaves the screen open; a frame with a Code 128 barcode finishes the screen
 * with RESULT_OK and the code under "value".
 */
package it.ixvavo.bquadromagazzini

import android.Manifest
import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {

    @Test
    fun aFrameWithACodeEndsTheScreenWithTheCode() {
        // With the permission already granted, onCreate starts the camera instead of asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()

        val blank = CameraFrameStandIn.blank()
        activity.analyzer.analyze(blank)
        // The result is posted to the UI thread, so the main looper is run before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(blank.closed)
        assertFalse(activity.isFinishing)

        activity.analyzer.analyze(CameraFrameStandIn.barcode("8001234567890"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("8001234567890", shadowOf(activity).resultIntent.getStringExtra("value"))
    }
}
