/*
 * Shows a disclaimer screen with the app version and four underlined links: email, website, terms
 * of use and privacy policy. onViewCreated binds the layout, underlines the links, writes the
 * version text and then wires each link's click. Email opens a chooser for an ACTION_SENDTO mailto
 * intent, and the website opens through ACTION_VIEW. The terms and privacy links call context
 * helpers only while the fragment is attached.
 */
package com.cydavo.car.ui.fragments

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentDisclaimerBinding
import com.cydavo.car.helper.showPrivacy
import com.cydavo.car.helper.showTerms

class DisclaimerFragment : Fragment() {
    /**
     * Filled in onCreate from the same keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentDisclaimerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set here before underLineText and setUpData, which both read it; calling
        // them earlier would hit an uninitialized lateinit property.
        binding = FragmentDisclaimerBinding.bind(view)
        underLineText()
        setUpData()

        binding.tvEmail.setOnClickListener {
            email()
        }
        binding.tvWebsite.setOnClickListener {
            openWebsite()
        }

        binding.tvTermsOfUse.setOnClickListener {
            // context is null once the fragment is detached, so a click then does nothing.
            context?.let {
                it.showTerms()
            }
        }


        binding.tvPrivacyPolicy.setOnClickListener {
            context?.let {
                it.showPrivacy()
            }
        }
    }

    private fun setUpData() {
        // The label comes from the app_version string resource, with the version number appended
        // after a space.
        binding.tvAppVersion.setText(resources.getString(R.string.app_version) + " 2.0.3")
    }

    /**
     * The recipient appears both in the mailto URI and in EXTRA_EMAIL; with a mailto scheme,
     * ACTION_SENDTO limits the chooser to apps that handle that scheme.
     */
    fun email() {
        val TO = arrayOf<String>("support@developer.example")
        val uri: Uri = Uri.parse("mailto:support@developer.example").buildUpon().build()
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))

    }


    fun openWebsite() {
        // Hands the address to an app that handles ACTION_VIEW for http links.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.developer.example/"))
        startActivity(i)
    }

    /**
     * Adds underline feature to TextView
     */
    private fun underLineText() {
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags keeps any paint flags already set on
        // each view.
        binding.tvWebsite.setPaintFlags(binding.tvWebsite.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.tvEmail.setPaintFlags(binding.tvEmail.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.tvTermsOfUse.setPaintFlags(binding.tvTermsOfUse.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.tvPrivacyPolicy.setPaintFlags(binding.tvPrivacyPolicy.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }


    companion object {

        /**
         * Packs both strings into the arguments bundle so they survive fragment recreation and
         * reach onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): DisclaimerFragment {
            val fragment = DisclaimerFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
