package com.sohu.focus.live.building

/**
 * A building's price type (1 the average price per square metre, 2 the total price of a home) as
 * the tag before its price and the unit after it; any other type shows neither.
 */
fun Int?.getPriceTypeTag(): String = BuildEnumMappingHelper.getPriceTypePrefix(this ?: 0)

fun Int?.getPriceUnit(): String = BuildEnumMappingHelper.getPriceTypeSuffix(this ?: 0)
