package com.cyrobex.suggestion.utlis

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Image helpers: only the member SuggestionActivity calls.
 */
object ImageUtils {

    /**
     * Scales [bitmap] down to fit inside [maxWidth] x [maxHeight] keeping its aspect ratio (never
     * up), re-encodes it as JPEG at [quality] and returns the decoded result. The input bitmap is
     * left to the caller; if the JPEG cannot be decoded, the scaled bitmap is returned instead.
     */
    fun compressAndResizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, quality: Int): Bitmap {
        val scale = min(1f, min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height))
        val resized = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                bitmap,
                max(1, (bitmap.width * scale).roundToInt()),
                max(1, (bitmap.height * scale).roundToInt()),
                true
            )
        } else {
            bitmap
        }

        val outputStream = ByteArrayOutputStream()
        resized.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        val bytes = outputStream.toByteArray()
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return resized

        if (resized !== bitmap) resized.recycle()
        return decoded
    }
}
