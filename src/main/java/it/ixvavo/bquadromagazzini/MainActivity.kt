/*
 * Hosts the app's tabs. A bottom navigation view bound to the navigation host's controller
 * switches fragments, and activity results are relayed to the fragments in that host.
 */
package it.ixvavo.bquadromagazzini

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import it.ixvavo.bquadromagazzini.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Selecting a bottom item navigates to the destination with the same id, and the selected
        // item follows navigation.
        binding.navView.setupWithNavController(navHostFragment.navController)
    }

    /**
     * ScaricoFragment starts the scanner from this activity, so the result is handed on to the
     * fragments of the navigation host.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Every child fragment of the host gets the result with its request code, so each must
        // check the code itself; without the host nothing is forwarded.
        navHostFragment?.childFragmentManager?.fragments?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
