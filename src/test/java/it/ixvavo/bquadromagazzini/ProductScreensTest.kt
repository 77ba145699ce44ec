/*
 * Tests the product list and product screens against the API the tests run with. It covers a
 * multi-match lookup's cards and thumbnails, the variant details, the quantity controls, and
 * unloads, whose outcome is reported by a toast. One test reads the stock again after an unload,
 * so it relies on the API keeping stock changes between calls in the same test.
 */
package it.ixvavo.bquadromagazzini

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {

    @Before
    fun setUp() = saveUser()

    @Test
    fun aCardShowsItsProductWithThePictureAndOpensIt() {
        val activity = startMain()
        activity.search("GUA001")
        // The cards are laid out after the background lookup, so the test waits for all three
        // children.
        waitUntil { activity.findViewById<RecyclerView>(R.id.list)?.childCount == 3 }
        val card = activity.findViewById<RecyclerView>(R.id.list).getChildAt(0)
        assertEquals("GUA001", card.findViewById<TextView>(R.id.cardview_products_titolo).text.toString())
        assertEquals("Guanti da lavoro", card.findViewById<TextView>(R.id.cardview_products_categoria).text.toString())
        // The first card is the S variant, with its stock shown after the "Giacenza: " label.
        assertEquals("Giacenza: 10", card.findViewById<TextView>(R.id.cardview_products_data).text.toString())
        // The thumbnail, not the 48 px placeholder
        val picture = card.findViewById<ImageView>(R.id.cardview_products_immagine)
        // The placeholder is 48 px wide and the thumbnail 64 px, so a width of 64 means the
        // picture has loaded.
        waitUntil { (picture.drawable as? BitmapDrawable)?.bitmap?.width == 64 }

        card.findViewById<android.view.View>(R.id.cardview_products_mainLayout).performClick()
        waitUntil { activity.destination() == R.id.navigation_product }
        // A card opens its own variant, GUA001S, not the base code that was searched.
        assertEquals("GUA001S", activity.text(R.id.text_codice))
    }

    @Test
    fun theProductScreenShowsTheVariantAndSetsTheQuantity() {
        val activity = startMain()
        activity.openProduct("GUA001M")
        assertEquals("GUA001M", activity.text(R.id.text_codice))
        assertEquals("Guanti da lavoro M", activity.text(R.id.text_descrizione))
        assertEquals("15", activity.text(R.id.text_giacenza))
        // Minus leaves the quantity at 1, so it does not drop below 1; plus then raises it to 2.
        activity.click(R.id.button_minus)
        assertEquals("1", activity.text(R.id.text_quantita))
        activity.click(R.id.button_plus)
        assertEquals("2", activity.text(R.id.text_quantita))
        // Checking the box sets the quantity to the whole stock, 15.
        activity.click(R.id.check_seleziona)
        assertEquals("15", activity.text(R.id.text_quantita))
        waitUntil { activity.findViewById<ImageView>(R.id.imageview_prodotto).drawable != null }
    }

    @Test
    fun anUnloadLowersTheStockOfTheNextLookup() {
        val activity = startMain()
        activity.openProduct("8001234567890")
        // The stock is read first, so the check does not depend on the API's starting value.
        val before = activity.text(R.id.text_giacenza).toInt()
        activity.click(R.id.button_plus)
        // The quantity is 2 after one plus, so the next lookup must show the stock lowered by 2.
        activity.click(R.id.button_scarica)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Scarico eseguito con successo!", ShadowToast.getTextOfLatestToast())

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.destination() == R.id.navigation_scarico }
        activity.openProduct("8001234567890")
        assertEquals("${before - 2}", activity.text(R.id.text_giacenza))
    }

    @Test
    fun anUnloadStillReportsWhenTheUserLeavesBeforeTheAnswer() {
        val activity = startMain()
        activity.openProduct("CAS003")
        activity.click(R.id.button_scarica)
        // Leaving the product screen before the answer arrives must not lose the success toast.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Scarico eseguito con successo!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnloadAboveTheStockFails() {
        val activity = startMain()
        activity.openProduct("CAS003")
        // The box sets the quantity to the whole stock and plus goes one above it, so the API
        // refuses the unload.
        activity.click(R.id.check_seleziona)
        activity.click(R.id.button_plus)
        activity.click(R.id.button_scarica)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Errore nello scarico.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnloadWithWrongCredentialsShowsTheApiMessage() {
        // The API does not know this password, so the unload fails and the API's own message is
        // shown.
        saveUser(password = "sbagliata")
        val activity = startMain()
        activity.openProduct("CAS003")
        activity.click(R.id.button_scarica)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Username o password non validi", ShadowToast.getTextOfLatestToast())
    }
}
