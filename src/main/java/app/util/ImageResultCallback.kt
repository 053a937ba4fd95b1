package app.util

/**
 * Receives a fetched image as a data URI, or null when the fetch failed.
 */
typealias ImageResultCallback = (String?) -> Unit
