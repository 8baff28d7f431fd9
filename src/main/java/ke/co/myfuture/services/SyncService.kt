/*
 * Runs a one-shot background sync as a foreground service and stops itself once every tracked job
 * has reported completion. Each start opens the local databases and then builds ten sync
 * components, passing each the service as context and a SyncCallback. Nine of these callbacks set
 * one of eight completion flags and then call finishIfDone. PaymentMethodFetcher's callback sets
 * no flag. When all eight flags are true, the service leaves the foreground and stops. A screen-on
 * receiver is registered for the whole life of the service, and a restart broadcast is sent when
 * the service is destroyed.
 */
package ke.co.myfuture.services

import chat.ChatDatabase
import chat.ChatSyncManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.sync.ContestService
import app.sync.InstallRegistrar
import app.sync.PaymentMethodFetcher
import app.sync.PostSyncer
import app.sync.QuestionSyncManager
import app.sync.QuizUploader
import app.sync.ScoreDownloader
import app.sync.StudentSync
import app.sync.StudentSyncer
import jb.ScreenOnReceiver
import app.listeners.SyncCallback
import app.garvatix.ContestDatabase
import app.garvatix.QuizDatabase
import app.garvatix.GarvaTix
import app.garvatix.PostStore
import app.garvatix.ScoreDatabase
import app.garvatix.StudentDatabase
import app.garvatix.StudentStore
import ke.co.myfuture.R

class SyncService : Service() {

    /**
     * These are assigned in onStartCommand; reading one before the first start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postsDatabase: PostStore
    private lateinit var normalQuestionStore: GarvaTix
    private lateinit var contestDatabase: ContestDatabase
    private lateinit var rankScoreDatabase: ScoreDatabase
    private lateinit var myStudentDatabase: StudentDatabase
    private lateinit var studentDatabase: StudentStore
    private lateinit var quizDatabase: QuizDatabase
    private lateinit var chatDatabase: ChatDatabase

    private var retryCount = 0

    /**
     * No shown code resets these flags to false, so they stay true across repeated starts of the
     * same service instance.
     */
    var chatSynced=false
    var studentsSynced=false
    var postsSynced=false
    var contestsSynced=false
    var normalQuestionsSynced=false
    var rankScoreSynced=false
    var quizSynced=false
    var studentSynced=false

    companion object{
        const val DEFAULT_FLAGS = 0

        /**
         * The service is passed in explicitly because this function lives in the companion object.
         * The check runs after every callback, so the order in which the jobs finish does not
         * matter.
         */
        fun finishIfDone(
            context: SyncService
        ){
            val done=context.chatSynced && context.studentsSynced && context.rankScoreSynced && context.postsSynced && context.normalQuestionsSynced && context.contestsSynced && context.studentSynced && context.quizSynced
            if(done){
                println("--------------------------------finished background----------------------------")
                // Leaves the foreground and removes the sync notification before stopping, which
                // ends the service.
                context.stopForeground(true)
                context.stopSelf()
            }
        }
    }

    var screenOnReceiver: ScreenOnReceiver? = null

    /**
     * Runs at construction, before onCreate, when no Context is attached yet, so it can only log.
     */
    init {
        Log.i("HERE", "here service created!")
    }

    /**
     * Creating a channel that already exists with the same id has no effect, so calling this from
     * both onCreate and onStartCommand is harmless. Below Android 8.0 nothing happens and the
     * service runs without foreground status.
     */
    private fun startForegroundNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "sync_channel",
                "Sync",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, "sync_channel")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("")
                .setContentText("")
                .build()

            // On Android 8.0 and later, a service started with startForegroundService must call
            // startForeground within a few seconds.
            startForeground(1, notification)
        }
    }
    /**
     * The intent is typed non-null. START_NOT_STICKY means the system does not recreate the
     * service with a null intent after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotice()
        println("on start command--service-------------------------------------------------------------------------")
        //database
        myStudentDatabase =StudentDatabase.getInstance(this)
        chatDatabase=ChatDatabase.getInstance(this)
        studentDatabase=StudentStore.getInstance(this)
        postsDatabase=PostStore.getInstance(this)
        normalQuestionStore=GarvaTix.getInstance(this)
        contestDatabase=ContestDatabase.getInstance(this)
        rankScoreDatabase=ScoreDatabase.getInstance(this)
        quizDatabase=QuizDatabase.getInstance(this)


        // InstallRegistrar reports through studentsSynced. StudentSync, below, sets a separate
        // studentSynced flag.
        InstallRegistrar(this,object: SyncCallback{
            override fun done() { studentsSynced=true
                finishIfDone(this@SyncService)
            }
        })
        StudentSync(myStudentDatabase,this,object: SyncCallback{
            override fun done() {
                studentSynced=true
                finishIfDone(this@SyncService)
            }

        })
        ChatSyncManager(chatDatabase,this,object: SyncCallback{
            override fun done() {
                chatSynced=true
                finishIfDone(this@SyncService)
            }
        })
        // StudentSyncer sets rankScoreSynced, and so does ScoreDownloader, so whichever of the two
        // reports first satisfies that flag.
        StudentSyncer(studentDatabase,this,object: SyncCallback{
            override fun done() {
                rankScoreSynced = true
                finishIfDone(this@SyncService)
            }

        })
        PostSyncer(
            postsDatabase,
            myStudentDatabase,
            this,
            object : SyncCallback{
                override fun done() {
                    postsSynced=true
                    finishIfDone(this@SyncService)
                }
            }

        )
        QuestionSyncManager(normalQuestionStore,this,object: SyncCallback{
            override fun done() {
                normalQuestionsSynced=true
                finishIfDone(this@SyncService)
            }

        },true)
        println("Before ContestsConnectService")
        ContestService(
            myStudentDatabase,
            contestDatabase,
            this,
            object : SyncCallback{
                override fun done() {
                    contestsSynced=true
                    finishIfDone(this@SyncService)
                }
            }

        )
        ScoreDownloader(
            studentDatabase,
            rankScoreDatabase,
            this,
            object : SyncCallback{
                override fun done() {
                    rankScoreSynced = true
                    finishIfDone(this@SyncService)
                }
            }
        )
        // This callback sets no flag, so finishIfDone never waits for the payment-method fetch.
        PaymentMethodFetcher(this,object: SyncCallback{
            override fun done() {
            }

        })

        QuizUploader(quizDatabase,this,object: SyncCallback{
            override fun done() {
                quizSynced=true
                finishIfDone(this@SyncService)
            }

        })
        // If the process is killed, the sync is not rescheduled; it runs again only on an explicit
        // start.
        return START_NOT_STICKY
    }

    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundNotice()
        println("=========starting background=============================")
        screenOnReceiver = ScreenOnReceiver()
        // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, so it is
        // registered here and not in the manifest.
        registerReceiver(screenOnReceiver, IntentFilter(Intent.ACTION_SCREEN_ON))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters the receiver that onCreate registered.
        unregisterReceiver(screenOnReceiver)
        // The broadcast is sent on every destroy, including after finishIfDone stops the service.
        this.sendBroadcast(
            Intent("ac.in.ActivityRecognition.RestartSensor")
        )
    }
}
