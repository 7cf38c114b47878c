package com.sohu.focus.live.building

/**
 * A building's price type (1 the average price per square metre, 2 the total price of a home) as
 * the tag before its price and the unit after it; any other type shows neither.
 */
fun Int?.getPriceTypeTag(): String = when (this) {
    1 -> "均价"
    2 -> "总价"
    else -> ""
}

fun Int?.getPriceUnit(): String = when (this) {
    1 -> "元/㎡"
    2 -> "万元/套"
    else -> ""
}
