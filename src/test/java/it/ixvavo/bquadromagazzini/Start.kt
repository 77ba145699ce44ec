package it.ixvavo.bquadromagazzini

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start, not a test: Robolectric, the app's host here, launches the manifest's launcher
 * activity, lets the splash pass and prints the screen that shows. Run with `mvn test -Pstart`,
 * which also brings up the API's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Starts whatever the manifest names as launcher, so changing the launcher changes what
        // this prints.
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Follows only one started activity; a screen that at once starts another is not followed.
        shadowOf(activity).nextStartedActivity?.let { activity = launch(it) }
        // Runs what is already queued without moving the clock, so the new screen's first layout
        // is done.
        shadowOf(Looper.getMainLooper()).idle()

        println("Screen: ${activity.javaClass.simpleName}")
        printViews(activity.window.decorView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun printViews(view: View) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            // getResourceEntryName throws for NO_ID, so such views print without a name.
            val id = if (view.id == View.NO_ID) "" else " " + view.resources.getResourceEntryName(view.id)
            val hint = if (view.hint.isNullOrEmpty()) "" else " (hint: ${view.hint})"
            println("  ${view.javaClass.simpleName}$id: ${view.text}$hint")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i))
        }
    }
}
