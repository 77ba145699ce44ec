package it.ixvavo.bquadromagazzini

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import it.ixvavo.bquadromagazzini.data.model.User
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saves a user of stubs/data/users.txt, as login does; another password makes it unknown. */
fun saveUser(password: String = "segreto") {
    // The arguments follow User's order: credentials first, then nome, cognome and nome_network.
    PreferenceHelper(RuntimeEnvironment.getApplication()).user =
        User("mario", password, "NET01", "Mario", "Rossi", "Rete Nord")
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper until condition holds, while the app's background calls go on. */
fun waitUntil(condition: () -> Boolean) {
    // At most 500 rounds of 20 ms, about 10 s, before failing.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // idle runs only the main looper. The sleep gives background threads time to finish.
        Thread.sleep(20)
    }
    fail("Condition not met in time")
}

/**
 * Null until the navigation graph is set.
 */
fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

/** Types code on the Scarico screen and presses the code button. */
fun MainActivity.search(code: String) {
    findViewById<EditText>(R.id.edittext_codice).setText(code)
    click(R.id.button_codice)
}

/** Looks up a code with one match and waits for its product screen. */
fun MainActivity.openProduct(code: String) {
    search(code)
    // text_codice exists only on the product screen.
    waitUntil { findViewById<View>(R.id.text_codice) != null }
}
