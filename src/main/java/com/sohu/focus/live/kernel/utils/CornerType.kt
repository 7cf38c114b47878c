/*
 * Enumerates four sides, four corners and ALL as one set of selectable options.
 */
package com.sohu.focus.live.kernel.utils

enum class CornerType {
    TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, ALL
}
