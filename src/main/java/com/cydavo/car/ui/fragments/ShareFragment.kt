/*
 * Offers a share button that sends a text containing the app's store link through the system
 * chooser.
 */
package com.cydavo.car.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentShareBinding

/**
 * Shares the app's store link.
 */
class ShareFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShareBinding.inflate(inflater, container, false)
        binding.btnShare.setOnClickListener {
            // Built from the package name at run time, so the link follows whatever application id
            // the app is installed under.
            val link = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getString(R.string.app_name), link))
            // The chooser lets the user pick a target app each time.
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
        return binding.root
    }
}
