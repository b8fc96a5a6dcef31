/*
 * Holds shared constant values for auto-sizing text and for scaling ellipse images; every image
 * value is a fraction no greater than 1.
 */
package com.cyrobex.suggestion.utlis

object UIConstant {
    // Auto-size text configuration
    const val AUTO_SIZE_MIN_SIZE = 1
    const val AUTO_SIZE_STEP_GRANULARITY = 1

    // Image percentage constants
    const val ELLIPSE_IMAGE_PERCENT_36 = 1f
    const val ELLIPSE_IMAGE_PERCENT_50 = 0.8772f
    const val ELLIPSE_IMAGE_PERCENT_65 = 0.7456f
    const val ELLIPSE_IMAGE_NEW_DIFF_PERCENT = 0.7241f
    const val ELLIPSE_IMAGE_NEW_WIDTH_PERCENT = 0.58f
    const val ELLIPSE_IMAGE_WIDTH_PERCENT = 0.42f
}
