package com.cydavo.car.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * What the trade calculator was given; -1 marks a field left empty.
 */
data class TradeData(
    val budgetToInvest: BigDecimal,
    val stockBuyPrice: BigDecimal,
    val wantedProfit: BigDecimal,
    val feePercentage: BigDecimal,
    val feeValueBuy: BigDecimal,
    val feeValueSell: BigDecimal,
    val stopLoss: BigDecimal,
    val fixedFee: Boolean
) : Serializable
