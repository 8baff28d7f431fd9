package app.settings

/**
 * Stand-in for Crashlytics' Settings.FeatureFlagData (crashlytics is not served here).
 */
data class CachePolicy(val reportExceptions: Boolean, val collectAnrs: Boolean, val collectSigs: Boolean)
