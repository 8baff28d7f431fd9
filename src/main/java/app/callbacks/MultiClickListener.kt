/*
 * Routes clicks from several screens through one listener whose three untyped constructor values
 * are cast according to the case number, so each case expects a fixed trio of types and throws a
 * cast exception on any other. The cases select a student, start a sound game or show the pay
 * dialog, save a book choice from a dialog, or accept a payment transaction code. The payment path
 * records the payment in shared preferences, confirms it on a background coroutine, and moves to
 * the main screen without waiting for that confirmation.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import java.util.Calendar
import java.util.Date

import ke.co.myfuture.R
import ke.co.myfuture.activities.AllStudentsActivity
import ke.co.myfuture.activities.MainActivityy

import app.subscription.SubscriptionInserter as PaymentRecorder
import adapters.BookAdapter
import adapters.BookAdapter.BookHolder
import alerts.AppDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import models.Level
import models.Student
import models.Subject
import app.sync2.PaymentDialogHelper
import payment.confirmPayment
import app.prefs.AppPreferences
import app.prefs.SettingsPreferences
import books.BookRecord
import app.score.SoundGamesFragment

class MultiClickListener(val first:Any,val second:Any,val third:Any,val case:Int):View.OnClickListener{


    override fun onClick(view:View){
        when(case) {
            0->run{
                 // Expects preferences, the chosen student and the students activity; the
                 // student's inid is stored under current_student before the main screen opens.
                 val generalPreferences = first as AppPreferences
                 val student = second as Student
                 val studentsActivity = third as AllStudentsActivity
                System.out.println("Clicked button")
                generalPreferences.prefs.edit().apply {
                    putLong("current_student",student.inid)
                    apply()
                }
                studentsActivity.startActivity(Intent(studentsActivity,MainActivityy::class.java))
                studentsActivity.finish()
            }
            1->run{
                 val fragment = first as SoundGamesFragment
                 val subject = second as Subject
                 val level = third as Level
                // While features are disabled the click only offers payment; otherwise subject and
                // level are set before onStartClicked so the game starts with them.
                if (fragment.featuresDisabled){
                    fragment.showPayDialog()
                }else {
                    fragment.subject = subject
                    fragment.levelId = level.id
                    fragment.onStartClicked()
                }
            }
            2->run{
                 val optionHolder = first as BookAdapter
                 val optionViewHolder = second as BookHolder
                 val option = third as BookRecord
                val previousPosition = optionHolder.selectedPosition
                optionHolder.selectedPosition = optionViewHolder.absoluteAdapterPosition
                // Both rows are refreshed, the previous one to clear its selection and the new one
                // to show it; clicking the same row twice refreshes one position twice.
                optionHolder.notifyItemChanged(previousPosition)
                optionHolder.notifyItemChanged(optionHolder.selectedPosition)
                val selectionHandler = optionHolder.listener
                val localCache = selectionHandler.settings as SettingsPreferences
                val selectedCheck = selectionHandler.disableDialogCheckBox as CheckBox
                val optionDialog = selectionHandler.dialog as AppDialog
                System.out.println("Selected "+option.toString())
                // The setting stores the opposite of the checkbox, so ticking it saves false under
                // the ask-again key.
                val checked =!(selectedCheck.isChecked)
                localCache.prefs.edit().apply {
                    putBoolean(localCache.askAgainKey,checked)
                    // commit writes synchronously, so the value is stored before the dialog
                    // closes.
                    commit()
                }
                // A null value leaves the saved preferred book untouched.
                option.value?.let { finishedCategory->
                    localCache.prefs.edit().apply {
                        putString(localCache.preferredBookKey,finishedCategory)
                        commit()
                    }
                }
                optionDialog.close()
            }else->run{
                // Example: " abc1234 " becomes "ABC1234", seven characters, which passes the
                // length check below; the dialog is dismissed whichever way the check goes.
                val userTransactionId=(first as EditText).text.toString().trim { it <= ' ' }.uppercase()
                (second as AlertDialog).dismiss()
                val paymentDialogHelper = third as PaymentDialogHelper
                val paymentProcessor: String ="MPESA"
                // Only the code's length is checked, 7 to 14 characters inclusive; its content is
                // not inspected.
                val couponRegex = userTransactionId.length in 7..14
                val parentActivity=paymentDialogHelper.activity
                if (couponRegex){
                    val paymentDate=Date()
                    val calendar = Calendar.getInstance()
                    calendar.time = paymentDate

                    // The paid period ends seven days after the moment of entry, matching the
                    // numberOfDays value saved below.
                    calendar.add(Calendar.DAY_OF_YEAR,7)
                    val paymentEndDay=calendar.time
                    val transactionId=userTransactionId
                    val paymentRecorder=paymentDialogHelper
                    (paymentRecorder.store.value as SharedPreferences).edit().apply {
                        putBoolean("features_closed",false)
                        apply()
                    }
                    (paymentRecorder.store.value as SharedPreferences).edit().apply {
                        // clear empties the whole store when applied, before the puts take effect,
                        // so the preferences afterwards hold only this payment record.
                        clear()
                        putInt("pay_amount",paymentRecorder.appCost)
                        putInt("numberOfDays",7)
                        putInt("pay_reminders",0)
                        putString("payment_processor",paymentProcessor)
                        putString("transactiob_id",transactionId)
                        putLong("pay_date",paymentDate.time)
                        putLong("pay_end_day",paymentEndDay.time)
                        apply()
                    }

                    val paymentApi=PaymentRecorder(parentActivity)
                    // Confirmation runs on the IO dispatcher in a new scope not tied to the
                    // activity, so it keeps running after the activity finishes below.
                    CoroutineScope(Dispatchers.IO).launch {
                        confirmPayment(paymentApi,paymentDialogHelper,transactionId,paymentDate,paymentEndDay)
                    }
                    paymentDialogHelper.activity.startActivity(Intent(parentActivity,MainActivityy::class.java))
                    parentActivity.finish()
                }else{
                    // An invalid code shows a centered custom toast built from the plus_score
                    // layout and leaves the user on the current screen.
                    val li=LayoutInflater.from(parentActivity).inflate(R.layout.plus_score,null)
                    val text=li.findViewById<TextView>(R.id.textView)
                    text.setText("The Transaction Code you entered is incorrect")
                    text.setTextSize(25F)
                    text.setGravity(Gravity.CENTER)
                    var toast = Toast(parentActivity)
                    toast.setGravity(Gravity.CENTER,0,0)
                    toast.setDuration(Toast.LENGTH_LONG)
                    toast.setView(li)
                    toast.show()
                }
            }
        }
    }
}
