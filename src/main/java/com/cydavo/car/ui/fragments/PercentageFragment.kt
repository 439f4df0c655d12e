/*
 * Runs a percentage calculator screen whose five linked number fields (base, percent, amount,
 * increased, decreased) take their input from an on-screen keypad instead of the system keyboard.
 * Each key press in onClick edits the text of the focused field. handleTickMarks then records that
 * field among the two most recently edited ones, and forceRestrictions brings the signs of percent
 * and amount into line. processCalculations fills the other fields when that pair has a formula,
 * and setLables updates the captions. The selected list is the state these steps share, and binder
 * must be bound in onViewCreated before any of them runs.
 */
package com.cydavo.car.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentPercentageBinding
import com.cydavo.car.helper.RoundUpScale
import com.cydavo.car.helper.bigDecimal
import com.cydavo.car.helper.getDecimalSymbol
import com.cydavo.car.helper.removeTrailingZero
import com.cydavo.car.helper.txt
import java.math.BigDecimal
import java.math.RoundingMode

class PercentageFragment : BaseFragment(), View.OnClickListener {

    lateinit var binder:FragmentPercentageBinding
    /**
     * Ids of at most two fields, oldest first, that act as the known inputs; their order and
     * contents pick the formula in processCalculations and the tick images in markFields.
     */
    val selected = ArrayList<Int>()
    var listner: PaymentListener? = null

    /**
     * Only amount and percent may carry a minus sign through the plus/minus key.
     */
    private fun isNegativeAllowed(id: Int): Boolean {
        return id == R.id.etAmount || id == R.id.etPercent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return inflater.inflate(R.layout.fragment_percentage, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binder is lateinit, so nothing that reads it may run before this assignment.
        binder = FragmentPercentageBinding.bind(view)
        clearAllInputFields()
        setEditTexts()

    }

    private fun setEditTexts() {
        // With no input type the fields do not take typing from the soft keyboard; the keypad
        // buttons wired in setUpKeyListeners write their text instead.
        binder.etBaseValue.inputType = InputType.TYPE_NULL
        binder.etPercent.inputType = InputType.TYPE_NULL
        binder.etAmount.inputType = InputType.TYPE_NULL
        binder.etValueIncreased.inputType = InputType.TYPE_NULL
        binder.etValueDecrease.inputType = InputType.TYPE_NULL
        // The dot key shows the locale's decimal symbol, and onClick compares against the same
        // symbol, so a value holds at most one separator.
        binder.tvDot.text = getDecimalSymbol().toString()

        setUpKeyListeners()
    }

    private fun setUpKeyListeners() {
        binder.tv0.setOnClickListener(this)
        binder.tvDot.setOnClickListener(this)
        binder.tvPlusMinus.setOnClickListener(this)

        binder.tv1.setOnClickListener(this)
        binder.tv2.setOnClickListener(this)
        binder.tv3.setOnClickListener(this)
        binder.tvBin.setOnClickListener(this)
        binder.tv4.setOnClickListener(this)
        binder.tv5.setOnClickListener(this)
        binder.tv6.setOnClickListener(this)
        binder.tvClear.setOnClickListener(this)
        binder.tv7.setOnClickListener(this)
        binder.tv8.setOnClickListener(this)
        binder.tv9.setOnClickListener(this)
        binder.tvBack.setOnClickListener(this)
    }

    /**
     * Every keypad button comes here: the key first edits the focused field, then the shared steps
     * below recalculate from the current pair of selected fields.
     */
    override fun onClick(view: View?) {

        try{
            var currentFocus: EditText = getCurrentFocus()
            val selectedValue = currentFocus.txt()

            // Digit keys and the decimal key share one branch that appends the tapped key's own
            // text to the field.
            if (view?.id == R.id.tv0 || view?.id == R.id.tv1 || view?.id == R.id.tv2 || view?.id == R.id.tv3
                || view?.id == R.id.tv4 || view?.id == R.id.tv5 || view?.id == R.id.tv6 || view?.id == R.id.tv7
                || view?.id == R.id.tv8 || view?.id == R.id.tv9 || view?.id == R.id.tvDot)
            {

                val value: String = (view as TextView).text.toString()

                var tempVal: String = selectedValue
                // A lone "0" is replaced rather than extended, so "0" then 5 gives "5", while "0"
                // then the separator gives "0." and keeps the zero.
                if ((tempVal == "0") && view.id != R.id.tvDot)
                    tempVal = ""

                // Likewise "-0" then 7 gives "-7", keeping the sign the plus/minus key added.
                if ((tempVal == "-0") && view.id != R.id.tvDot)
                    tempVal = "-"

                try {
                    // A second decimal separator is ignored, and returning here also skips the
                    // recalculation for that key press.
                    if (tempVal.contains(value) && value == getDecimalSymbol().toString()) {
                        return
                    }
                }catch (e: Exception){}

                currentFocus.setText("$tempVal$value")

            }
            else if (view?.id == R.id.tvBack) {
                // Backspace drops the last character of the field's text.
                currentFocus.setText(selectedValue.substring(0, selectedValue.length - 1))
            }
            else if (view?.id == R.id.tvClear) {
                currentFocus.setText("0")
            }
            else if (view?.id == R.id.tvPlusMinus) {
                // A plain "0" is treated as empty, so toggling gives "-" instead of "-0" and the
                // next digit replaces nothing.
                var selectedVal: String = if (selectedValue == "0")
                    ""
                else selectedValue


                if(isNegativeAllowed(currentFocus.id)){
                    currentFocus.setText(
                        if (selectedVal.contains("-")) selectedVal.replace("-", "") else "-${selectedVal}")

                    // The toggled sign is copied to the partner field; for example, percent
                    // becoming "-15" turns an amount of "30" into "-30", and clearing the minus
                    // from percent strips it from amount too.
                    if(currentFocus.id == binder.etPercent.id){
                        val sub = currentFocus.txt()
                        val current = binder.etAmount.txt()

                        if(sub.contains("-") && !current.contains("-")){
                            binder.etAmount.setText("-${current}")
                        }else if(!sub.contains("-")){
                            binder.etAmount.setText(current.replace("-", ""))
                        }

                    }else if(currentFocus.id == binder.etAmount.id){
                        val sub = currentFocus.txt()
                        val current = binder.etPercent.txt()

                        if(sub.contains("-") && !current.contains("-")){
                            binder.etPercent.setText("-${current}")
                        }else if(!sub.contains("-")){
                            binder.etPercent.setText(current.replace("-", ""))
                        }
                    }
                }
            }
            else if (view?.id == R.id.tvBin) {
                // The bin key resets every field to "0" and forgets both selected fields; the
                // focused field is then added back by handleTickMarks below.
                clearAllInputFields()
                selected.clear()
            }

            handleTickMarks()
            forceRestrictions()
            try { processCalculations() } catch (e: ArithmeticException) {
                // A zero divisor has no result, so the derived fields are emptied rather than kept.
                listOf(binder.etBaseValue, binder.etPercent, binder.etAmount, binder.etValueIncreased, binder.etValueDecrease)
                    .filter { it.id !in selected }.forEach { it.setText("") }
            }
            // Runs after the calculations so the captions follow the percentage just derived.
            setLables()

        }catch (e: Exception){ }
    }

    private fun setLables() {
        // A zero or positive percentage restores all five default captions; a negative one changes
        // only the decreased caption and leaves the rest as they were.
        if(binder.etPercent.bigDecimal().compareTo(BigDecimal.ZERO) >= 0){
            binder.tvBaseValueLabel.setText(R.string.label_base_value)
            binder.tvPercentageLabel.setText(R.string.label_percentage)
            binder.tvAmountLabel.setText(R.string.label_amount)
            binder.tvPositiveLabel.setText(R.string.label_value_increased)
            binder.tvNegativeLabel.setText(R.string.label_value_decreased_negative)
        }else{
            binder.tvNegativeLabel.setText(R.string.label_value_decreased)
        }
    }

    // Keeps the signs of percentage and amount in line when both are the selected fields
    private fun forceRestrictions() {
        // Signs are only adjusted once two fields are selected.
        if (selected.size < 2) return
        val first = this.selected[0]
        val second = this.selected[1]

        if((first == R.id.etPercent && second == R.id.etAmount) ||(first == R.id.etAmount && second == R.id.etPercent)){
            if(binder.etPercent.txt().contains("-")){
                val current = binder.etAmount.txt()
                if(!current.contains("-")){
                    binder.etAmount.setText("-${current}")
                }
            }

            if(binder.etAmount.txt().contains("-")){
                val current = binder.etPercent.txt()
                if(!current.contains("-")){
                    binder.etPercent.setText("-${current}")
                }
            }
        }
    }

    // Derives the remaining fields from the two most recently edited ones
    private fun processCalculations() {
        // With fewer than two known fields there is nothing to derive.
        if(selected.size < 2){
            return
        }

        val first = this.selected[0]
        val second = this.selected[1]

        if ((first == R.id.etBaseValue && second == R.id.etPercent) ||
            (first == R.id.etPercent && second == R.id.etBaseValue)) {

            val baseValue: BigDecimal = binder.etBaseValue.bigDecimal()
            val percentageValue: BigDecimal = binder.etPercent.bigDecimal()

            // For example, base 200 and percent 15 give 200 × 15 / 100 = 30 as amount, so
            // increased is 230 and decreased is 170.
            val calculatedAmount = baseValue.multiply(percentageValue).divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            val result = baseValue.add(calculatedAmount)
            val result1 = baseValue.subtract(calculatedAmount)

            binder.etAmount.setText(calculatedAmount.toString().removeTrailingZero())
            binder.etValueIncreased.setText(result.toString().removeTrailingZero())
            binder.etValueDecrease.setText(result1.toString().removeTrailingZero())

        }else if ((first == R.id.etBaseValue && second == R.id.etAmount) ||
            (first == R.id.etAmount && second == R.id.etBaseValue)) {

            val hundred = BigDecimal(100)
            val baseValue = binder.etBaseValue.bigDecimal()
            val amount = binder.etAmount.bigDecimal()
            // (base + amount) / base is the growth ratio; base 200 and amount 30 give 230 / 200 =
            // 1.15, and 100 × 1.15 − 100 = 15 percent. A zero base makes divide throw
            // ArithmeticException, which onClick handles.
            val valueIncreased = baseValue.add(amount).divide(baseValue, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            val percentVal: BigDecimal = hundred.multiply(valueIncreased).subtract(hundred)
            val result = baseValue.add(amount)
            val result1 = baseValue.subtract(amount)
            binder.etPercent.setText(percentVal.toString().removeTrailingZero())
            binder.etValueIncreased.setText(result.toString().removeTrailingZero())
            binder.etValueDecrease.setText(result1.toString().removeTrailingZero())

        }else if ((first == R.id.etPercent && second == R.id.etAmount) ||
            (first == R.id.etAmount && second == R.id.etPercent)) {

            val percentVal = binder.etPercent.bigDecimal()
            val amount = binder.etAmount.bigDecimal()


            // 100 × amount is divided by the percent and rounded to PERCENTAGE_SCALE. For example,
            // percent 20 and amount 30 give 3000 / 20 = 150, so increased is 180 and decreased is
            // 120. A zero percentage makes divide throw ArithmeticException, which onClick handles.
            val baseValue = BigDecimal(100).multiply(amount).divide(percentVal, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            val result = baseValue.add(amount)
            val result1 = baseValue.subtract(amount)
            binder.etBaseValue.setText(baseValue.toString().removeTrailingZero())
            binder.etValueIncreased.setText(result.toString().removeTrailingZero())
            binder.etValueDecrease.setText(result1.toString().removeTrailingZero())

        }else if ((first == R.id.etBaseValue && second == R.id.etValueIncreased) ||
            (first == R.id.etValueIncreased && second == R.id.etBaseValue)) {
            val hundred = BigDecimal(100)
            val baseValue = binder.etBaseValue.bigDecimal()
            val valueIncreased = binder.etValueIncreased.bigDecimal()

            // For example, base 200 and increased 230 give 230 × 100 / 200 = 115, and 115 − 100 =
            // 15. Amount is then 30 and decreased is 170.
            val share = valueIncreased.multiply(hundred).divide(baseValue, RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            val percentVal: BigDecimal = share.subtract(hundred)
            val amount = valueIncreased.subtract(baseValue)

            // Decreased mirrors increased around the base: 200 − (230 − 200) = 170.
            val value_decreased = baseValue.subtract(valueIncreased.subtract(baseValue))

            binder.etPercent.setText(percentVal.toString().removeTrailingZero())
            binder.etAmount.setText(amount.toString().removeTrailingZero())
            binder.etValueDecrease.setText(value_decreased.toString().removeTrailingZero())

        }else if ((first == R.id.etPercent && second == R.id.etValueIncreased) ||
            (first == R.id.etValueIncreased && second == R.id.etPercent)) {

            val percentVal = binder.etPercent.bigDecimal()
            val valueIncreased = binder.etValueIncreased.bigDecimal().multiply(BigDecimal(100))

            // Increased × 100 is divided by 100 + percent; for example, 230 and 15 give 23000 /
            // 115 = 200. A percent of −100 gives a zero divisor and the ArithmeticException
            // handled in onClick.
            val baseValue = valueIncreased.divide(BigDecimal(100).add(percentVal), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)

            // Dividing by 100 always terminates, so this divide needs no scale; 200 × 0.15 gives
            // amount 30.
            val amount = baseValue.multiply(percentVal.divide(BigDecimal(100)))
            // With percent 15 the factor is 85 / 100 = 0.85, so decreased is 200 × 0.85 = 170.
            val decreaseFactor = BigDecimal(100).subtract(percentVal).divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)
            val value_decreased = baseValue.multiply(decreaseFactor)

            binder.etBaseValue.setText(baseValue.toString().removeTrailingZero())
            binder.etAmount.setText(amount.toString().removeTrailingZero())
            binder.etValueDecrease.setText(value_decreased.toString().removeTrailingZero())

        }else if ((first == R.id.etAmount && second == R.id.etValueIncreased) ||
            (first == R.id.etValueIncreased && second == R.id.etAmount)) {

            val amount = binder.etAmount.bigDecimal()
            val valueIncreased = binder.etValueIncreased.bigDecimal()

            // Base is what remains once the amount is taken off; 230 − 30 gives 200.
            val baseValue = valueIncreased.subtract(amount)

            // The divisor is the same base just computed, so 100 × 230 / 200 − 100 gives 15
            // percent; equal increased and amount give a zero divisor, handled in onClick.
            val percentVal = BigDecimal(100).multiply(valueIncreased).divide(valueIncreased.subtract(amount), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN).subtract(BigDecimal(100))

            // Decreased is base minus base × percent / 100, here 200 − 200 × 0.15 = 170.
            val value_decreased = baseValue.subtract(baseValue.multiply(percentVal.divide(BigDecimal(100), RoundUpScale.PERCENTAGE_SCALE, RoundingMode.HALF_DOWN)))

            binder.etBaseValue.setText(baseValue.toString().removeTrailingZero())
            binder.etPercent.setText(percentVal.toString().removeTrailingZero())
            binder.etValueDecrease.setText(value_decreased.toString().removeTrailingZero())

        }
    }

    /**
     * Called on every key press, so the focused field counts as user-entered even when the key
     * changed nothing.
     */
    private fun handleTickMarks(){

        val currentFocus: EditText = getCurrentFocus()

        // A field already in the list keeps its place, so editing it again does not change which
        // field is oldest.
        if(!selected.contains(currentFocus.id)){
            selected.add(currentFocus.id)
        }

        // Adding a third field drops the oldest; for example, [base, percent] followed by an edit
        // to amount becomes [percent, amount].
        if(selected.size > 2){
            selected.removeAt(0)
        }
        markFields()
    }

    private fun markFields() {

        // All five ticks are hidden first so that only fields still in selected show one.
        binder.imgShare.visibility = View.INVISIBLE
        binder.imgPercentChange.visibility = View.INVISIBLE
        binder.imgChange.visibility = View.INVISIBLE
        binder.imgNewSharePrice.visibility = View.INVISIBLE
        binder.imgValueDecrease.visibility = View.INVISIBLE
        for (i in selected){
            selectImages(i)
        }
    }

    private fun selectImages(selected: Int) {
        when(selected){
            R.id.etBaseValue-> binder.imgShare.visibility = View.VISIBLE
            R.id.etPercent -> binder.imgPercentChange.visibility = View.VISIBLE
            R.id.etAmount-> binder.imgChange.visibility = View.VISIBLE
            R.id.etValueIncreased -> binder.imgNewSharePrice.visibility = View.VISIBLE
            R.id.etValueDecrease -> binder.imgValueDecrease.visibility = View.VISIBLE
        }
    }

    private fun clearAllInputFields() {
        binder.etBaseValue.setText("0")
        binder.etPercent.setText("0")
        binder.etAmount.setText("0")
        binder.etValueIncreased.setText("0")
        binder.etValueDecrease.setText("0")
    }

    fun getCurrentFocus(): EditText {

        // focusedChild is the root's direct child holding focus, which is one of the frames
        // wrapping each field, so the frame id picks the field.
        val focused = binder.root.focusedChild
        if (focused.id == R.id.frameBaseValue) {
            return binder.etBaseValue
        } else if (focused.id == R.id.framePercentage) {
            return binder.etPercent
        } else if (focused.id == R.id.frameAmount) {
            return binder.etAmount
        } else if (focused.id == R.id.frameValueIncreased) {
            return binder.etValueIncreased

        } else {
            return binder.etValueDecrease
        }
    }

    interface PaymentListener {
        fun requestPaymment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * ACTION_UP is reported as handled by returning true; every other touch action returns false.
     */
    val onTouchListner = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                preferenceManager.isPaid
                return true
            }
            return false
        }

    }

}
