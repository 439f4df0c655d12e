/*
 * Drives the calculator screens of MainMenu through their own on-screen keys and fields, then
 * checks what those screens show. open() builds a fresh MainMenu and navigates to one drawer
 * destination. The activity it stores is then used by click(), text(), type() and fill(). type()
 * focuses a field and presses keypad digits, which matches how the keypad screens pick their
 * target. fill() focuses a field and sets its text directly, because the textual screen has no
 * keypad. Each worked figure in the assertions follows from the values typed just before it, for
 * example 15 % of 200 = 30.
 */
package com.cydavo.car

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.ui.activities.MainMenu
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {
    /**
     * Set only by open(), and every helper reads it, so each test must call open() before clicking
     * or reading anything.
     */
    private lateinit var activity: MainMenu
    /**
     * Digit key ids in digit order, so digits[7] is R.id.tv7; type() indexes this array by the
     * digit's value.
     */
    private val digits = intArrayOf(R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9)

    @Before
    fun setUp() {
        resetApp()
        // Set after resetApp() and before open() builds MainMenu, so the reset cannot undo it and
        // the activity starts with the terms already accepted.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).isTermsAccepted = true
    }

    /** Opens a drawer destination the way the drawer does. */
    private fun open(destination: Int) {
        // A new activity on each call, so no keyed input carries over between open() calls.
        activity = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        activity.navController.navigate(destination)
        // Idling the main looper lets the navigation's fragment be created and attached before any
        // findViewById looks for its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(vararg ids: Int) = ids.forEach { activity.findViewById<View>(it).performClick() }
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Focuses a percentage field and types the number on the keypad. */
    private fun type(field: Int, number: String) {
        activity.findViewById<EditText>(field).requestFocus()
        // `it - '0'` turns the character into its digit, so number must hold only 0-9; any other
        // character gives an index outside 0..9 and throws.
        number.forEach { click(digits[it - '0']) }
    }

    /** The textual screen finds the edited field by focus. */
    private fun fill(field: Int, value: String) = activity.findViewById<EditText>(field).run {
        // Focus comes first so that, when setText fires the text watchers, the screen already sees
        // this field as the edited one.
        requestFocus()
        setText(value)
    }

    @Test
    fun calculatorEvaluatesTheKeyedExpression() {
        open(R.id.nav_calculator)
        // The back key removes the 4 just typed, so the 3 replaces it: the keys 1 2 x 4 back 3
        // leave "12x3".
        click(R.id.tv1, R.id.tv2, R.id.tvMultiply, R.id.tv4, R.id.tvBack, R.id.tv3)
        assertEquals("12x3", text(R.id.etCurrency))
        click(R.id.tvEqual)
        // 12 x 3 = 36, and the result replaces the expression in the same field.
        assertEquals("36", text(R.id.etCurrency))
        click(R.id.tvClear)
        assertEquals("", text(R.id.etCurrency))
    }

    @Test
    fun calculatorRefusesDoubledOperatorsSecondSeparatorsAndBadExpressions() {
        open(R.id.nav_calculator)
        // The second dot in 1.2 is refused, the x and - after + are refused as doubled operators,
        // and the final dot in 3.4 is refused again, which leaves "1.2+3.4".
        click(R.id.tv1, R.id.tvDot, R.id.tv2, R.id.tvDot, R.id.tvPlus, R.id.tvMultiply, R.id.tvMinus,
            R.id.tv3, R.id.tvDot, R.id.tv4, R.id.tvDot)
        assertEquals("1.2+3.4", text(R.id.etCurrency))
        click(R.id.tvEqual)
        assertEquals("4.6", text(R.id.etCurrency))

        // An expression that starts with an operator is kept as typed, and = only raises a toast
        // instead of a result.
        click(R.id.tvClear, R.id.tvMultiply, R.id.tv3, R.id.tvEqual)
        assertEquals("x3", text(R.id.etCurrency))
        assertEquals("Invalid Expression", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun percentageOfABaseGivesAmountAndBothChangedValues() {
        open(R.id.nav_percentage)
        type(R.id.etBaseValue, "200")
        type(R.id.etPercent, "15")
        val derived = intArrayOf(R.id.etAmount, R.id.etValueIncreased, R.id.etValueDecrease)
        // 15 % of 200 is 30, so the increased value is 200 + 30 = 230 and the decreased value is
        // 200 - 30 = 170.
        assertEquals(listOf("30", "230", "170"), derived.map(::text))

        // +/- on the percentage takes the amount along and swaps the changed values
        click(R.id.tvPlusMinus)
        assertEquals("-15", text(R.id.etPercent))
        // With -15 %, the amount becomes -30, the increased value becomes 200 + (-30) = 170 and
        // the decreased value 200 - (-30) = 230, so those two trade places.
        assertEquals(listOf("-30", "170", "230"), derived.map(::text))
        // The label beside the negative field switches together with the sign.
        assertEquals(activity.getString(R.string.label_value_decreased), text(R.id.tvNegativeLabel))
    }

    @Test
    fun percentageDerivesTheOtherFieldsFromEachCodedPair() {
        open(R.id.nav_percentage)
        // One set of values that agree with each other (15 % of 200 is 30, 200 ± 30), so any two
        // of them determine the other three.
        val values = linkedMapOf(R.id.etBaseValue to "200", R.id.etPercent to "15", R.id.etAmount to "30",
            R.id.etValueIncreased to "230", R.id.etValueDecrease to "170")
        // Each pair is two fields the user can key; the other three fields must be derived from
        // that pair.
        listOf(R.id.etBaseValue to R.id.etAmount, R.id.etPercent to R.id.etAmount,
            R.id.etBaseValue to R.id.etValueIncreased, R.id.etPercent to R.id.etValueIncreased,
            R.id.etAmount to R.id.etValueIncreased).forEach { (first, second) ->
            activity.findViewById<EditText>(first).requestFocus()
            // The bin key on the focused field leaves the pair's second field at "0", which shows
            // the old derived value is cleared before the pair is keyed.
            click(R.id.tvBin)
            assertEquals("0", text(second))
            // type() appends digits to the focused field, which is why the bin press above must
            // empty the field first.
            type(first, values.getValue(first))
            type(second, values.getValue(second))
            // The assertion message names the pair by resource entry name, for example
            // "etBaseValue+etAmount", so a failure shows which pair broke.
            val pair = listOf(first, second).joinToString("+") { activity.resources.getResourceEntryName(it) }
            // All five fields are compared in the map's insertion order, which linkedMapOf keeps.
            assertEquals(pair, values.values.toList(), values.keys.map(::text))
        }
    }

    @Test
    fun percentageDividesLastSoThirdsGiveWholeValues() {
        open(R.id.nav_percentage)
        type(R.id.etPercent, "3")
        type(R.id.etAmount, "30")
        // 30 is 3 % of 1000: computed as 30 x 100 / 3 the result is a whole 1000, then 1000 + 30 =
        // 1030 and 1000 - 30 = 970.
        assertEquals(listOf("1000", "1030", "970"), listOf(R.id.etBaseValue, R.id.etValueIncreased, R.id.etValueDecrease).map(::text))
        activity.findViewById<EditText>(R.id.etBaseValue).requestFocus()
        // Clearing the base value first, so that the base and the increased value become the pair
        // that drives the percentage.
        click(R.id.tvBin)
        type(R.id.etBaseValue, "3")
        type(R.id.etValueIncreased, "6")
        // Going from 3 to 6 is a rise of 3, and 3 x 100 / 3 = 100 %.
        assertEquals("100", text(R.id.etPercent))
    }

    @Test
    fun textualRowAnswersOnceBothInputsAreFilled() {
        open(R.id.nav_textual_percentage)
        val answer = activity.findViewById<TextView>(R.id.cal1Amount)
        fill(R.id.cal1Percent, "15")
        // A row shows its answer only once both of its inputs hold a value; until then the view
        // stays GONE.
        assertEquals(View.GONE, answer.visibility)
        fill(R.id.cal1BaseValue, "200")
        assertEquals(View.VISIBLE, answer.visibility)
        // 15 x 200 / 100 = 30.
        assertEquals("15 % of 200 is 30", answer.text.toString())
        fill(R.id.cal1Percent, "")
        // Emptying either input hides the answer again.
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun textualRowsAnswerTheirQuestions() {
        open(R.id.nav_textual_percentage)
        // Each Triple holds two inputs (field id to text), then the answer view and its full
        // sentence; rows 4 to 6 solve for the percentage or the base instead of the amount.
        listOf(
            Triple(R.id.cal2BaseValue to "200", R.id.cal2Percent to "15", R.id.cal2ValueIncrease to "200 increased by 15 % is 230"),
            Triple(R.id.cal3BaseValue to "200", R.id.cal3Percent to "15", R.id.cal3ValueDecrease to "200 decreased by 15 % is 170"),
            Triple(R.id.cal4BaseValue to "200", R.id.cal4ValueIncrease to "230", R.id.cal4Percent to "From 200 to 230 is an increase of 15 %"),
            Triple(R.id.cal4BaseValue to "200", R.id.cal4ValueIncrease to "170", R.id.cal4Percent to "From 200 to 170 is a decrease of 15 %"),
            Triple(R.id.cal5Amount to "30", R.id.cal5BaseValue to "200", R.id.cal5Percent to "30 is 15 % of 200"),
            Triple(R.id.cal6Amount to "30", R.id.cal6Percent to "15", R.id.cal6BaseValue to "30 is 15 % of 200"),
        ).forEach { (first, second, answer) ->
            fill(first.first, first.second)
            // The rows reuse the values from earlier rows, so 230 and 170 both come from 200 ± 30,
            // and the fourth triple overwrites row 4's increase field to check the decrease
            // wording.
            fill(second.first, second.second)
            assertEquals(View.VISIBLE, activity.findViewById<View>(answer.first).visibility)
            assertEquals(answer.second, text(answer.first))
        }
        // a zero divisor, as in the "0" typed on the way to 0.5, has no answer
        listOf(R.id.cal4BaseValue to R.id.cal4Percent, R.id.cal5BaseValue to R.id.cal5Percent,
            R.id.cal6Percent to R.id.cal6BaseValue).forEach { (divisor, answer) ->
            fill(divisor, "0")
            // Each divisor field set to 0 must hide its answer rather than show a result for a
            // division by zero.
            assertEquals(View.GONE, activity.findViewById<View>(answer).visibility)
        }
        fill(R.id.cal6Percent, "0.5")
        // 30 x 100 / 0.5 = 6000.
        assertEquals("30 is 0.5 % of 6000", text(R.id.cal6BaseValue))
        // the division comes last, so thirds give whole answers
        fill(R.id.cal6Percent, "3")
        // 30 x 100 / 3 = 1000, with no fractional remainder.
        assertEquals("30 is 3 % of 1000", text(R.id.cal6BaseValue))
        fill(R.id.cal4BaseValue, "3")
        fill(R.id.cal4ValueIncrease, "6")
        // (6 - 3) x 100 / 3 = 100.
        assertEquals("From 3 to 6 is an increase of 100 %", text(R.id.cal4Percent))
    }
}
