/*
 * Shows twelve product slots, each an image plus an underlined name, and opens a store page for
 * the product that was tapped. Once the view exists, onViewCreated binds it, underlines the names
 * and attaches one shared listener to all 24 views. The listener calls openStore, which picks the
 * slot from the view id, looks up the matching app-id string resource and passes it to the
 * context's openInPlayStore. The binding has to be set before either helper runs, because both
 * read the lateinit field. param1 and param2 go from newInstance into the arguments Bundle and are
 * read back in onCreate.
 */
package com.cydavo.car.ui.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentProductBinding
import com.cydavo.car.helper.openInPlayStore

/**
 * A simple [Fragment] subclass.
 * Use the [ProductFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProductFragment : Fragment() {
    /**
     * Filled in onCreate from the "param1" argument written by newInstance, and null when the
     * fragment was built without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentProductBinding
    /**
     * One instance serves every clickable view, because openStore tells the views apart by their
     * id rather than by listener.
     */
    var onStoreClicked: View.OnClickListener = View.OnClickListener {
        openStore(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is constructed directly instead of through
        // newInstance, so let skips the reads and both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before underLineText and setClickListeners, since both read the lateinit
        // binding and would throw UninitializedPropertyAccessException if it were unset.
        binding = FragmentProductBinding.bind(view)
        underLineText()
        setClickListeners()
    }

    /**
     * The text and the image of slot n get the same listener, so tapping either one opens the same
     * store entry.
     */
    private fun setClickListeners() {
        binding.txt1ProductName.setOnClickListener(onStoreClicked)
        binding.txt2ProductName.setOnClickListener(onStoreClicked)
        binding.txt3ProductName.setOnClickListener(onStoreClicked)
        binding.txt4ProductName.setOnClickListener(onStoreClicked)
        binding.txt5ProductName.setOnClickListener(onStoreClicked)
        binding.txt6ProductName.setOnClickListener(onStoreClicked)
        binding.txt7ProductName.setOnClickListener(onStoreClicked)
        binding.txt8ProductName.setOnClickListener(onStoreClicked)
        binding.txt9ProductName.setOnClickListener(onStoreClicked)
        binding.txt10ProductName.setOnClickListener(onStoreClicked)
        binding.txt11ProductName.setOnClickListener(onStoreClicked)
        binding.txt12ProductName.setOnClickListener(onStoreClicked)
        binding.img1Product.setOnClickListener(onStoreClicked)
        binding.img2Product.setOnClickListener(onStoreClicked)
        binding.img3Product.setOnClickListener(onStoreClicked)
        binding.img4Product.setOnClickListener(onStoreClicked)
        binding.img5Product.setOnClickListener(onStoreClicked)
        binding.img6Product.setOnClickListener(onStoreClicked)
        binding.img7Product.setOnClickListener(onStoreClicked)
        binding.img8Product.setOnClickListener(onStoreClicked)
        binding.img9Product.setOnClickListener(onStoreClicked)
        binding.img10Product.setOnClickListener(onStoreClicked)
        binding.img11Product.setOnClickListener(onStoreClicked)
        binding.img12Product.setOnClickListener(onStoreClicked)
    }

    /**
     * ORs the underline bit into each name's existing paint flags, so flags that are already set
     * stay on; assigning the bit alone would clear them.
     */
    private fun underLineText() {
        binding.txt1ProductName.paintFlags =
            binding.txt1ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt2ProductName.paintFlags =
            binding.txt2ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt3ProductName.paintFlags =
            binding.txt3ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt4ProductName.paintFlags =
            binding.txt4ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt5ProductName.paintFlags =
            binding.txt5ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt6ProductName.paintFlags =
            binding.txt6ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt7ProductName.paintFlags =
            binding.txt7ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt8ProductName.paintFlags =
            binding.txt8ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt9ProductName.paintFlags =
            binding.txt9ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt10ProductName.paintFlags =
            binding.txt10ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt11ProductName.paintFlags =
            binding.txt11ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txt12ProductName.paintFlags =
            binding.txt12ProductName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun openStore(view: View) {
        // For example, tapping img3Product or txt3ProductName selects playstore_3_app_id, and any
        // id outside the twelve pairs returns without opening anything.
        val resId = when (view.id) {
            R.id.img1Product,
            R.id.txt1ProductName
            -> R.string.playstore_1_app_id

            R.id.img2Product,
            R.id.txt2ProductName
            -> R.string.playstore_2_app_id

            R.id.img3Product,
            R.id.txt3ProductName
            -> R.string.playstore_3_app_id

            R.id.img4Product,
            R.id.txt4ProductName
            -> R.string.playstore_4_app_id

            R.id.img5Product,
            R.id.txt5ProductName
            -> R.string.playstore_5_app_id

            R.id.img6Product,
            R.id.txt6ProductName
            -> R.string.playstore_6_app_id

            R.id.img7Product,
            R.id.txt7ProductName
            -> R.string.playstore_7_app_id

            R.id.img8Product,
            R.id.txt8ProductName
            -> R.string.playstore_8_app_id

            R.id.img9Product,
            R.id.txt9ProductName
            -> R.string.playstore_9_app_id

            R.id.img10Product,
            R.id.txt10ProductName
            -> R.string.playstore_10_app_id

            R.id.img11Product,
            R.id.txt11ProductName
            -> R.string.playstore_11_app_id

            R.id.img12Product,
            R.id.txt12ProductName
            -> R.string.playstore_12_app_id

            else -> return
        }
        // When the fragment is detached, context is null and the safe call skips both getString
        // and openInPlayStore, so nothing opens.
        context?.openInPlayStore(getString(resId))
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProductFragment().apply {
                // Storing the strings in arguments under the keys onCreate reads lets them be
                // restored when the system recreates the fragment.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
