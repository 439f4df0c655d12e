/*
 * Three status constants with no data; names keep their leading underscore.
 */
package com.cydavo.car.model

enum class ResponseCode {
    _IDLE,
    _NO_INTERNET_ACCESS,
    _DATA_UPDATED
}
