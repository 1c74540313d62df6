package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PermissionBinding
import app.fileops.OnBoardViewModel

/**
 * The launcher activity: hosts the navigation graph (start: the splash screen) and the
 * full-screen overlay shown while an interstitial loads.
 */
class MainActivity : AppCompatActivity() {
    /** rootView is the content root, firstView the loading overlay, secondView the nav host. */
    lateinit var binding: PermissionBinding
    private val viewModel: OnBoardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val root = requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ConstraintLayout
        binding = PermissionBinding(root, requireViewById(R.id.firstView), requireViewById(R.id.nav_host_fragment), 0)
        viewModel.booleanState.observe(this) { show: Boolean ->
            binding.firstView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
