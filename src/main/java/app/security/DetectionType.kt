/*
 * Lists the threat kinds stored in the detection map, each with readable description text, which
 * the shown callbacks set.
 */
package app.security

enum class DetectionType(val description: String) {
    ROOTED("Device is rooted"),
    DEBUG_DETECTION("Debug is enabled"),
    UNKNOWN_SOURCE("Unknown source installation detected"),
    HOOK_DETECTION("Vulnerable hook detection"),
    EMULATOR_DETECTION("Emulator detected"),
    TAMPER_DETECTION("Tampering detected"),
    DEVICE_BINDING_DETECTION("Device binding detected")
}
