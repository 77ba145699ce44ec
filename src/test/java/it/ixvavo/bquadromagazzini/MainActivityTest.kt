/*
 * Checks the screen MainActivity opens on: the Scarico tab is selected, the action bar's custom
 * view reads Scarico, and the scan and search buttons are labelled.
 */
package it.ixvavo.bquadromagazzini

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnTheScaricoScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The Scarico screen puts its title in a custom TextView in the action bar, not in the
        // plain title.
        val title = activity.supportActionBar!!.customView as TextView
        assertEquals("Scarico", title.text.toString())
        assertEquals("Scansiona", activity.findViewById<TextView>(R.id.button_scan).text.toString())
        assertEquals("Cerca", activity.findViewById<TextView>(R.id.button_codice).text.toString())
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertNotNull(navView)
        assertEquals(R.id.navigation_scarico, navView.selectedItemId)
    }
}
