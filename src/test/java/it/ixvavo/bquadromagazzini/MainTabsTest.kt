/*
 * Tests the account and management tabs and the font helper. The account tab shows the saved user
 * and logs out to the login. The management tab takes the place of the Scarico screen.
 * BquadroFontUtils.applyFont gives bold text the Avenir-Heavy face.
 */
package it.ixvavo.bquadromagazzini

import android.graphics.Typeface
import android.widget.TextView
import it.ixvavo.bquadromagazzini.utils.BquadroFontUtils
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun theAccountTabShowsTheSavedUserAndLogoutOpensTheLogin() {
        saveUser()
        val activity = startMain()
        activity.click(R.id.navigation_account)
        // The tab change completes on the main looper, so the test polls until the account text
        // exists.
        waitUntil { activity.findViewById<TextView>(R.id.text_account) != null }
        assertEquals("Mario Rossi\nRete Nord", activity.text(R.id.text_account))

        activity.click(R.id.logout)
        assertTrue(activity.isFinishing)
        // Logout starts the login, finishes the main activity and leaves a saved user whose
        // username is empty.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", PreferenceHelper(activity).user.username)
    }

    @Test
    fun theGestioneTabShowsItsScreen() {
        val activity = startMain()
        activity.click(R.id.navigation_gestione)
        waitUntil { activity.findViewById<TextView>(R.id.text_gestione)?.isShown == true }
        assertEquals(R.id.navigation_gestione, activity.destination())
        // The scan button is gone or hidden once the management screen takes the place of Scarico.
        assertFalse(activity.findViewById<TextView>(R.id.button_scan)?.isShown == true)
    }

    @Test
    fun applyFontGivesABoldTextViewTheAvenirHeavyFace() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        textView.setTypeface(null, Typeface.BOLD)
        BquadroFontUtils.applyFont(textView)
        assertEquals("Avenir-Heavy.ttf", shadowOf(textView.typeface).fontDescription.familyName)
    }
}
