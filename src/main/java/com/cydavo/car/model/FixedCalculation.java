/*
 * An immutable record of one computed trade plan: each field is set once by the constructor and
 * only read through getters, with no checks on null or sign. CalculationsViewModel fills it. The
 * quantity has up to 8 decimals with trailing zeros stripped, and the buy price is kept as
 * TradeData gave it. Fees, capital, budget, sell price, profit, percentage rise and loss limit use
 * a scale of 2.
 */
package com.cydavo.car.model;

import java.math.BigDecimal;

/**
 * A computed trade plan, as the output pages show it.
 */
public class FixedCalculation {
    private final BigDecimal quantityStock;
    private final BigDecimal stockBuyPrice;
    private final BigDecimal stockSellPrice;
    private final BigDecimal stockLossLimit;
    private final BigDecimal investedCapital;
    private final BigDecimal investedBudget;
    /**
     * Sale proceeds, quantity times sell price, minus the invested budget and the selling fee.
     */
    private final BigDecimal effectedProfit;
    private final BigDecimal percentIncrease;
    private final BigDecimal buyingFee;
    private final BigDecimal sellingFee;

    /**
     * All ten arguments are BigDecimal, so the compiler cannot catch swapped positions; callers
     * must keep this exact order.
     */
    public FixedCalculation(BigDecimal quantityStock, BigDecimal stockBuyPrice, BigDecimal stockSellPrice,
                            BigDecimal stockLossLimit, BigDecimal investedCapital, BigDecimal investedBudget,
                            BigDecimal effectedProfit, BigDecimal percentIncrease, BigDecimal buyingFee,
                            BigDecimal sellingFee) {
        this.quantityStock = quantityStock;
        this.stockBuyPrice = stockBuyPrice;
        this.stockSellPrice = stockSellPrice;
        this.stockLossLimit = stockLossLimit;
        this.investedCapital = investedCapital;
        this.investedBudget = investedBudget;
        this.effectedProfit = effectedProfit;
        this.percentIncrease = percentIncrease;
        this.buyingFee = buyingFee;
        this.sellingFee = sellingFee;
    }

    public BigDecimal getQuantityStock() { return quantityStock; }

    public BigDecimal getStockBuyPrice() { return stockBuyPrice; }

    public BigDecimal getStockSellPrice() { return stockSellPrice; }

    public BigDecimal getStockLossLimit() { return stockLossLimit; }

    public BigDecimal getInvestedCapital() { return investedCapital; }

    public BigDecimal getInvestedBudget() { return investedBudget; }

    public BigDecimal getEffectedProfit() { return effectedProfit; }

    public BigDecimal getPercentIncrease() { return percentIncrease; }

    public BigDecimal getBuyingFee() { return buyingFee; }

    public BigDecimal getSellingFee() { return sellingFee; }
}
