/*
 * Runs six percentage calculators, each fed by a pair of input fields and answered in one text
 * view. The fragment registers itself as the text watcher on all twelve inputs. On every text
 * change, processCalculations uses the focused EditText to pick a calculator, reads both of its
 * inputs as BigDecimal and shows a formatted sentence. If an input is empty or a divisor is zero,
 * it hides that answer instead. binder has to be bound in onViewCreated before any watcher can
 * fire.
 */
package com.cydavo.car.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentTextualPercentageBinding
import com.cydavo.car.helper.RoundUpScale
import com.cydavo.car.helper.bigDecimal
import com.cydavo.car.helper.removeTrailingZero
import com.cydavo.car.helper.txt

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Keys under which onCreate reads two optional strings from the fragment arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Serves as the single TextWatcher for every input field, so one callback handles all six
 * calculators.
 */
class TextualPercentageFragment : Fragment(), TextWatcher {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Bound in onViewCreated; any access before that throws UninitializedPropertyAccessException,
     * as with any lateinit property.
     */
    lateinit var binder: FragmentTextualPercentageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment was created without an arguments bundle, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_textual_percentage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView, so the binding's fields refer to that
        // layout's widgets.
        binder = FragmentTextualPercentageBinding.bind(view)
        // Fields are cleared before the watchers are attached, so these setText calls do not
        // trigger processCalculations. With the order reversed, each call would fire onTextChanged
        // and currentFocus, which may fail when no field has focus yet.
        clearAllInputFields()
        setListeners()
    }

    /**
     * Attaches the same watcher instance to the twelve input fields; the six answer views are not
     * watched, since only typing into inputs should recompute.
     */
    private fun setListeners() {
        binder.apply {
            cal1Percent.addTextChangedListener(this@TextualPercentageFragment)
            cal1BaseValue.addTextChangedListener(this@TextualPercentageFragment)
            cal2BaseValue.addTextChangedListener(this@TextualPercentageFragment)
            cal2Percent.addTextChangedListener(this@TextualPercentageFragment)
            cal3BaseValue.addTextChangedListener(this@TextualPercentageFragment)
            cal3Percent.addTextChangedListener(this@TextualPercentageFragment)
            cal4BaseValue.addTextChangedListener(this@TextualPercentageFragment)
            cal4ValueIncrease.addTextChangedListener(this@TextualPercentageFragment)
            cal5Amount.addTextChangedListener(this@TextualPercentageFragment)
            cal5BaseValue.addTextChangedListener(this@TextualPercentageFragment)
            cal6Amount.addTextChangedListener(this@TextualPercentageFragment)
            cal6Percent.addTextChangedListener(this@TextualPercentageFragment)
        }
    }

    /**
     * Empties the twelve inputs and the six answer views, then hides the answers so the screen
     * starts with no results shown.
     */
    private fun clearAllInputFields() {
        binder.cal1Percent.setText("")
        binder.cal1BaseValue.setText("")
        binder.cal2BaseValue.setText("")
        binder.cal2Percent.setText("")
        binder.cal3BaseValue.setText("")
        binder.cal3Percent.setText("")
        binder.cal4BaseValue.setText("")
        binder.cal4ValueIncrease.setText("")
        binder.cal5Amount.setText("")
        binder.cal5BaseValue.setText("")
        binder.cal6Amount.setText("")
        binder.cal6Percent.setText("")
        binder.cal1Amount.setText("")
        binder.cal2ValueIncrease.setText("")
        binder.cal3ValueDecrease.setText("")
        binder.cal4Percent.setText("")
        binder.cal5Percent.setText("")
        binder.cal6BaseValue.setText("")
        hideAllAnswers()
    }

    /**
     * GONE also removes each answer from the layout, so hidden answers take up no space.
     */
    fun hideAllAnswers() {
        binder.cal1Amount.visibility = View.GONE
        binder.cal2ValueIncrease.visibility = View.GONE
        binder.cal3ValueDecrease.visibility = View.GONE
        binder.cal4Percent.visibility = View.GONE
        binder.cal5Percent.visibility = View.GONE
        binder.cal6BaseValue.visibility = View.GONE
    }

    /**
     * Dispatches on the id of the focused field. Only the calculator being edited is recomputed,
     * and the others keep their last shown answer. Every division rounds to
     * RoundUpScale.PERCENTAGE_SCALE with HALF_DOWN, and each result string goes through
     * removeTrailingZero before formatting.
     */
    private fun processCalculations() {
        val editText: EditText = currentFocus
        // Amount is base times percent over 100. Example: percent 15, base 80 gives 1200/100 = 12.
        if (editText.id == R.id.cal1Percent || editText.id == R.id.cal1BaseValue) {
            val percent = binder.cal1Percent.txt()
            val baseValue = binder.cal1BaseValue.txt()
            // An empty input hides only this calculator's answer and returns before bigDecimal()
            // is called on it.
            if (percent.isNullOrEmpty() || baseValue.isNullOrEmpty()) {
                binder.cal1Amount.visibility = View.GONE
                return
            }
            val percentBigDecimal = binder.cal1Percent.bigDecimal()
            val baseValueBigDecimal = binder.cal1BaseValue.bigDecimal()
            val ansBigDecimal =
                baseValueBigDecimal.multiply(percentBigDecimal)
                    .divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            // The format arguments are percent, base and answer, in that order, matching the
            // cal1Answer placeholders.
            binder.cal1Amount.text =
                String.format(
                    getString(R.string.cal1Answer), percentBigDecimal.toString(), baseValueBigDecimal.toString(),
                    ansBigDecimal.toString().removeTrailingZero()
                )
            binder.cal1Amount.visibility = View.VISIBLE
        } else if (editText.id == R.id.cal2BaseValue || editText.id == R.id.cal2Percent) {
            val baseValue = binder.cal2BaseValue.txt()
            val percent = binder.cal2Percent.txt()
            if (baseValue.isNullOrEmpty() || percent.isNullOrEmpty()) {
                binder.cal2ValueIncrease.visibility = View.GONE
                return
            }
            val percentBigDecimal = binder.cal2Percent.bigDecimal()
            val baseValueBigDecimal = binder.cal2BaseValue.bigDecimal()
            val ansBigDecimal =
                baseValueBigDecimal.multiply(percentBigDecimal)
                    .divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            // Adds the percent share to the base. Example: base 200, percent 10 gives a share of
            // 20 and a total of 220.
            val totalAnsBigDecimal = baseValueBigDecimal.add(ansBigDecimal)

            binder.cal2ValueIncrease.text =
                String.format(
                    getString(R.string.cal2Answer), baseValueBigDecimal.toString(), percentBigDecimal.toString(),
                    totalAnsBigDecimal.toString().removeTrailingZero()
                )
            binder.cal2ValueIncrease.visibility = View.VISIBLE
        } else if (editText.id == R.id.cal3BaseValue || editText.id == R.id.cal3Percent) {
            val baseValue = binder.cal3BaseValue.txt()
            val percent = binder.cal3Percent.txt()
            if (baseValue.isNullOrEmpty() || percent.isNullOrEmpty()) {
                binder.cal3ValueDecrease.visibility = View.GONE
                return
            }
            val percentBigDecimal = binder.cal3Percent.bigDecimal()
            val baseValueBigDecimal = binder.cal3BaseValue.bigDecimal()
            val ansBigDecimal =
                baseValueBigDecimal.multiply(percentBigDecimal)
                    .divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            // Subtracts the percent share from the base. Example: base 200, percent 10 gives 200 -
            // 20 = 180.
            val totalAnsBigDecimal = baseValueBigDecimal.subtract(ansBigDecimal)

            binder.cal3ValueDecrease.text =
                String.format(
                    getString(R.string.cal3Answer), baseValueBigDecimal.toString(), percentBigDecimal.toString(),
                    totalAnsBigDecimal.toString().removeTrailingZero()
                )
            binder.cal3ValueDecrease.visibility = View.VISIBLE
        } else if (editText.id == R.id.cal4BaseValue || editText.id == R.id.cal4ValueIncrease) {
            val baseValue = binder.cal4BaseValue.txt()
            val increasedValue = binder.cal4ValueIncrease.txt()
            // The zero-base check keeps the divide below from throwing ArithmeticException. It
            // uses signum, so "0", "0.0" and "00" are all treated as zero.
            if (baseValue.isNullOrEmpty() || increasedValue.isNullOrEmpty() || binder.cal4BaseValue.bigDecimal().signum() == 0) {
                binder.cal4Percent.visibility = View.GONE
                return
            }
            val baseValueBigDecimal = binder.cal4BaseValue.bigDecimal()
            val increasedValueBigDecimal = binder.cal4ValueIncrease.bigDecimal()

            // 100 * new value is divided by the base and rounded to PERCENTAGE_SCALE. Example: base
            // 200, new value 250 gives 25000/200 = 125, minus 100 = 25 (percent increase).
            val ansBigDecimal =
                increasedValueBigDecimal.multiply(BigDecimal(100)).divide(baseValueBigDecimal, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
                    .subtract(BigDecimal(100))

            // Only a strictly positive change uses the positive template. Zero and negative
            // changes use the negative template with the absolute value. Example: base 200, new
            // value 150 gives 75 - 100 = -25, shown as 25.
            if (ansBigDecimal > BigDecimal.ZERO)
            binder.cal4Percent.text =
                String.format(
                    getString(R.string.cal4AnswerPositive),
                    baseValueBigDecimal.toString(),
                    increasedValueBigDecimal.toString(),
                    ansBigDecimal.toString().removeTrailingZero()
                )
            else
            binder.cal4Percent.text =
                String.format(
                    getString(R.string.cal4AnswerNegative),
                    baseValueBigDecimal.toString(),
                    increasedValueBigDecimal.toString(),
                    ansBigDecimal.abs().toString().removeTrailingZero())

            binder.cal4Percent.visibility = View.VISIBLE
        } else if (editText.id == R.id.cal5Amount || editText.id == R.id.cal5BaseValue) {
            val amount = binder.cal5Amount.txt()
            val baseValue = binder.cal5BaseValue.txt()
            // The base is the divisor below, so a zero base hides the answer instead of dividing
            // by zero.
            if (amount.isNullOrEmpty() || baseValue.isNullOrEmpty() || binder.cal5BaseValue.bigDecimal().signum() == 0) {
                binder.cal5Percent.visibility = View.GONE
                return
            }
            val baseValueBigDecimal = binder.cal5BaseValue.bigDecimal()
            val amountBigDecimal = binder.cal5Amount.bigDecimal()

            // The result is 100 * (amount + base) / base - 100. Example: amount 50, base 200 gives
            // 250/200 = 1.25, times 100 = 125, minus 100 = 25.
            val ansBigDecimal = BigDecimal(100) * (
                    (amountBigDecimal + baseValueBigDecimal).divide(baseValueBigDecimal, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            ) - BigDecimal(100)

            binder.cal5Percent.text =
                String.format(
                    getString(R.string.cal5Answer), amountBigDecimal.toString(),
                    baseValueBigDecimal.toString(), ansBigDecimal.toString().removeTrailingZero()
                )
            binder.cal5Percent.visibility = View.VISIBLE
        } else if (editText.id == R.id.cal6Amount || editText.id == R.id.cal6Percent) {
            val amount = binder.cal6Amount.txt()
            val percent = binder.cal6Percent.txt()
            // The percent is the divisor, so a zero percent hides the answer instead of throwing
            // on division.
            if (amount.isNullOrEmpty() || percent.isNullOrEmpty() || binder.cal6Percent.bigDecimal().signum() == 0) {
                binder.cal6BaseValue.visibility = View.GONE
                return
            }
            val percentBigDecimal = binder.cal6Percent.bigDecimal()
            val amountBigDecimal = binder.cal6Amount.bigDecimal()

            // 100 * amount is divided by the percent and rounded to PERCENTAGE_SCALE. Example:
            // amount 30, percent 20 gives 3000/20 = 150.
            val ansBigDecimal = (BigDecimal(100) * amountBigDecimal).divide(percentBigDecimal, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)

            binder.cal6BaseValue.text =
                String.format(
                    getString(R.string.cal6Answer), amountBigDecimal.toString(), percentBigDecimal.toString(),
                    ansBigDecimal.toString().removeTrailingZero()
                )
            binder.cal6BaseValue.visibility = View.VISIBLE
        }
    }

    /**
     * focusedChild is the root's direct child that holds focus, and findFocus descends from it to
     * the focused view itself. The cast throws ClassCastException if that view is not an EditText.
     * The chain also fails when nothing in the root has focus, because focusedChild is then null.
     */
    val currentFocus: EditText
        get() = binder.root.focusedChild.findFocus() as EditText

    /**
     * Required by TextWatcher; nothing needs to happen before the edit.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Fires on every edit, including programmatic setText on a watched field. The text is already
     * updated here, so txt() and bigDecimal() read the new value.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        processCalculations()
    }

    /**
     * Required by TextWatcher; the recomputation already ran in onTextChanged.
     */
    override fun afterTextChanged(p0: Editable?) {
    }
}
