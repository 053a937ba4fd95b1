/*
 * Decides whether the device looks like an emulator by testing it against a fixed list of build
 * profiles. Each BuildFingerprint holds up to eight expected values, and getMatchingProfiles asks
 * every profile in list order. A profile matches only when each of its non-null values agrees with
 * the live Build fields or with values from the file loadCpuInfoMap reads. Null fields are
 * skipped, and assumedEmulatorBrand takes no part in matching. Nothing is cached: each call reads
 * Build again and, for profiles with cpuInfo, rereads the file.
 */
package com.zallador.talsec.security

import android.os.Build
import java.io.File
import java.util.Scanner
import org.json.JSONException
import org.json.JSONObject

/**
 * Emulator detector using known build fingerprint profiles;
 * a profile is detected when all of its non-null values match the device.
 */
class EmulatorProfileDetector {

    // For detection: ALL tested values must match, untested values are simply ignored
    private val knownEmulatorProfiles = listOf(
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = null, roDevice = StringDecoder.decode(""), roModel = null, roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = StringDecoder.decode(""), roHardware = null, roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = null, roDevice = StringDecoder.decode(""), roModel = null, roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = StringDecoder.decode(""), roHardware = null, roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = StringDecoder.decode(""), roHardware = null, roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = null, roDevice = null, roModel = StringDecoder.decode(""), roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = null, roDevice = null, roModel = StringDecoder.decode(""), roRelease = StringDecoder.decode(""), cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = null, roCpuAbi = StringDecoder.decode(""), roDevice = null, roModel = StringDecoder.decode(""), roRelease = null, cpuInfo = null, assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = StringDecoder.decode(""), roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = StringDecoder.decode(""), roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = StringDecoder.decode(""), roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = StringDecoder.decode(""), roBoard = null, roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = StringDecoder.decode(""), roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        ),
        BuildFingerprint(
            roProduct = null, roHardware = null, roBoard = StringDecoder.decode(""), roCpuAbi = null, roDevice = null, roModel = null, roRelease = null, cpuInfo = StringDecoder.decode(""), assumedEmulatorBrand = StringDecoder.decode("")
        )
    )

    /**
     * Get all matching profiles for detailed analysis
     */
    fun getMatchingProfiles(): List<BuildFingerprint> {
        // A fresh list per call, holding matches in the same order as the known profiles; it is
        // empty when none match, never null.
        val matches = mutableListOf<BuildFingerprint>()

        // Every profile is tested, with no early exit at the first match, so the result can hold
        // several profiles for the same device.
        for (profile in knownEmulatorProfiles) {
            // Tests run one after another on the calling thread, and profiles with cpuInfo read
            // the file during this call.
            if (profile.matchesEmulatorSignals()) {
                matches.add(profile)
            }
        }

        return matches
    }


    /**
     * Individual emulator build fingerprint profile with matching logic
     */
    class BuildFingerprint(
        val roProduct: String? = null,      // Build.PRODUCT
        val roHardware: String? = null,     // Build.HARDWARE
        val roBoard: String? = null,        // Build.BOARD
        val roCpuAbi: String? = null,       // Build.SUPPORTED_ABIS
        val roDevice: String? = null,       // Build.DEVICE
        val roModel: String? = null,        // Build.MODEL
        val roRelease: String? = null,      // Build.VERSION.RELEASE
        val cpuInfo: String? = null,        // values read by loadCpuInfoMap()
        var assumedEmulatorBrand: String? = null  // not used for matching

    ) {

        /**
         * Per-call tally of agreeing fields, reset at the start of each matchesEmulatorSignals
         * call; it holds only the last call's result.
         */
        private var matchCount: Int = 0
        // Count non-null validation attributes
        private val expectedCount: Int = countPresentFields()

        /**
         * Check if current device matches this emulator profile
         * Uses matching logic: ALL tested values must match
         */
        fun matchesEmulatorSignals(): Boolean {
            // Without this reset, a second call would add onto the first call's tally and no
            // longer equal expectedCount.
            matchCount = 0
            // Only check fields that have non-null values
            roProduct?.let { if (checkProduct(it)) matchCount++ }
            // Each line adds one hit only when its field is non-null and its check succeeds, so
            // the tally can never exceed the number of non-null fields.
            roHardware?.let { if (checkHardware(it)) matchCount++ }
            roBoard?.let { if (checkBoard(it)) matchCount++ }
            roCpuAbi?.let { if (checkSupportedAbis(it)) matchCount++ }
            roDevice?.let { if (checkDevice(it)) matchCount++ }
            roModel?.let { if (checkModel(it)) matchCount++ }
            roRelease?.let { if (checkRelease(it)) matchCount++ }
            // The cpuInfo test passes when any of three entries from the file contains the value,
            // and it is the only test that depends on file access.
            cpuInfo?.let { if (checkCpuInfo(it)) matchCount++ }

            // Worked example: a profile with only roModel and roRelease set has expectedCount 2;
            // if the model equals Build.MODEL but the release differs, matchCount is 1 and the
            // result is false. A profile with every field null has expectedCount 0 and matches any
            // device.
            if(matchCount == expectedCount) {
                return true
            }
            return false
        }

        /**
         * Counts the same eight fields that matchesEmulatorSignals tests and runs once at
         * construction to set expectedCount. The count stays correct because all eight are
         * read-only, while the writable assumedEmulatorBrand is left out of both.
         */
        private fun countPresentFields(): Int {
            var count = 0
            if (roProduct != null) count++
            if (roHardware != null) count++
            if (roBoard != null) count++
            if (roCpuAbi != null) count++
            if (roDevice != null) count++
            if (roModel != null) count++
            if (roRelease != null) count++
            if (cpuInfo != null) count++
            return count
        }

        // Individual check methods
        // Compare the string with the matching Build field (contains or equals)
        private fun checkProduct(value: String): Boolean {
            // A NoSuchFieldError becomes false, so the field counts as a miss and the profile
            // cannot match on this device.
            return try {
                // Substring test: a product value of ab matches a Build.PRODUCT of abc. A null
                // Build.PRODUCT gives null, and null == true is false.
                Build.PRODUCT?.contains(value) == true
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkHardware(value: String): Boolean {
            return try {
                // Same substring rule as checkProduct, applied to Build.HARDWARE; a null field
                // yields false.
                Build.HARDWARE?.contains(value) == true
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkBoard(value: String): Boolean {
            return try {
                // Substring test against Build.BOARD, with a null field giving false through the
                // == true comparison.
                Build.BOARD?.contains(value) == true
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkSupportedAbis(value: String): Boolean {
            return try {
                // Unlike the string fields, SUPPORTED_ABIS is an array, so contains needs one ABI
                // exactly equal to the value; a substring of an ABI is not enough.
                Build.SUPPORTED_ABIS?.contains(value) == true
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkDevice(value: String): Boolean {
            return try {
                // Exact, case-sensitive equality: a profile value that is only part of
                // Build.DEVICE does not match, unlike the substring checks above.
                Build.DEVICE == value
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkModel(value: String): Boolean {
            return try {
                // Exact equality with Build.MODEL; case and surrounding spaces must agree.
                Build.MODEL == value
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkRelease(value: String): Boolean {
            return try {
                // Exact equality with the release string, so a profile value of 10 would not match
                // a release string of 10.1.
                Build.VERSION.RELEASE == value
            } catch (e: NoSuchFieldError) {
                StringDecoder.decode("")
                StringDecoder.decode(StringDecoder.unwrap(""))
                false
            }
        }

        private fun checkCpuInfo(value: String): Boolean{
            // Reads and parses the whole file on every call, so a profile with cpuInfo costs one
            // file read each time it is tested.
            val cpuInfoMap = loadCpuInfoMap()

            // Looks up three fixed keys; a key absent from the map gives null, which counts as no
            // match rather than an error.
            val firstEntry = cpuInfoMap[StringDecoder.decode("")]
            val secondEntry = cpuInfoMap[StringDecoder.decode(StringDecoder.unwrap(""))]
            val thirdEntry = cpuInfoMap[StringDecoder.decode(StringDecoder.unwrap(""))]

            // True if any one of the three values contains the profile value as a substring. When
            // the file could not be read, the map is empty, all three lookups are null and the
            // result is false.
            return firstEntry?.contains(value) == true ||
                    secondEntry?.contains(value) == true ||
                    thirdEntry?.contains(value) == true
        }

        /**
         * Parses the file into key and value pairs and never throws: any exception ends reading,
         * and the pairs collected so far are returned, possibly none.
         */
        fun loadCpuInfoMap(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            try {
                // Opening the Scanner throws when the file is missing or unreadable, and the catch
                // below absorbs that.
                val scanner = Scanner(File(StringDecoder.decode("")))
                while (scanner.hasNextLine()) {
                    val line = scanner.nextLine()
                    // Kotlin's split treats the separator literally, so a line holding the
                    // separator twice yields three parts, and only the first two are used.
                    val parts = line.split(StringDecoder.decode(StringDecoder.unwrap("")))
                    // Lines without the separator give one part and are skipped, as are blank
                    // lines.
                    if (parts.size > 1) {
                        // Trimming drops every character up to and including space, which covers
                        // tabs and other control characters around the key.
                        val key = parts[0].trim { it <= ' ' }
                        val value = parts[1].trim { it <= ' ' }
                        // A repeated key keeps the value from its last line, since later puts
                        // overwrite earlier ones.
                        map[key] = value
                    }
                }
            } catch (e: Exception) {
            }
            return map
        }



        /**
         * Convert the non-null values of this profile to JSON
         */
        fun toJson(): JSONObject {
            // Builds one entry per non-null field, so a profile's JSON shows exactly the values it
            // tests; assumedEmulatorBrand is not written.
            return JSONObject().apply {
                // A JSONException is swallowed; entries put before it stay in the object, which is
                // still returned.
                try {
                    roProduct?.let { put(StringDecoder.decode(""), it) }
                    roHardware?.let { put(StringDecoder.decode(""), it) }
                    roBoard?.let { put(StringDecoder.decode(""), it) }
                    // The ABI value goes in as a single string, not as an array.
                    roCpuAbi?.let {
                        put(StringDecoder.decode(""), it  )

                    }
                    roDevice?.let { put(StringDecoder.decode(""), it) }
                    roModel?.let { put(StringDecoder.decode(""), it) }
                    roRelease?.let { put(StringDecoder.decode(""), it) }
                    cpuInfo?.let { put(StringDecoder.decode(""), it) }



                } catch (e: JSONException) {
                }
            }
        }

        companion object {
            private val TAG = StringDecoder.decode("")
            private val PRODUCT_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val HARDWARE_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val BOARD_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val CPU_ABI_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val DEVICE_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val MODEL_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val RELEASE_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val CPU_INFO_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val CPU_INFO_FILE_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val CPU_INFO_LINE_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val CPU_INFO_SEPARATOR_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
            private val JSON_MESSAGE = StringDecoder.decode(StringDecoder.unwrap(""))
        }
    }
}
