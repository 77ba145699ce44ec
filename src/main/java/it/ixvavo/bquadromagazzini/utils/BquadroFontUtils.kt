/*
 * Maps a TextView's current style to one of four Avenir asset fonts and caches each loaded
 * Typeface by file name in a process-wide map, so each file that loads is read from the assets
 * only once.
 */
package it.ixvavo.bquadromagazzini.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

object BquadroFontUtils {

    private val fontCache = HashMap<String, Typeface>()

    fun applyFont(textView: TextView) {
        val context = textView.context

        val existingTypeface = textView.typeface
        // A view with no typeface counts as NORMAL, so bold or italic is kept only when a typeface
        // is already set.
        val style = getStyleFromTypeface(existingTypeface)
        textView.setTypeface(getTypeface(context, style))
    }

    fun getTypeface(context: Context, textStyle: Int): Typeface? {
        when(textStyle){
            Typeface.NORMAL -> return retrieveTypeface("Avenir-Book.ttf", context)
            Typeface.BOLD -> return retrieveTypeface("Avenir-Heavy.ttf", context)
            Typeface.ITALIC -> return retrieveTypeface("Avenir-BookOblique.ttf", context)
            Typeface.BOLD_ITALIC -> return retrieveTypeface("Avenir-HeavyOblique.ttf", context)
            else -> return retrieveTypeface("Avenir-Book.ttf", context)
        }
    }

    private fun getStyleFromTypeface(typeface: Typeface?): Int {
        return typeface?.style ?: Typeface.NORMAL
    }

    private fun retrieveTypeface(fontname: String, context: Context): Typeface? {
        var typeface: Typeface? = fontCache[fontname]

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.assets, fontname)
            } catch (e: Exception) {
                // A failed load is not cached, so the next request for the same file tries again,
                // and the caller gets null.
                return null
            }

            fontCache[fontname] = typeface
        }

        return typeface
    }

}
