package app.settings

/**
 * Stand-in for Crashlytics' Settings (crashlytics is not served here).
 */
data class ConfigResult(
    val expireMillis: Long,
    val session: CacheConfig,
    val policy: CachePolicy,
    val uploadRate: Double,
    val backoffBase: Double,
    val backoffStepSec: Int
)
