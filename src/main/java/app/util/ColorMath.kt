package app.util

/**
 * Utility for RGB/HSL color math operations.
 */
object ColorMath {
    /**
     * Helper for HSL color conversion.
     */
    fun hueToRgb(p: Float, q: Float, t: Float): Float {
        var tValue = t
        // Shifts t by one at most, so only inputs within -1..2 land in 0..1.
        if (tValue < 0f) tValue += 1f
        if (tValue > 1f) tValue -= 1f
        if (tValue < 1f / 6f) return p + (q - p) * 6f * tValue
        if (tValue < 1f / 2f) return q
        if (tValue < 2f / 3f) return p + (2f / 3f - tValue) * (q - p) * 6f
        return p
    }
}
