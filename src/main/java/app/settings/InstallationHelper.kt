/*
 * Gathers installation identity values and hands out shared storage objects. getInstallationId
 * asks Firebase Installations for an auth token and then the installation id, so either may come
 * back empty while the other succeeds. StudentDatabase and ScoreDatabase are created lazily into
 * those classes' instance fields, and the install id comes from a private preferences file. The
 * companion parses student JSON, logs cursors and builds the fixed ConfigResult that fetchConfig
 * returns.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log
import app.garvatix.ScoreDatabase
import app.garvatix.StudentDatabase
import app.prefs.InstallPreferences
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpu
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject
import models.Student

/**
 * Helper class for Install Id
 */
class InstallationHelper(
    var flag: Int
) : ConfigProvider, ConfigSource {

    // Flags outside 13..29 fall back to 12
    constructor(flag: Int, variant: Int) : this(
        when (flag) {
            in 13..29 -> flag
            else -> 12
        }
    )

    /**
     * Empty strings mark a failed lookup, and no exception reaches the caller.
     */
    suspend fun getInstallationId(installations: FirebaseInstallationsApi): InstallIdResult {
        var authToken = ""
        var firebaseInstallationId = ""
        try {
            // Passing false returns a still-valid cached token instead of forcing a refresh, and
            // await rethrows a failed Task, which the catch logs.
            val tokenResult = installations.getToken(false).await()
            authToken = tokenResult.token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)

        }
        // This uses its own try so a token failure does not block the id lookup.
        try {
            firebaseInstallationId = installations.id.await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        return InstallIdResult(firebaseInstallationId, authToken)
    }

    /**
     * Get Instance of the App Database
     * @param context used to create the instance
     */
    fun getInstance(context: Context): StudentDatabase {
        // The outer check skips the lock once the database is built, and the inner one stops a
        // thread that waited on the lock from making a second instance. Keeping the application
        // context avoids holding an Activity.
        if (StudentDatabase.instance == null) synchronized(this) {
            if (StudentDatabase.instance == null)
                StudentDatabase.instance = StudentDatabase(context.applicationContext)
        }
        return StudentDatabase.instance!!
    }

    /**
     * Get the shared ScoreDatabase instance
     * @param context used to create the instance
     */
    fun getJobDatabase(context: Context): ScoreDatabase {
        if (ScoreDatabase.instance == null) synchronized(this) {
            if (ScoreDatabase.instance == null) {
                ScoreDatabase.instance =
                    ScoreDatabase(context.applicationContext)
            }
        }
        return ScoreDatabase.instance!!

    }

    /**
     * Get Install Id Preference for the current installation
     * @param context for accessing preference file
     */
    fun getInstallPreferences(context: Context): SharedPreferences {
        val instance = InstallPreferences.helper

        return synchronized(this) {
            context.getSharedPreferences(
                "installedpreference",
                Context.MODE_PRIVATE
            )
        }
    }

    /**
     * Get Install id of Application
     * @param context to access preferences
     */
    fun getInstallId(context: Context): Long {
        // This is 0 when install_id was never stored.
        return getInstallPreferences(context).getLong("install_id", 0)
    }

    companion object {

        /**
         * Parse Json data
         * @param jsonObject to parse
         */
        @JvmStatic
        @Throws(JSONException::class) fun parseSchoolInfo(jsonObject: JSONObject): Student {
            // Each key uses a throwing getter, so a missing or non-numeric field raises
            // JSONException. Keys are case-sensitive, so classlevel is lowercase while installId
            // is not.
            val info = Student()
            info.id = jsonObject.getLong("id")
            info.inid = jsonObject.getLong("inid")
            info.schoolName = jsonObject.getString("school")
            info.curriculum = jsonObject.getLong("curriculum")
            info.installId = jsonObject.getLong("installId")
            info.classLevel = jsonObject.getLong("classlevel")
            info.totalScore = jsonObject.getInt("totalScore")
            info.name = jsonObject.getString("name")
            return info
        }

        /**
         * Log information of database retrieved object for debugging
         * @param cursor containing the results to iterate through
         */
        @JvmStatic
        fun logCursor(cursor: Cursor) {
            val columnCount = cursor.columnNames.size

            val columnNames = cursor.columnNames.joinToString(
                " | "
            )
            Log.d("CursorData", columnNames)
            // Columns id and name give the header id | name and a rule of nine dashes.
            Log.d("CursorData", "-".repeat(columnNames.length))
            // Reading starts at the cursor's current position and leaves it past the last row, so
            // an advanced cursor logs only the remaining rows.
            while (cursor.moveToNext()) {
                val row = StringBuilder()
                for (i in 0 until columnCount) {
                    row.append(cursor.getString(i))
                    row.append(" | ")
                }
                // Drops the separator appended after the last column.
                Log.d("CursorData", row.toString().removeSuffix(" | "))
            }
        }

        fun createConfig(helper : InstallationHelper) : ConfigResult {
            // Expiry is 60 * 60 * 1000 = 3,600,000 ms ahead, and the other values equal
            // RemoteConfigHelper's defaults for absent keys.
            return ConfigResult(
                expireMillis = System.currentTimeMillis() + 60 * 60 * 1000L,
                session = CacheConfig(maxEventData = 8),
                policy = CachePolicy(reportExceptions = true, collectAnrs = false, collectSigs = false),
                uploadRate = 10.0,
                backoffBase = 1.2,
                backoffStepSec = 60
            )
        }
    }

    override fun fetchConfig(
        helper: InstallationHelper, json: JSONObject
    ): ConfigResult =
        createConfig(helper)

    /**
     * Flags 0 to 4 each pick one call. Any other flag, including the 12 to 29 the secondary
     * constructor yields, goes to zzok.zzb.
     */
    override fun zza(): Any =
        when (flag) {
            0 -> zznl.zza().toInt()
            1 -> zzpu.zze()
            2 -> zzns.zzb()
            3 -> zzpu.zzb()
            4 -> zzow.zzb()
            else -> zzok.zzb()
        }

}
