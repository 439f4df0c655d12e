package com.cydavo.car.model

/*
* Enum class for currencies sort order
* */
enum class SortOrder(val value: Int) {
    USER(0), //same as user adds selected currencies
    NAME_ASC(1), //sort alphabetically
    NAME_DSC(2);

    companion object {
        /**
         * Throws NullPointerException for an unmapped value, for example 3.
         */
        fun valueOf(value: Int): SortOrder = values().find { it.value == value }!!
    }
}
