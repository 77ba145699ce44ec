package it.ixvavo.bquadromagazzini

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import it.ixvavo.bquadromagazzini.databinding.ActivitySplashBinding
import it.ixvavo.bquadromagazzini.utils.PreferenceHelper

/**
 * The launcher: shows the splash for a moment, then the main screen for a logged-in user or the
 * login otherwise.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // isLoggedIn is read when the post fires, 1500 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed({
            val next = if (PreferenceHelper(this).isLoggedIn) MainActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this, next))
            // Finishing keeps Back from returning to the splash.
            finish()
        }, SPLASH_MILLIS)
    }

    companion object {
        private const val SPLASH_MILLIS = 1500L
    }
}
