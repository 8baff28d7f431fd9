/*
 * Handles clicks for two unrelated screens, and the constructor used decides which. The
 * registration path reads phone, county, email and both password fields. It builds one
 * newline-separated error message and shows it in the error view; with no errors, it saves the
 * contact fields to the activity's account preferences and sends a JSON registration body through
 * ApiRequest with a ServerResponseHandler attached. The answer path asks unregistered users to
 * register. Otherwise it grades the ChoiceGroup, records an Attempt on the Post, adds score,
 * stores the attempt row and lets the ExamBinding show the result.
 */
package app.callbacks

import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.prefs.InstallPreferences
import app.prefs.LoginPreferences
import app.sync2.PostViewRenderer
import app.compat.CompatRoles
import app.garvatix.PostStore
import alerts.DialogBuilder
import app.sync.ApiRequest
import app.sync.InstallRegistrar
import ke.co.myfuture.R
import ke.co.myfuture.activities.ParentRegisterActivity
import models.Attempt
import models.Post
import org.json.JSONObject
import app.score.ExamBinding
import app.garvatix.StudentDatabase
import validation.RandomUtil
import quiz2.ChoiceGroup

class RegisterClickHandler : View.OnClickListener {

    // 0: parent registration form, 1: answer submission for a post
    val kind: Int
    /**
     * Holds the phone EditText in kind 0 and the PostViewRenderer in kind 1; onClick casts each
     * slot back to the type its constructor stored, so kind and slot contents must stay in step.
     */
    val firstArg: Any
    /**
     * County Spinner in kind 0, Post in kind 1.
     */
    val secondArg: Any
    /**
     * Typed as View because both stored values are views: the email field or the ChoiceGroup.
     */
    val thirdArg: View
    /**
     * Nullable because kind 1 accepts a null ExamBinding; in kind 0 it holds the activity.
     */
    val target: Any?
    val view: View

    constructor(
        phoneField: EditText,
        countySpinner: Spinner,
        emailField: EditText,
        activity: ParentRegisterActivity,
        errorView: TextView
    ) {
        kind = 0
        firstArg = phoneField
        secondArg = countySpinner
        thirdArg = emailField
        target = activity
        view = errorView
    }

    constructor(
        adapter: PostViewRenderer,
        radioGroup: ChoiceGroup,
        finalPost: Post,
        renderer: ExamBinding?,
        layout: FrameLayout
    ) {
        kind = 1
        firstArg = adapter
        thirdArg = radioGroup
        // secondArg and thirdArg are assigned here out of parameter order; onClick reads them back
        // with the matching casts.
        secondArg = finalPost
        target = renderer
        view = layout
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val phoneField = this.firstArg as android.widget.EditText
                val countySpinner = this.secondArg as android.widget.Spinner
                val emailField = this.thirdArg as android.widget.EditText
                val context = this.target as ParentRegisterActivity
                val errorTv = this.view as TextView

                val phoneValue = phoneField.getText().toString()
                val countySpinnerValue = countySpinner.getSelectedItem()
                val emailFieldValue = emailField.getText().toString()
                // The password fields are not passed in but looked up on the activity by id, so
                // that activity's layout must contain both.
                val password = context.findViewById<android.widget.EditText>(R.id.password).getText().toString()
                val confirmPassword = context.findViewById<android.widget.EditText>(R.id.confirmPassword).getText().toString()

                // The trim predicate strips leading and trailing spaces and control characters,
                // not only plain spaces.
                val phoneStr = phoneValue.trim { it <= ' ' }
                // Requires the spinner's selected item to be a String.
                val countySpinnerStr = (countySpinnerValue as String).trim { it <= ' ' }
                val emailStr = emailFieldValue.trim { it <= ' ' }
                val passwordStr = password.trim { it <= ' ' }
                val cpasswordStr = confirmPassword.trim { it <= ' ' }

                // Errors accumulate here, and an empty message means the form is valid.
                var errorMsg = ""
                errorTv.setText("")

                val installId = InstallPreferences.helper.getInstallId(context)

                // A missing install id starts an InstallRegistrar and blocks submission. When that
                // message is absent, later errors still start with a newline: only a missing
                // county gives "\nEnter county".
                if (installId <= 0L) {
                    InstallRegistrar(context, CompatRoles(0))
                    errorMsg = "Your phone is not synced online"
                }

                if (countySpinnerStr.length == 0) {
                    errorMsg += "\nEnter county"
                } else if (!RandomUtil.isCounty(countySpinnerStr)) {
                    errorMsg += "\nInvalid county"
                }

                if (passwordStr.length == 0) {
                    errorMsg += "\nEnter password"
                } else if (passwordStr.contains(" ") || passwordStr.length <= 3) {
                    errorMsg += "\nInvalid Password"
                }

                // Both values are compared after trimming, so " pass" and "pass" count as
                // matching.
                if (passwordStr != cpasswordStr) {
                    errorMsg += "\nPasswords does not match"
                }

                if (phoneStr.length == 0) {
                    errorMsg += "\nEnter Phone Number"
                } else if (!RandomUtil.isPhoneNumber(phoneStr)) {
                    errorMsg += "\nWrong phone format"
                }

                // Email has no separate empty check, so an empty field is judged by isEmail alone.
                if (!RandomUtil.isEmail(emailStr)) {
                    errorMsg += "\nWrong email structure"
                }

                println("Extras.isEmail(email1) " + RandomUtil.isEmail(emailStr))
                if (errorMsg.length > 0) {
                    errorTv.setText(errorMsg)
                } else {
                    // The three values are saved only after every check passed, each with its own
                    // edit and apply.
                    context.getAccountPreferences().prefs.edit().putString("county", countySpinnerStr).apply()
                    context.getAccountPreferences().prefs.edit().putString("email", emailStr).apply()
                    context.getAccountPreferences().prefs.edit().putString("phone", phoneStr).apply()

                    val jsonObject = JSONObject()
                    jsonObject.put("phone", phoneStr)
                    jsonObject.put("county", countySpinnerStr)
                    jsonObject.put("email", emailStr)
                    jsonObject.put("role", "CUSTOMER")
                    // The install id is read again; reaching this branch means it was above zero.
                    jsonObject.put("installId", InstallPreferences.helper.getInstallId(context))
                    jsonObject.put("password", passwordStr)

                    val registerUrl = "https://api.example/users/regisster"

                    val request = ApiRequest(registerUrl, jsonObject, context)

                    // callback set after construction
                    request.callback = ServerResponseHandler(context, 0)
                    request.send(1)
                }
            }
            else -> {
                val adapter = this.firstArg as PostViewRenderer
                val radioGroup = this.thirdArg as ChoiceGroup
                val finalPost = this.secondArg as Post
                val renderer = this.target as ExamBinding?
                val layout = this.view as FrameLayout

                val activity = adapter.activity
                val scoreStore = StudentDatabase.getInstance(activity)
                val session = LoginPreferences(activity)
                val postStore = PostStore.getInstance(activity)
                val studentDatabase = StudentDatabase.getInstance(activity)

                // Only registered users may answer posted questions
                if (session.parentId() < 1L) {
                    val builder = DialogBuilder(activity)
                    builder.setTitle("Registration Request")
                    builder.setMessage("Please register so that you will be able to attempt posted questions.")
                    // Register Now hands off to DialogActionListener with the adapter; Not Now
                    // just closes the dialog.
                    builder.setPositiveButton("Register Now", DialogActionListener(adapter, 5))
                    builder.setNegativeButton("Not Now", null)
                    builder.create()
                    builder.show()
                } else {
                    radioGroup.choices
                    val attempt = Attempt()
                    attempt.postId = finalPost.postId
                    val student = scoreStore.getCurrentStudent()
                    // Without a current student the attempt keeps student id 0.
                    attempt.studentId = student?.id ?: 0L
                    finalPost.question!!
                    finalPost.myAttempt = attempt
                    println("Message")
                    // Grading runs before the selected id is read, because the following line
                    // relies on checkAnswers marking the picked choice.
                    val marks = radioGroup.checkAnswers()
                    // The choice the student picked (checkAnswers marks it checked).
                    attempt.selectedId = radioGroup.getChoices().firstOrNull { it.checked }?.id ?: 0L
                    // Any non-zero result is doubled into score points, so 1 mark adds 2; the
                    // scored flag and the score toast only happen on this branch.
                    if (marks != 0) {
                        StudentDatabase.getInstance(activity).addScore(marks * 2)
                        attempt.scored = true
                        val scoreView = LayoutInflater.from(activity).inflate(R.layout.plus_score, null)
                        val toast = Toast(activity)
                        toast.setView(scoreView)
                        toast.setGravity(48, 0, 0)
                        toast.setDuration(0)
                        toast.show()
                    }
                    // The attempt row is written only while a current student exists, with the
                    // scored flag stored as the text "true" or "false".
                    if (studentDatabase.getCurrentStudent() != null) {
                        val values = ContentValues()
                        values.put(postStore.scoredColumn, attempt.scored.toString())
                        values.put(postStore.postIdColumn, attempt.postId)
                        values.put("student_id", studentDatabase.getCurrentStudent()!!.id)
                        values.put(postStore.selectedIdColumn, attempt.selectedId)
                        postStore.writer.insert("my_pupils_attempt_table", null, values)
                    }
                    // With no ExamBinding the attempt is still saved, but no result is drawn into
                    // the layout.
                    if (renderer != null) {
                        renderer.postsFragment.getPostsUIHelper().showPostResult(renderer.post, layout, true)
                    }
                }
            }
        }
    }
}
