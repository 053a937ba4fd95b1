/*
 * Process-wide map in which the threat callbacks mark each detected threat as true.
 */
package app.security

object DetectionStore {
    val detections = mutableMapOf<DetectionType, Boolean>()

    fun getDetectionKeys(): MutableSet<DetectionType> {
        return detections.keys
    }
}
