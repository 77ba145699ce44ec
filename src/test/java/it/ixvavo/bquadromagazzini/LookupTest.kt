/*
 * Tests the Scarico screen's product lookup under Robolectric against the API the tests run with.
 * A typed or scanned code with one match opens the product, several open the list, and none shows
 * the API's message. Other tests check that a result is handled once after coming back, and that
 * an answer arriving after the activity is destroyed does not break anything. Each test starts
 * with the test user saved.
 */
package it.ixvavo.bquadromagazzini

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.ixvavo.bquadromagazzini.ui.scarico.ScaricoViewModel
import it.ixvavo.bquadromagazzini.ui.scarico.ScaricoViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LookupTest {

    @Before
    fun setUp() = saveUser()

    @Test
    fun aTypedCodeWithOneMatchOpensTheProduct() {
        val activity = startMain()
        // openProduct already waits for the product screen's code field, so the asserts can follow
        // at once.
        activity.openProduct("CAS003")
        assertEquals(R.id.navigation_product, activity.destination())
        assertEquals("CAS003", activity.text(R.id.text_codice))
    }

    @Test
    fun aTypedCodeWithSeveralMatchesOpensTheList() {
        val activity = startMain()
        activity.search("GUA001")
        // Lookups finish off the main thread, so the test polls until navigation reaches the list.
        waitUntil { activity.destination() == R.id.navigation_productlist }
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }

    @Test
    fun aTypedCodeWithNoMatchShowsTheApiMessage() {
        val activity = startMain()
        activity.search("NONESISTE")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Nessun risultato valido trovato", ShadowToast.getTextOfLatestToast())
        // After no match, the app stays on the Scarico screen.
        assertEquals(R.id.navigation_scarico, activity.destination())
    }

    @Test
    fun aResultIsHandledOnceAfterComingBackFromTheProduct() {
        val activity = startMain()
        activity.openProduct("CAS003")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.navigation_scarico }
        val scarico = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0]
        // This uses the Scarico fragment's own view model through the same factory. The single
        // toast shows that, after the fragment comes back from the back stack, only this failed
        // lookup is handled.
        ViewModelProvider(scarico, ScaricoViewModelFactory()).get(ScaricoViewModel::class.java).doScarico("NONESISTE")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** The late answer must not reach the closed screen, whose fragment would then throw. */
    @Test
    fun aLookupAnsweredAfterTheAppClosedIsDropped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().search("CAS003")
        controller.pause().stop().destroy()
        // About a second of main-looper turns lets the background answer arrive; the test passes
        // if nothing throws.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun aScannedCodeRunsTheLookupAndACancelledScanNothing() {
        val activity = startMain()
        activity.click(R.id.button_scan)
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        // The scan is started for a result with request code 1.
        assertEquals(1, scan.requestCode)

        // A cancelled result must not start a lookup even though it carries a code, so after about
        // a second the screen is still Scarico.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, Intent().putExtra("value", "CAS003"))
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.navigation_scarico, activity.destination())

        // The same code with RESULT_OK runs the lookup and opens its single product.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("value", "CAS003"))
        waitUntil { activity.destination() == R.id.navigation_product }
    }
}
