/*
 * Two routines compute the quantity, cost and required sell price, one for fixed-amount fees and
 * one for percentage fees. Both pass their results to post, which adds profit, percentage rise and
 * stop-loss limit and publishes one FixedCalculation through LiveData.
 */
package com.cydavo.car.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydavo.car.model.FixedCalculation
import com.cydavo.car.model.TradeData
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Works out a trade plan from what the trade calculator was given. Quantities keep 8 decimals,
 * rounded down; money keeps 2.
 */
class CalculationsViewModel : ViewModel() {

    private val calculations = MutableLiveData<FixedCalculation>()
    val fixedCalculations: LiveData<FixedCalculation> = calculations

    /** Fees are fixed amounts, paid on buying and on selling. */
    fun startFixedCalculation(data: TradeData) {
        val price = data.stockBuyPrice
        val buyingFee = money(data.feeValueBuy)
        val sellingFee = money(data.feeValueSell)
        // Example: budget 1000, price 50, fees 1 and 1 gives a quantity of 999/50 = 19.98, capital
        // 999.00 and budget 1000.00. With a wanted profit of 10, the sell price is 1011/19.98 =
        // 50.60. A zero price throws ArithmeticException here, and a zero quantity does so at the
        // sell price.
        val quantity = data.budgetToInvest.subtract(buyingFee).divide(price, QUANTITY_SCALE, RoundingMode.DOWN)
        val investedCapital = money(quantity.multiply(price))
        val investedBudget = investedCapital.add(buyingFee)
        val sellPrice = investedBudget.add(sellingFee).add(data.wantedProfit)
            .divide(quantity, MONEY_SCALE, RoundingMode.HALF_UP)
        post(data, quantity, sellPrice, investedCapital, investedBudget, buyingFee, sellingFee)
    }

    /** Fees are a percentage of each trade's value. */
    fun startPercentCalculation(data: TradeData) {
        val price = data.stockBuyPrice
        val rate = data.feePercentage.divide(HUNDRED)
        // Dividing by price times one plus the rate leaves room for the buying fee. At 0.1 percent
        // the rate is 0.001, and 1000 at 50 buys 19.98001998.
        val quantity = data.budgetToInvest.divide(price.multiply(BigDecimal.ONE.add(rate)), QUANTITY_SCALE, RoundingMode.DOWN)
        val investedCapital = money(quantity.multiply(price))
        val buyingFee = money(investedCapital.multiply(rate))
        val investedBudget = investedCapital.add(buyingFee)
        // The denominator nets out the selling fee, so proceeds minus that fee cover the budget
        // plus the wanted profit.
        val sellPrice = investedBudget.add(data.wantedProfit)
            .divide(quantity.multiply(BigDecimal.ONE.subtract(rate)), MONEY_SCALE, RoundingMode.HALF_UP)
        val sellingFee = money(quantity.multiply(sellPrice).multiply(rate))
        post(data, quantity, sellPrice, investedCapital, investedBudget, buyingFee, sellingFee)
    }

    private fun post(
        data: TradeData, quantity: BigDecimal, sellPrice: BigDecimal, investedCapital: BigDecimal,
        investedBudget: BigDecimal, buyingFee: BigDecimal, sellingFee: BigDecimal
    ) {
        val price = data.stockBuyPrice
        // Continuing the fixed example: 19.98 × 50.60 − 1000.00 − 1.00 = 9.988, so profit is 9.99.
        // The rise is 0.60 × 100 / 50 = 1.20, and a stop loss of 5 gives 47.50.
        val profit = money(quantity.multiply(sellPrice).subtract(investedBudget).subtract(sellingFee))
        val increase = sellPrice.subtract(price).multiply(HUNDRED).divide(price, MONEY_SCALE, RoundingMode.HALF_UP)
        val lossLimit = money(price.multiply(HUNDRED.subtract(data.stopLoss)).divide(HUNDRED))
        // postValue works from any thread and observers get the latest value on the main thread.
        // The quantity is stripped for display, so 19.98000000 becomes 19.98, and the plain string
        // avoids forms like 1E+1.
        calculations.postValue(
            FixedCalculation(
                BigDecimal(quantity.stripTrailingZeros().toPlainString()), price, sellPrice, lossLimit, investedCapital, investedBudget,
                profit, increase, buyingFee, sellingFee
            )
        )
    }

    private fun money(value: BigDecimal) = value.setScale(MONEY_SCALE, RoundingMode.HALF_UP)

    companion object {
        private const val QUANTITY_SCALE = 8
        private const val MONEY_SCALE = 2
        private val HUNDRED = BigDecimal(100)
    }
}
