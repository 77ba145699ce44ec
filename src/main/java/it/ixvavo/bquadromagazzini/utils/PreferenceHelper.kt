/*
 * Stores app settings and the logged-in user in the private SharedPreferences file "shared". Each
 * accessor goes through the nullable appPrefs, so with a null context writes do nothing and reads
 * return "", 0, false or an empty set. The user, isLoggedIn and lang properties use the same key
 * constants and the generic put and get helpers.
 */
package it.ixvavo.bquadromagazzini.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import it.ixvavo.bquadromagazzini.data.model.User

class PreferenceHelper(val context: Context?) {

    private val USERNAME = "username"
    private val PASSWORD = "password"
    private val CODICE_NETWORK = "codice_network"
    private val NOME = "nome"
    private val COGNOME = "cognome"
    private val NOME_NETWORK = "nome_network"
    private val IS_LOGGED_IN = "is_logged_in"
    private val LANG = "lang"

    private val appPrefs = context?.getSharedPreferences("shared", Context.MODE_PRIVATE)

    fun putStringPref(prefName: String, pref: String) {
        // apply() updates memory at once and writes to disk in the background, so no result is
        // reported.
        appPrefs?.edit()?.putString(prefName, pref)?.apply()
    }
    
    fun putLongPref(prefName: String, pref: Long) {
        appPrefs?.edit()?.putLong(prefName, pref)?.apply()
    }

    fun putBoolPref(prefName: String, pref: Boolean) {
        appPrefs?.edit()?.putBoolean(prefName, pref)?.apply()
    }

    fun putStringSetPref(prefName: String, pref: Array<String>) {
        appPrefs?.edit()?.putStringSet(prefName, pref.toSet())?.apply()
    }

    fun getStringPref(prefName: String): String {
        return appPrefs?.getString(prefName, "") ?: ""
    }

    fun getLongPref(prefName: String): Long {
        return appPrefs?.getLong(prefName, 0L) ?: 0L
    }


    fun getBoolPref(prefName: String): Boolean {
        return appPrefs?.getBoolean(prefName, false) ?: false
    }

    fun getStringSetPref(prefName: String): Set<String> {
        return appPrefs?.getStringSet(prefName, emptySet<String>()) ?: emptySet<String>()
    }

    fun getSharedPrefs(): SharedPreferences? {
        return appPrefs
    }

    /**
     * Removes every key, including the stored user and the login flag.
     */
    fun clearAllPrefs() {
        appPrefs?.edit()?.clear()?.apply()
    }

    var user: User
        get() {
            // Missing keys read as empty strings, so before any user is saved this returns a User
            // with six blank fields.
            return User(
                appPrefs?.getString(USERNAME, "") ?: "",
                appPrefs?.getString(PASSWORD, "") ?: "",
                appPrefs?.getString(CODICE_NETWORK, "") ?: "",
                appPrefs?.getString(NOME, "") ?: "",
                appPrefs?.getString(COGNOME, "") ?: "",
                appPrefs?.getString(NOME_NETWORK, "") ?: ""
            )
        }
        set(user) {
            // Each field is a separate edit and apply, so the six values are not written as one
            // atomic change.
            putStringPref(USERNAME, user.username)
            putStringPref(PASSWORD, user.password)
            putStringPref(CODICE_NETWORK, user.codice_network)
            putStringPref(NOME, user.nome)
            putStringPref(COGNOME, user.cognome)
            putStringPref(NOME_NETWORK, user.nome_network)
        }

    /**
     * Gives Java callers getIsLoggedIn and setIsLoggedIn instead of the default isLoggedIn and
     * setLoggedIn names.
     */
    @get:JvmName("getIsLoggedIn")
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn: Boolean
        get() = getBoolPref(IS_LOGGED_IN)
        set(logged) = putBoolPref(IS_LOGGED_IN, logged)

    val lang: String?
        get() {
            val language: String? = if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {
                context?.resources?.configuration?.locales?.get(0)?.language
            } else {
                context?.resources?.configuration?.locale?.language
            }
            // Reading lang also overwrites the stored LANG with the current device locale's
            // language in lowercase, or "it" when none is found; an English locale, for example,
            // stores and returns "en".
            putStringPref(LANG, language?.toLowerCase() ?:"it")
            return appPrefs?.getString(LANG, "it")
        }

}
