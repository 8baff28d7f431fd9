package app.settings

/**
 * Stand-in for Crashlytics' Settings.SessionData (crashlytics is not served here).
 */
data class CacheConfig(val maxEventData: Int)
