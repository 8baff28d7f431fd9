/*
 * Turns a settings JSON object into a ConfigResult, filling defaults for absent keys but requiring
 * a features object. It also holds lazily created shared PostStore, GarvaTix and LoginPreferences
 * instances, schedules a wake-up broadcast to AlarmReciever, validates list indexes, builds Choice
 * lists from parallel arrays and rewraps named Firebase components. zza dispatches on flag, which
 * the constructors set to 6, 7 or a given value.
 */
package app.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.garvatix.GarvaTix
import app.garvatix.PostStore
import app.prefs.LoginPreferences
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpu
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import ke.co.myfuture.receivers.AlarmReciever
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import models.Choice

class RemoteConfigHelper(
    var flag : Int = 6
) :
    ConfigProvider, ComponentSource, ConfigSource, com.google.protobuf.z_2, ComponentRegistrarProcessor {

    constructor(flag: Int, variant: Int) : this(flag)

    /**
     * Whatever source is, flag becomes 7, which like the default 6 reaches the else branch of zza.
     */
    constructor(source: Any?) : this(7)

    companion object {

        // optInt yields 8 when max_custom_exception_events is absent or not a number, so an empty
        // session object gives maxEventData 8.
        fun parseSessionConfig(jObject: JSONObject): CacheConfig {

            jObject.apply {
                return CacheConfig(
                    maxEventData = optInt("max_custom_exception_events", 8)
                )

            }
        }

        /**
         * Get the shared LoginPreferences instance, creating it on first use
         * @param context used to create the instance
         */
        @JvmStatic
        fun getCacheInstance(
            context: Context
        ): LoginPreferences {
            if (LoginPreferences.instance == null) {
                LoginPreferences.instance =
                    LoginPreferences(
                        context
                    )
            }

            return LoginPreferences.instance!!
        }

        /**
         * Check whether the shared LoginPreferences holds a value
         */
        @JvmStatic
        fun hasCachedValue(context: Context): Boolean {
            // This is true only when getStudent returns a non-null value.
            return getCacheInstance(context).getStudent() != null
        }

        /**
         * Schedule an alarm that opens AlarmReciever at the given time
         * @param context used to reach the alarm service
         * @param time when the alarm goes off
         */
        fun scheduleAlarm(
            context: Context,
            time: Calendar
        ) {
            val work =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent =
                Intent(context, AlarmReciever::class.java)
            // Request code 0 and an identical intent make every call resolve to the same
            // PendingIntent. AlarmManager cancels an earlier alarm for that PendingIntent, so each
            // call replaces the previous schedule.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            if (pendingIntent != null) {
                // RTC_WAKEUP uses wall-clock time and wakes the device. Because set is inexact
                // from API 19, delivery can come after time.
                work.set(
                    AlarmManager.RTC_WAKEUP, time.timeInMillis,
                    pendingIntent
                )
            }
        }

        // This allows index == size, an insertion point: with size 3, index 3 passes and 4 throws.
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        // The range is half-open, so from 0 to 3 with size 3 passes. Bounds are checked first, so
        // from -1 to -2 raises IndexOutOfBoundsException rather than IllegalArgumentException.
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        // Unlike checkPositionIndex, index == size throws here since it names no element, so size
        // 3 accepts 0 to 2.
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }


        // The three arrays are parallel by index and choiceString sets the length. A shorter
        // correct or isChecked raises ArrayIndexOutOfBoundsException, and extra entries are
        // skipped.
        @JvmStatic
        fun buildChoices(
            choiceString: Array<String>,
            correct: BooleanArray,
            isChecked: BooleanArray
        ): ArrayList<Choice> {
            val choices = ArrayList<Choice>()
            for (k in choiceString.indices) {
                val choice = Choice()
                choice.checked = isChecked[k]
                choice.isCorrect = correct[k]
                choice.text = choiceString[k]
                choices.add(choice)
            }

            return choices
        }
    }

    override fun close() {}
    /**
     * Every component is kept in order, and only those with a non-null name get their factory
     * replaced. The unchecked cast lets withFactory accept the untyped factory.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val components = ArrayList<Component<*>>()
        for (component in registrar.components) {
            var item = component
            val name = component.name
            if (name != null) {
                val factory = NamedComponentFactory(name, 1, component)
                item = (component as Component<Any?>).withFactory(factory)
            }
            components.add(item)
        }
        return components
    }

    override fun readText(): String? = null

    override fun write(message: String, timestamp: Long) {
    }

    /**
     * This throws JSONException when features is missing or not an object.
     */
    @Throws(JSONException::class) override fun fetchConfig(
        helper: InstallationHelper,
        jsonObject: JSONObject
    ): ConfigResult {
       return getConfigResult(jsonObject , helper)
    }
    private fun getConfigResult(json : JSONObject, helper : InstallationHelper) : ConfigResult {
       return  json.run {
        val settingsVersion = optInt("settings_version", 0)

        val cacheDurationSec = optInt("cache_duration", 3600)

        val onDemandUploadRatePerMinute = optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSec = optInt("on_demand_backoff_step_duration_seconds", 60)

        // An absent session becomes an empty object, so its defaults still apply.
        val session = parseSessionConfig(
            if (has("session")) getJSONObject("session") else JSONObject()
        )

        val featureFlags = getJSONObject("features")
        val policy = CachePolicy(
            reportExceptions = featureFlags.optBoolean("collect_reports", true),
            collectAnrs = featureFlags.optBoolean("collect_anrs", false),
            collectSigs = featureFlags.optBoolean("collect_build_ids", false)
        )

         // A present expires_at wins, and optLong gives 0 if it is not a number.
         val expiresAt = if (has("expires_at")) {
             optLong("expires_at")
         } else {
            helper.run {
                // 1000L makes the product Long: a cache_duration of 3000000 gives 3,000,000,000
                // ms, past Int's 2,147,483,647.
                System.currentTimeMillis() + cacheDurationSec * 1000L
            }
        }

         ConfigResult(
            expireMillis = expiresAt, session = session, policy = policy, uploadRate =
            onDemandUploadRatePerMinute, backoffBase =
            onDemandBackoffBase, backoffStepSec =  onDemandBackoffStepDurationSec
        )
    }
    }

    /**
     * Get the shared PostStore instance
     * @param context used to create the instance
     */
    fun getReportDb(context: Context): PostStore {
        // Double-checked: the outer test skips the lock once the store is built, and the inner one
        // stops a waiting thread from making a second store.
        if (PostStore.instance == null) synchronized(this) {
            if (PostStore.instance == null) {
                PostStore.instance =
                    PostStore(context.applicationContext)
            }
        }
        return PostStore.instance!!

    }

    fun getInstance(context: Context): GarvaTix {

        // The same pattern creates the GarvaTix singleton, keeping only the application context.
        if (GarvaTix.instance == null) synchronized(this) {
            if (GarvaTix.instance == null)
                GarvaTix.instance =
                    GarvaTix(context.applicationContext)
        }
        return GarvaTix.instance!!
    }

    /**
     * Flags 0 to 3 each pick one call, and every other flag goes to zzpb.zzb.
     */
    override fun zza(): Any =
        when(flag) {
            0 -> zzny.zzc()
            1 -> zzpo.zzb()
            2 -> zzng.zzaw()
            3 -> zzpu.zzf()
            else -> zzpb.zzb()
    }
}
