/*
 * Handles the clicks of the login screen, with the constructor's case number choosing the action:
 * opening parent registration or the main screen, starting Google sign-in, swapping in the login
 * form, or validating and submitting credentials. Switching to the login form creates two new
 * listeners of this class for its buttons, so the submit path is reached through case 5 falling
 * into the else branch. Submission reads the form fields, checks them locally, checks
 * connectivity, and only then posts a JSON body and shows a progress dialog held on the activity.
 */
package app.callbacks

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import ke.co.myfuture.R
import ke.co.myfuture.activities.LoginActivity
import ke.co.myfuture.activities.MainActivityy
import ke.co.myfuture.activities.ParentRegisterActivity

import org.json.JSONException
import org.json.JSONObject

import app.sync.ApiRequest
import validation.RandomUtil

class LoginClickListener(val activity:LoginActivity,val case:Int):View.OnClickListener{


    override fun onClick(view:View){
        when(case) {
            // Cases 0 and 4 both open parent registration and finish the login activity, so Back
            // does not return here.
            0->run{
                val loginActivity = activity
                loginActivity.startActivity(Intent(loginActivity,ParentRegisterActivity::class.java))
                loginActivity.finish()
            }
            1->run{
                val loginActivity = activity
                // Replacing the content view discards the old views, so both buttons of the new
                // layout must be wired here.
                loginActivity.setContentView(R.layout.login)
                loginActivity.findViewById<View>(R.id.register).setOnClickListener(LoginClickListener(loginActivity,4))//to redirect user to register page
                loginActivity.findViewById<View>(R.id.button).setOnClickListener(LoginClickListener(loginActivity,5))// submits the login form
            }
            2->run{
                val loginActivity = activity
                loginActivity.startActivity(Intent(loginActivity,MainActivityy::class.java))
                loginActivity.finish()
            }
            // Launches the sign-in intent with the activity's request code; the result comes back
            // through the activity's activity-result handling, not through this listener.
            3->run{
                val signIntent=((activity).googleSignInClient).signInIntent
                (activity).startActivityForResult(signIntent,(activity).signInRequestCode)
            }
            4->run{
                val loginActivity = activity
                loginActivity.startActivity(Intent(loginActivity,ParentRegisterActivity::class.java))
                loginActivity.finish()
            }
            else->run{
                val loginActivity = activity
                // Trimming drops leading and trailing spaces and control characters, so "  abcd "
                // becomes "abcd" and fails the five-character minimum.
                val user=loginActivity.findViewById<EditText>(R.id.user).text.toString().trim { it <= ' ' }
                val pass=loginActivity.findViewById<EditText>(R.id.password).text.toString().trim { it <= ' ' }
                var errors = ""
                if (user.length<5){
                    errors +="\nUsername/email invalid"
                }
                if (pass.length<5){
                    errors +="\nPassword invalid"
                }
                // Any added message is longer than five characters, so a single failed check shows
                // the errors; for example "\nPassword invalid" trims to 16 characters.
                if (errors.trim { it <= ' ' }.length>5){
                    val error =loginActivity.findViewById<TextView>(R.id.error)
                    error.setText(errors)
                }else{
                    if (!RandomUtil.isOnline(loginActivity)) {
                        val promptText ="No internet connection"
                        val snackbar = Snackbar.make(loginActivity.findViewById(R.id.layout), promptText, Snackbar.LENGTH_LONG)
                        snackbar.setAction("OK", LoginClickListener2())
                        snackbar.setActionTextColor(loginActivity.resources.getColor(android.R.color.holo_red_light))
                        snackbar.show()
                              // Returns from the run block only, ending this click without sending
                              // a request.
                              return@run
                    }else{
                    try {
                        val params = JSONObject()
                        params.put("email", user)
                        params.put("password", pass)
                        val url = "https://questionsbackend.example/authentication/login"
                        val apiRequest = ApiRequest(url, params, loginActivity)
                        apiRequest.callback = LoginCallback(loginActivity,1)
                        apiRequest.send(1)
                        // The progress dialog is created after the request is sent and kept in the
                        // activity's field rather than in a local.
                        loginActivity.progressDialog= ProgressDialog(loginActivity, (R.style.progressDialogColor))
                        (loginActivity.progressDialog)!!.setMessage("Authenticating...Please wait")
                        (loginActivity.progressDialog)!!.setIndeterminate(false)
                        (loginActivity.progressDialog)!!.setCancelable(true)
                        (loginActivity.progressDialog)?.show()
                    } catch (e: JSONException) {
                        // A failure while building the JSON skips the send and the progress
                        // dialog, leaving only the stack trace.
                        e.printStackTrace()
                    }
                    }
                }
            }
        }
    }
}
