package com.cydavo.car.model

/*
* Enum class for app color theme
* */
enum class Theme(val value: Int) {

    DARK(0),
    LIGHT(1),
    AUTO(2);

    companion object {
        /**
         * Maps a stored int back to a theme; unknown values throw.
         */
        fun valueOf(value: Int): Theme = values().find { it.value == value }!!
    }
}
