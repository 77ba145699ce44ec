/*
 * Signs a user in. The login button sends the typed username, password and network code to the API
 * in a background coroutine, and the answer comes back to onLoginResult on the UI thread. On
 * success, the typed credentials and the names from the answer are saved through PreferenceHelper,
 * the logged-in flag is set and the main screen replaces this one. On failure, the spinner is
 * hidden and a toast shows the API's message, or a generic one when there is none.
 */
package it.ixvavo.bquadromagazzini

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import it.ixvavo.bquadromagazzini.data.model.User
import it.ixvavo.bquadromagazzini.databinding.ActivityLoginBinding
import it.ixvavo.bquadromagazzini.utils.ApiRequestHelper
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.login.setOnClickListener {
            // The spinner is hidden again only on failure; on success the activity finishes with
            // it still showing.
            binding.loading.visibility = View.VISIBLE
            val username = binding.username.text.toString()
            val password = binding.password.text.toString()
            // The fields are read on the main thread before the coroutine starts, so the
            // background code works only on these captured strings and does not touch the views.
            val codiceNetwork = binding.codiceNetwork.text.toString()
            // The network call runs off the main thread; its result is handled on the UI thread.
            GlobalScope.launch {
                val loginResult = ApiRequestHelper().login(username, password, codiceNetwork)
                runOnUiThread { onLoginResult(loginResult, username, password, codiceNetwork) }
            }
        }
    }

    /**
     * When first is true, second is the API's JSON with nome, cognome and nome_network; otherwise
     * it is the API's message, empty when the call failed.
     */
    private fun onLoginResult(loginResult: Pair<Boolean, String>, username: String, password: String, codiceNetwork: String) {
        if (loginResult.first) {
            // Only nome, cognome and nome_network are taken from the parsed answer; the saved
            // credentials come from the typed fields.
            val answer = Gson().fromJson(loginResult.second, User::class.java)
            val preferenceHelper = PreferenceHelper(this)
            preferenceHelper.user = User(username, password, codiceNetwork, answer.nome, answer.cognome, answer.nome_network)
            // SplashActivity reads this flag on the next launch to go straight to the main screen.
            preferenceHelper.isLoggedIn = true
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the login from the back stack, so Back from the main screen does
            // not return here.
            finish()
        } else {
            binding.loading.visibility = View.GONE
            if (loginResult.second.isEmpty()) {
                Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, loginResult.second, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
