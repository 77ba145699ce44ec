/*
 * Robolectric tests of the start-up flow: which screen the splash screen opens depending on the
 * saved login flag, and how the login screen handles a good and a wrong login against the API. The
 * helpers splashOpens and login build an activity through setup(), drive it, and hand back what
 * the assertions need. The tests read the outcome back through the preferences field, which is
 * built on the test application.
 */
package it.ixvavo.bquadromagazzini

import android.os.Looper
import android.view.View
import android.widget.EditText
import it.ixvavo.bquadromagazzini.data.model.User
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAndLoginTest {

    private val preferences = PreferenceHelper(RuntimeEnvironment.getApplication())

    private fun splashOpens(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper's clock by two seconds runs the splash's delayed work. Without
        // it the splash would not have finished yet, and the assertion below would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        // Reads the class of the most recently started intent; the non-null assertion throws if
        // that intent has no component.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun theSplashOpensTheLoginWhenLoggedOutAndTheMainScreenWhenLoggedIn() {
        assertEquals(LoginActivity::class.java.name, splashOpens())
        // Set only after the first check, because that check expects the logged-out state.
        preferences.isLoggedIn = true
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    private fun login(username: String, password: String, codiceNetwork: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.username).setText(username)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<EditText>(R.id.codice_network).setText(codiceNetwork)
        activity.findViewById<View>(R.id.login).performClick()
        return activity
    }

    @Test
    fun aGoodLoginSavesTheUserFromTheApiAndOpensTheMainScreen() {
        val activity = login("mario", "segreto", "NET01")
        // The login result arrives asynchronously, so the test polls until the activity finishes
        // instead of asserting right after the click.
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(preferences.isLoggedIn)
        // The first three fields come from the form, and the last three from the login response.
        assertEquals(User("mario", "segreto", "NET01", "Mario", "Rossi", "Rete Nord"), preferences.user)
    }

    @Test
    fun aWrongLoginShowsTheApiMessageAndSavesNothing() {
        val activity = login("mario", "sbagliata", "NET01")
        // After the toast appears, the loading view must be hidden again and the activity must
        // still be open.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Username o password non validi", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
        assertFalse(activity.isFinishing)
        assertFalse(preferences.isLoggedIn)
        assertEquals("", preferences.user.username)
    }
}
