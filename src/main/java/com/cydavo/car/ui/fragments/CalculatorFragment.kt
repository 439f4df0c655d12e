/*
 * Runs a keypad calculator over the etCurrency field: every key is wired to onClick, which edits
 * the field's text, and the equals key hands that text to calculateExpression, which evaluates it
 * with exp4j. The binding is created in onViewCreated before setUpKeyListeners wires the keys, and
 * every handler reads it. Input keys append their own label after checks against a repeated
 * operator and invalidInput; clear, back and equals rewrite the field. Exceptions that reach the
 * outer handler are logged and leave the text unchanged.
 */
package com.cydavo.car.ui.fragments

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentCalculatorBinding
import com.cydavo.car.helper.getDecimalSymbol
import com.cydavo.car.helper.invalidInput
import com.cydavo.car.helper.removeTrailingZero
import com.cydavo.car.helper.setFormate
import com.cydavo.car.helper.showMessege
import com.cydavo.car.helper.txt

import net.objecthunter.exp4j.ExpressionBuilder

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CalculatorFragment : Fragment() ,
    View.OnClickListener {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Operators that calculateExpression strips when they end the expression; it holds * because x
     * has already been replaced by then.
     */
    var arthimaticOperators: String = "*/+-%"
    /**
     * Operators as they appear in the field, with x for multiplication; a second one typed
     * straight after one of these is ignored.
     */
    var preventDouble: String = "x/+-%"

    /**
     * Assigned in onViewCreated, before any key is wired to onClick.
     */
    lateinit var binder : FragmentCalculatorBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate( R.layout.fragment_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder = FragmentCalculatorBinding.bind(view)

        // TYPE_NULL keeps the soft keyboard from editing the field, so its text only changes
        // through the keypad.
        binder.etCurrency.inputType = InputType.TYPE_NULL
        binder.etCurrency.minLines = 3
        binder.etCurrency.maxLines = 3
        // The dot key shows whatever getDecimalSymbol returns; calculateExpression turns a comma
        // back into a dot before evaluating.
        binder.tvDot.text = getDecimalSymbol().toString()
        setUpKeyListeners()


    }

    // --- Called when a key is pressed ---
    override fun onClick(view: View?) {
        var editText :EditText?=null
        var oldText = ""
        var newText :CharSequence = ""
        try {
            editText = binder.etCurrency
            oldText = editText.txt()
            when (view?.id) {
                R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
                R.id.tv8, R.id.tv9, R.id.tvDot,
                R.id.tvPercentage, R.id.tvDevide,
                R.id.tvMultiply, R.id.tvMinus, R.id.tvPlus -> {
                    // The key's own label is the text appended, so the layout's labels decide what
                    // gets typed.
                    newText = (view as TextView).text
                    try{

                        // ignore a second operator right after another one
                        if (preventDouble.contains(oldText.last().toString())) {
                            if ( preventDouble.contains(newText)) {
                                return;
                            }
                        }

                        if (oldText.invalidInput(newText)) return
                    }catch (e : Exception){
                        Log.e("dd",e.localizedMessage)
                    }

                    editText.setText(oldText + newText)
                }


                R.id.tvClear -> {
                    editText.setText("")
                    return
                }


                R.id.tvEqual -> {
                    val  equalResult = calculateExpression(oldText)
                    if(equalResult!=""){
                        // Only a non-empty result replaces the text, so an expression that fails
                        // to evaluate stays on screen after the error message.
                        binder.etCurrency.setText(equalResult.removeTrailingZero())
                        binder.etCurrency.setFormate()
                    }





                    return
                }


                R.id.tvBack -> {
                    // On an empty field substring(0, -1) throws; the outer catch logs it and the
                    // field stays empty.
                    newText = oldText.substring(0,oldText.length-1)
                    editText.setText(newText)
                    return
                }



            }
        }
        catch (e:Exception){
            Log.e("exception",e.localizedMessage)
        }



    }

    private fun calculateExpression(
        oldText: String
    ): String {
        // x becomes *, a comma becomes a decimal point and apostrophes are removed, so exp4j
        // receives plain numbers and operators.
        var text = oldText.replace("x", "*")
            .replace(",",".")
            .replace("'","")
        var finalResult = ""

        try {

            if(text!="") {
                // drop a trailing operator before evaluating
                if (arthimaticOperators.indexOf(text[text.length - 1]) >= 0)
                    text = text.substring(0, text.length - 1)
                val result = ExpressionBuilder(text)
                    .build()
                    .evaluate()

                // Appending the Double uses its toString, giving for example "15.0", which the
                // caller trims with removeTrailingZero.
                finalResult +=  result
            }



        } catch (e: Exception) {
            // Parse or evaluation errors show a message and leave finalResult empty, which the
            // equals branch treats as no result.
            context?.let {
                it.showMessege(
                    "Invalid Expression"
                )
            }

        }
        return finalResult
    }

    /**
     * Every key shares onClick, which tells them apart by view id.
     */
    private fun setUpKeyListeners() {

        binder.tv0.setOnClickListener(this)
        binder.tvDot.setOnClickListener(this)
        binder.tvEqual.setOnClickListener(this)

        binder.tv1.setOnClickListener(this)
        binder.tv2.setOnClickListener(this)
        binder.tv3.setOnClickListener(this)
        binder.tvPlus.setOnClickListener(this)

        binder.tv4.setOnClickListener(this)
        binder.tv5.setOnClickListener(this)
        binder.tv6.setOnClickListener(this)
        binder.tvMinus.setOnClickListener(this)

        binder.tv7.setOnClickListener(this)
        binder.tv8.setOnClickListener(this)
        binder.tv9.setOnClickListener(this)
        binder.tvMultiply.setOnClickListener(this)

        binder.tvClear.setOnClickListener(this)
        binder.tvBack.setOnClickListener(this)
        binder.tvPercentage.setOnClickListener(this)
        binder.tvDevide.setOnClickListener(this)




    }


    /**
     * Stores both strings in the arguments Bundle, which onCreate reads back into param1 and
     * param2.
     */
    companion object {
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CalculatorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
