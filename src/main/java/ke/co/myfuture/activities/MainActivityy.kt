/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a five-tab pager, and a launch
 * sequence in onCreate. That sequence asks for notification permission, works out the curriculum
 * and login state, and resets a sync alarm. It then walks a subscription check that may lock
 * features and show payment dialogs. onCreate sets everything up in one fixed order, and the later
 * callbacks (options menu, drawer, back press) depend on the fields it fills, chiefly
 * paymentManager and drawerLayout. Payment state lives in SharedPreferences, where the launch flow
 * writes features_closed and pay_reminders, and the drawer reads a features_closed flag from
 * MANAGE_PAYS_PREFERENCE to decide whether paper screens open.
 */
package ke.co.myfuture.activities

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import app.threading.KindMessageRunnable
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import ke.co.myfuture.receivers.SyncAlarm
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import alerts.DialogBuilder
import androidx.appcompat.app.ActionBarDrawerToggle
import app.ui.MessageHandler

import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat

import models.Student

import java.util.ArrayList

import ke.co.myfuture.receivers.AlarmReciever

import app.sync2.PaymentDialogHelper
import app.sync2.DialogClickListener
import app.sync2.DialogButtonListener

import validation.RandomUtil

import app.callbacks.MainDialogClickListener
import app.callbacks.NotificationPermissionCallback
import app.callbacks.MainPagerAdapter

import app.garvatix.GarvaTix
import app.garvatix.StudentDatabase

import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.prefs.SettingsPreferences

import books.BookRecord
import adapters.BookAdapter
import app.textfield.ActivityClickListener
import selection.BookClickListener
import json.JsonMapper
import quiz2.ScoreToast
import db.VerseDialog
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import tabs.TabSelectedListener

/**
 * The activity is its own drawer listener, so onNavigationItemSelected receives every drawer tap
 * once onCreate has registered it on the NavigationView.
 */
class MainActivityy : AppCompatActivity(), OnNavigationItemSelectedListener {
    /**
     * Filled in onCreate before the payment flow runs. The options menu, the drawer and the "pay"
     * extra all dereference it with !!, so none of them may run before onCreate.
     */
    var paymentManager: PaymentDialogHelper? = null
    /**
     * Index of the tab selected at the end of onCreate. It stays 0 unless the launching intent
     * carries a "tab" extra.
     */
    var selectedTab = DEFAULT_INDEX
    var tabLayout: com.google.android.material.tabs.TabLayout? = null
    var viewPager: ViewPager? = null
    var drawerLayout: DrawerLayout? = null
    /**
     * Comes from the "curriculum" extra. When that is absent or 0, it falls back to the current
     * student's curriculum, and it stays 0 when there is no student.
     */
    var curriculumId = 0L
    /**
     * Set only when the permission rationale dialog is shown. onCreate checks it afterwards to
     * skip the whole payment flow for that launch, so the permission request has to run first.
     */
    var permissionRationaleShown = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the activity reaches STARTED. The grant result goes to
     * NotificationPermissionCallback.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this) as androidx.activity.result.ActivityResultCallback<Boolean>
    )

    /**
     * The pay item is only ever switched on here, and only when the statistics flag payon is true
     * and RandomUtil.hasPaid reports no payment. Otherwise it keeps whatever visibility the menu
     * resource gives it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ke.co.myfuture.R.menu.menu_main, menu)
        val menuItem = menu.findItem(ke.co.myfuture.R.id.pay)
        val sp = getSharedPreferences("statistics", 0)

        if (sp.getBoolean("payon", false) && !RandomUtil.hasPaid(this)) {
            menuItem.isVisible = true
        }

        // Returning true makes the menu show.
        return true
    }
    /**
     * Every branch falls through to super, so its result is what gets returned, even for the items
     * handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ke.co.myfuture.R.id.pay -> paymentManager!!.showPaymentDialog()
            ke.co.myfuture.R.id.changeUser -> {
                val intent = Intent(this@MainActivityy, AllStudentsActivity::class.java)
                startActivity(intent)
                // Finishing means Back from the student list does not come back to this screen.
                finish()
            }
            ke.co.myfuture.R.id.selectBook -> {
                val aiProvider = SettingsPreferences(this)
                val db = GarvaTix.getInstance(this)
                val model = ArrayList<BookRecord>()
                // Reads every row of book_table. An empty table leaves model empty, and the dialog
                // then shows an empty list.
                val cursor = db.getReader().rawQuery("SELECT * FROM book_table ", null)

                if (cursor.moveToFirst()) {
                    do {
                        // Columns are looked up by name on each row, so the order of the table's
                        // columns does not matter.
                        val id = cursor.getLong(cursor.getColumnIndex("book_id"))
                        val book = cursor.getString(cursor.getColumnIndex("book_name"))
                        val origin = cursor.getString(cursor.getColumnIndex("book_content_type"))
                        val su = cursor.getString(cursor.getColumnIndex("book_model"))
                        model.add(BookRecord(book, origin, id, su))
                    } while (cursor.moveToNext())
                }

                // The cursor is closed as soon as the list is built, before any UI work.
                cursor.close()

                val builder = DialogBuilder(this)
                val view =  layoutInflater.inflate(ke.co.myfuture.R.layout.select_book, null)
                builder.setView(view)

                val recyclerView: RecyclerView = view.findViewById(ke.co.myfuture.R.id.optionsRecyclerView)
                val disableDialogCheckBox: CheckBox = view.findViewById(ke.co.myfuture.R.id.disableDialogCheckBox)

                // A vertical list with no reversed layout, so books appear in the order the query
                // returns them.
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.layoutManager = layoutManager

                builder.setTitle("Select Book To Use")
                builder.setNegativeButton("Cancel", null)

                val toJson = JsonMapper().toJson(model)

                println(toJson)

                // The dialog is created before the adapter because BookClickListener takes the
                // dialog instance together with the checkbox and the settings object.
                val dialog = builder.create()
                val prefs: SharedPreferences = aiProvider.prefs
                val preferenceKey = aiProvider.preferredBookKey
                // The stored preferred-book value, or a fixed default string when nothing has been
                // saved under preferredBookKey. The adapter receives it alongside the full book
                // list.
                val selectedModel = prefs.getString(preferenceKey, "gpt-3.5-turbo-0125").toString()

                val adapter = BookAdapter(selectedModel, model,
                    BookClickListener(aiProvider, disableDialogCheckBox, dialog, 9))
                recyclerView.adapter = adapter

                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Only with the drawer closed does Back go on to the
        // rating roll.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            // When RandomUtil.randomInt(0, 5) returns 0, the non-cancelable rating dialog appears
            // instead of finishing. Its buttons then decide what happens through
            // MainDialogClickListener codes 1 and 2. Any other value finishes the activity
            // straight away.
            val dialog: Int = RandomUtil.randomInt(0, 5)
            if (dialog == 0) {
                AlertDialog.Builder(this).setCancelable(false)
                    .setNegativeButton("Later", MainDialogClickListener(this, 1))
                    .setPositiveButton("Ok", MainDialogClickListener(this, 2))
                    .setMessage("Kindly give us a 5-star rating on Play Store")
                    .show()
            } else {
                finish()
            }
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // just get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The platform asks for a rationale after an earlier denial. In that case the app
                // shows its own dialog, whose Allow button is handled by MainDialogClickListener
                // code 0, instead of launching the system request directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Explain why the permission is needed before asking again
                    permissionRationaleShown = true
                    val builder = DialogBuilder(this)
                    builder.setTitle("Notification Permission Required")
                    builder.setMessage("This app needs notification permission to send you updates.")
                    builder.setPositiveButton("Allow", MainDialogClickListener(this, 0))
                    builder.setNegativeButton("Cancel", null)
                    builder.show()
                } else {
                    // No rationale is needed (first ask, or "don't ask again"), so the launcher
                    // asks at once and NotificationPermissionCallback receives the answer.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                Toast.makeText(this, "Notifications permission already granted", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(
                this,
                "Notifications do not require permission on this version",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before the payment flow so that permissionRationaleShown is already decided when
        // the flow checks it.
        requestNotificationPermission()

        val extras = intent.extras
        // getLong returns 0 for a missing key, and the elvis operator covers a null extras bundle,
        // so both cases land on 0.
        curriculumId = extras?.getLong("curriculum", 0L) ?: 0

            if (curriculumId == 0L) {
                val student: Student? = StudentDatabase.getInstance(this).getCurrentStudent()
                curriculumId = student?.curriculum ?: 0
            }

        // The layout must be inflated before any findViewById below.
        setContentView(ke.co.myfuture.R.layout.activity_main)

        val loginLayout: FrameLayout = findViewById(ke.co.myfuture.R.id.loginLayout)

        val student: Student? = StudentDatabase.getInstance(this).getCurrentStudent()

        // The login slot is emptied on every create and refilled only when no current student
        // exists. A logged-in student therefore sees an empty slot.
        loginLayout.removeAllViews()
        if (student == null) {

            val inflater = LayoutInflater.from(this).inflate(ke.co.myfuture.R.layout.not_logged_in, null)
            val registerTextView: TextView = inflater.findViewById(ke.co.myfuture.R.id.registerNow)

            val token = GoogleSignIn.getLastSignedInAccount(this)
            // With no Google account signed in, the link invites login or registration; otherwise
            // it offers to add another student.
            registerTextView.text = if (token == null) "Login | Register" else "Add Student"

            registerTextView.setOnClickListener(ActivityClickListener(this, 6))

            loginLayout.addView(inflater)
        }

        drawerLayout = findViewById(ke.co.myfuture.R.id.drawer_layout)

        val toolbar: Toolbar = findViewById(ke.co.myfuture.R.id.toolbar)

        toolbar.title = "Myfuture"
        setSupportActionBar(toolbar)

        // The toggle ties the toolbar's navigation icon to drawerLayout.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, ke.co.myfuture.R.string.navigation_drawer_open, ke.co.myfuture.R.string.navigation_drawer_close)

        drawerLayout?.addDrawerListener(toggle)
        // syncState runs after the listener is added so the icon matches the drawer's current open
        // or closed state.
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(ke.co.myfuture.R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // Created before the options menu can appear and before the payment flow below, since both
        // use it.
        paymentManager = PaymentDialogHelper(this, NotificationPermissionCallback(this))

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReciever::class.java)
        // Uses request code 0 and the AlarmReciever intent. On API 31 and up the PendingIntent is
        // FLAG_MUTABLE; below that it is immutable and one-shot.
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)

        if (pendingIntent != null) {
            // Cancels any alarm already registered with a matching PendingIntent. This happens
            // before SyncAlarm is constructed on the next line.
            alarmManager.cancel(pendingIntent)
        }

        SyncAlarm(this)

        // Skipped entirely on a launch where the notification rationale dialog was shown, so the
        // two dialogs never stack.
        if (!permissionRationaleShown) {
            val paymentDialogHelper = paymentManager

            val payment = paymentDialogHelper!!.getPaymentDetails()

            System.out.println("In check paid")

            val activity = paymentDialogHelper.activity
            // The offline notice needs two offline checks with a random roll of 2 from
            // RandomUtil.randomInt(0, 7) between them, so it appears only on some offline
            // launches.
            val v: Boolean = RandomUtil.isOnline(activity)
            // Now and then warn that the device is offline
            if (!v && RandomUtil.randomInt(0, 7) == 2) {
                val v1: Boolean = RandomUtil.isOnline(activity)
                if (!v1) {
                    val scoreToast = ScoreToast(activity)
                    scoreToast.setMessage("Not Connected.\n\nSome features of the app require internet connection.")
                    scoreToast.show()
                }
            }

            // This local paymentManager shadows the field. Its value is cast to SharedPreferences
            // and its source to Context, and the casts throw if the store holds other types.
            val paymentManager = paymentDialogHelper.store
            val sp = paymentManager.value as SharedPreferences
            val editor = sp.edit()
            // features_closed is reset to false on every launch that reaches this point. It
            // becomes true again only in the locked branch below.
            editor.putBoolean("features_closed", false)
            editor.apply()
            val currentTime = System.currentTimeMillis()
            // Whole days until pay_end_day, truncated toward zero. For example, 2.5 days left
            // gives 2 and counts as paid, 0.5 days gives 0, and a missing key (0) gives a negative
            // value, which counts as unpaid.
            val daysLeft = ((sp.getLong("pay_end_day", 0L) - currentTime) / 86400000L).toInt()
            // The clamp to 0 does not change the outcome: payed is simply daysLeft > 0.
            val payed: Boolean = (if (daysLeft <= 0) 0 else daysLeft) > 0

            if (!payed) {
                println("Has not paid")
                // mustpay defaults to true, so a store without the key takes the must-pay path.
                val mustPay: Boolean = sp.getBoolean("mustpay", true)
                if (mustPay) {
                    println("Must pay")
                    val canClose: Int = RandomUtil.launchCount(paymentManager.source as Context)
                    // Features are locked only once RandomUtil.launchCount reaches 5. Fewer
                    // launches just get showPrompt.
                    if (canClose >= 5) {
                        println("Can close app")
                        val checkTime = System.currentTimeMillis()
                        // Same day calculation as above, repeated with a fresh timestamp.
                        val daysRemaining = ((sp.getLong("pay_end_day", 0L) - checkTime) / 86400000L).toInt()
                        val open: Boolean = (if (daysRemaining <= 0) 0 else daysRemaining) > 0
                        if (!open) {
                            // Marks features as closed before the dialog is shown, so the flag is
                            // written whatever the user then taps.
                            val closedEditor = sp.edit()
                            closedEditor.putBoolean("features_closed", true)
                            closedEditor.apply()

                            // Create custom dialog
                            val builder = DialogBuilder(activity)
                            val dialogView = LayoutInflater.from(activity)
                                .inflate(ke.co.myfuture.R.layout.payment_dialog, null)
                            builder.setView(dialogView)

                            val dialog = builder.create()

                            // Set content
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvTitle).text =
                                "Subscription Required"
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvMessage).text =
                                "Some features have been disabled."
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvInstructions).text =
                                "To unlock all features, pay:"
                            // The amount and till number come from paymentDialogHelper.appCost and
                            // the payment details fetched at the start of the flow.
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvAmount).text = "Ksh. ${paymentDialogHelper.appCost}"
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvTillNumber).text =
                                "MPESA Till No: ${payment.tillCode}"
                            dialogView.findViewById<TextView>(ke.co.myfuture.R.id.tvNote).text =
                                "- You can use any sim card, not necessarily the one saved in the app."

                            // Buttons
                            dialogView.findViewById<Button>(ke.co.myfuture.R.id.btnNotNow)
                                .setOnClickListener(DialogClickListener(dialog, paymentDialogHelper, 0))
                            dialogView.findViewById<Button>(ke.co.myfuture.R.id.btnPayNow)
                                .setOnClickListener(DialogClickListener(dialog, paymentDialogHelper, 1))

                            dialog.show()
                        } else {
                            // Each reminder already shown lowers the chance of the next one. For
                            // example, pay_reminders 2 gives 5 - 2 = 3, while 5 or more clamps to
                            // 1.
                            val dayInterval: Int = sp.getInt("pay_reminders", 0)
                            val maxReminders = 5 - dayInterval
                            val reminderInterval = if (maxReminders > 0) maxReminders else 1

                            val randomValue: Int = RandomUtil.randomInt(0, 100)
                            // The dialog shows when the roll falls in 6 to 5 + interval × 10. An
                            // interval of 3 accepts 6–35, and an interval of 1 accepts only 6–15.
                            if (randomValue > 5 && randomValue <= 5 + reminderInterval * 10) {
                                val now = System.currentTimeMillis()
                                val endDay = sp.getLong("pay_end_day", 0L)
                                val diffMillis = endDay - now
                                // Integer hours until pay_end_day. For example, 30.5 hours gives
                                // 30, and a negative difference is clamped to 0 on the next line.
                                val remainingHours = (diffMillis / (1000 * 60 * 60)).toInt()
                                val safeRemainingHours = if (remainingHours > 0) remainingHours else 0

                                // The renewal text appears only when fewer than 24 whole hours
                                // remain. Otherwise control falls back to showPrompt.
                                if (safeRemainingHours.toDouble() < 24) {
                                    val message =
                                        "${Math.round(safeRemainingHours.toDouble())} hours"

                                    val builder = DialogBuilder(activity)
                                    builder.setTitle("Renew subscription")
                                    // trimIndent strips the common leading whitespace and the
                                    // blank first and last lines of this multi-line message.
                                    builder.setMessage(
                                        ("\n    In about $message, some of the services in the app will be disabled.\n    \n    Pay sh ${paymentDialogHelper.appCost}(every 7 days) to continue using all the services in this app and also be able to download more questions\n    You can pay using MPESA\nTill No: ${payment.tillCode}\n\n    -You can use any simcard, not necessarily the one you have saved in this app.\n    ").trimIndent()
                                    )
                                    builder.setPositiveButton(
                                        "Pay Now",
                                        DialogButtonListener(paymentDialogHelper, 0)
                                    )
                                    builder.setNegativeButton("Will pay later", null)
                                    builder.applyDefaults()
                                    builder.show()

                                    // pay_reminders is raised only when this renewal dialog is
                                    // actually shown. That is what narrows the acceptance range on
                                    // later launches.
                                    val dialogReminderEditor = sp.edit()
                                    dialogReminderEditor.putInt(
                                        "pay_reminders",
                                        sp.getInt("pay_reminders", 0) + 1
                                    )
                                    dialogReminderEditor.apply()
                                } else {
                                    // Every path that does not show one of the two payment dialogs
                                    // here ends in showPrompt. That includes the paid,
                                    // not-must-pay and too-few-launches cases.
                                    paymentDialogHelper.showPrompt()
                                }
                            } else {
                                paymentDialogHelper.showPrompt()
                            }
                        }
                    } else {
                        println("Cannot close app")
                        paymentDialogHelper.showPrompt()
                    }
                } else {
                    // Not a must to pay
                    System.out.println("Not a must to pay")
                    paymentDialogHelper.showPrompt()
                }
            } else {
                // Has paid
                System.out.println("Has paid")
                paymentDialogHelper.showPrompt()
            }
        }

        // The !! holds because setSupportActionBar ran earlier. The title set here replaces the
        // one given to the toolbar before it became the action bar.
        val actionBar = supportActionBar!!
        actionBar.setTitle("CBC REVISION ")

        extras?.let {
            // The tab extra must be one of the five indices 0–4 added below, since the chosen tab
            // is looked up and dereferenced with !!.
            selectedTab = it.getInt("tab", DEFAULT_INDEX)
            System.out.println("Selected tab ${selectedTab}")

            // A positive "pay" extra opens the payment dialog on top of whatever the payment flow
            // above has already shown.
            if (it.getInt("pay", 0) > 0) {
                paymentManager!!.showPaymentDialog()
            }
        }

        // The else-if means at most one of the two permissions is requested per launch, with
        // request code 3 or 88.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.INTERNET), 3)
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_NETWORK_STATE), 88)
        }


        tabLayout = findViewById(ke.co.myfuture.R.id.tabLayout)
        viewPager = findViewById(ke.co.myfuture.R.id.viewPager)

        // Tab order fixes the indices used below: 0 is the home icon, 1 Posts, 2 Contest, 3 the
        // contest icon and 4 the settings icon.
        var newTab = tabLayout?.newTab()?.setText("")

        (tabLayout?.addTab(newTab!!))

        (tabLayout?.getTabAt(0)!!.setIcon(ke.co.myfuture.R.drawable.main))
        newTab = tabLayout?.newTab()?.setText("Posts")
        (tabLayout?.addTab(newTab!!))

        newTab = tabLayout?.newTab()?.setText("Contest")
        (tabLayout?.addTab(newTab!!))

        newTab = tabLayout?.newTab()?.setText("")
        (tabLayout?.addTab(newTab!!))

        (tabLayout?.getTabAt(3)!!.setIcon(ke.co.myfuture.R.drawable.contest))

        newTab = tabLayout?.newTab()?.setText("")
        (tabLayout?.addTab(newTab!!))
        (tabLayout?.getTabAt(4)!!.setIcon(ke.co.myfuture.R.drawable.settings))

        tabLayout?.setTabGravity(TabLayout.GRAVITY_FILL)
        // Built after all tabs exist so that tabCount is 5 and the pager has one page per tab.
        val adapter = tabLayout?.let { MainPagerAdapter(this, this, supportFragmentManager, it.tabCount) }
        viewPager?.adapter = adapter

        // Paging moves the tab indicator. The reverse direction, selecting a tab, is handled by
        // TabSelectedListener code 1.
        viewPager?.addOnPageChangeListener(TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(this, 1))

        val tab = tabLayout?.getTabAt(selectedTab)
        tab!!.select()

        println("background() {")

        // The handler is built on the main looper and handed to KindMessageRunnable, which then
        // runs on a separate thread started here.
        var handler = MessageHandler(this, Looper.getMainLooper(), 4)

        val runnable = Thread(KindMessageRunnable(handler, 19))

        runnable.start()

    }


    /**
     * The drawer: language papers, the verse, offline setup, settings, feedback, sharing and about.
     * The papers stay closed, like the home tab's features, while features_closed is set.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Defaults to false, so the paper screens open when the flag has never been written to
        // this store.
        val closed = getSharedPreferences("MANAGE_PAYS_PREFERENCE", Context.MODE_PRIVATE).getBoolean("features_closed", false)
        when (item.itemId) {
            // All five paper items share the lock check, and only paperIntent tells them apart.
            ke.co.myfuture.R.id.nav_passage_english, ke.co.myfuture.R.id.nav_passage_kiswahili,
            ke.co.myfuture.R.id.nav_grammar, ke.co.myfuture.R.id.nav_broken, ke.co.myfuture.R.id.nav_full_paper ->
                if (closed) {
                    paymentManager!!.showPaymentDialog()
                } else {
                    startActivity(paperIntent(item.itemId))
                }
            ke.co.myfuture.R.id.nav_verse -> showVerseDialog()
            ke.co.myfuture.R.id.nav_setup -> startActivity(Intent(this, SetupActivity::class.java))
            ke.co.myfuture.R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            ke.co.myfuture.R.id.nav_feedback -> startActivity(Intent(this, FeedbackActivity::class.java))
            ke.co.myfuture.R.id.nav_share -> shareApp()
            ke.co.myfuture.R.id.nav_about -> startActivity(Intent(this, AboutActivity::class.java))
        }
        // The drawer closes after every selection, including ids that match no branch. Returning
        // true marks the item as handled.
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /** A language paper's screen: passages by language ("subj"), the others by the English subject's id. */
    private fun paperIntent(itemId: Int): Intent = when (itemId) {
        // The passage screens receive only the language name. The grammar screen receives only the
        // subject id.
        ke.co.myfuture.R.id.nav_passage_english -> Intent(this, ActivityPassage::class.java).putExtra("subj", "English")
        ke.co.myfuture.R.id.nav_passage_kiswahili -> Intent(this, ActivityPassage::class.java).putExtra("subj", "Kiswahili")
        ke.co.myfuture.R.id.nav_grammar -> Intent(this, ActivityGrammer::class.java).putExtra("subject_id", subjectIdOf("English"))
        ke.co.myfuture.R.id.nav_broken -> Intent(this, ActivityBroken::class.java).putExtra("subject_id", subjectIdOf("English")).putExtra("subj", "English")
        // the paper's broken passage and two passages read "subj" from this intent as well
        else -> Intent(this, ActivityFullLanguagePaper::class.java).putExtra("subject_id", subjectIdOf("English")).putExtra("subj", "English")
    }

    /** The id of the catalogue subject with this name, or 0 when the catalogue has none. */
    private fun subjectIdOf(name: String): Long {
        // The name is bound through the placeholder rather than pasted into the SQL text.
        val cursor = GarvaTix.getInstance(this).getReader()
            .rawQuery("SELECT subject_id FROM subject_table WHERE subject_name = ?", arrayOf(name))
        // If no row matches, the result is 0. If several subjects share the name, the first row
        // the cursor yields wins.
        val id = if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        // The cursor is closed before returning, whichever branch ran.
        cursor.close()
        return id
    }

    fun showVerseDialog() {

        // Consent is stored as the boolean "verse" in the "verse" preferences and is false until
        // granted.
        val sub = getSharedPreferences("verse", Context.MODE_PRIVATE)
        val allow = sub.getBoolean("verse", false)

        if (!allow) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Requesting you allow me be showing a bible verse on entry.\n Do you agree?")
            // The consent dialog's answers go to MainDialogClickListener codes 3 (agree) and 4
            // (not now). This method does not store consent itself.
            builder.setPositiveButton("Agree", MainDialogClickListener(this, 3))
            builder.setNegativeButton("Not Now", MainDialogClickListener(this, 4))
            builder.show()
        }
        else {
            val verseDialog = VerseDialog(this)
            // The verse dialog cannot be cancelled with Back or an outside tap, so it has to be
            // closed from its own controls.
            verseDialog.setCancelable(false)
            verseDialog.show()
        }
    }
    fun shareApp() {
        // A plain-text send of the store listing link, wrapped in a chooser so the user always
        // picks the target app.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Quiz")

        var shareBody = "https://play.google.com/store/apps/details?id=ke.co.myfuture"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Share App"))

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
