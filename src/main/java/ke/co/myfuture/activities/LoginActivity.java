/*
 * Shows a welcome page with entry buttons, handles the result of Google Sign-In, and sends the
 * signed-in profile to the backend. onCreate empties a private log file and starts logcat writing
 * into it. It then renders the welcome HTML in a WebView, wires four buttons to LoginClickListener
 * by index, builds the GoogleSignInClient and starts SyncService. When a result for
 * signInRequestCode comes back, onActivityResult rebuilds a GoogleSignInResult from the intent
 * extras and wraps it in a Task. handleSignInResult unwraps that Task and passes the account to
 * signInWithAccount, which posts the profile, id token and install id with a LoginCallback
 * attached.
 */
package ke.co.myfuture.activities;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LoginCallback;
import app.callbacks.LoginClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ke.co.myfuture.R;
import ke.co.myfuture.services.SyncService;

import org.json.JSONObject;

import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;

import app.sync.ApiRequest;

import validation.RandomUtil;

public final class LoginActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public LoginPreferences accountPreferences;
    /**
     * Built at the end of onCreate and null until then.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Fixed markup assigned once in the constructor and loaded into the WebView in onCreate.
     */
    public final String welcomeHtml;
    /**
     * Only activity results whose request code equals this value (123) are treated as sign-in
     * results; any other code goes only to the superclass.
     */
    public final int signInRequestCode;

    public LoginActivity() {
        welcomeHtml =
                "<div style=\"padding: 20px; font-family: Arial, sans-serif; line-height: 1.6;\">\n" +
                        "    <h2 style=\"color: #8E2203;\">Welcome to StudyHub Prime!</h2>\n" +
                        "    <p>We're excited to introduce the latest version of our app, <strong>StudyHub Prime</strong>, which brings enhanced stability and makes it easier for us to deliver even more educational content to help you succeed.</p>\n" +
                        "    <p><strong>Important Notice:</strong><br> \n" +
                        "    If you had registered with a previous version of the app, please note that you will need to register again in this version. This update is designed to ensure a smoother and more efficient experience for all users.</p>\n" +
                        "    <p>Thank you for your understanding and continued support. Let's keep learning and achieving together!</p>\n" +
                        "</div>";
        signInRequestCode = 123;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInRequestCode) {
            Status failureStatus = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult signInResult;
            // A missing intent is treated as an internal error, so the Task below ends in an
            // ApiException instead of dereferencing null.
            if (data == null) {
                signInResult = new GoogleSignInResult(null, failureStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account, the status carried in the intent is kept, falling back to
                // internal error when that is missing too. With an account, the result counts as
                // success whatever status the intent carries.
                if (intentAccount == null) {
                    signInResult = new GoogleSignInResult(null, status != null ? status : failureStatus);
                } else {
                    signInResult = new GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS);
                }
            }
            Status resultStatus = signInResult.getStatus();
            GoogleSignInAccount signedInAccount;
            Task<GoogleSignInAccount> task;
            // Success needs both a successful status and a non-null account. Anything else becomes
            // a failed Task whose ApiException holds the status, so handleSignInResult sees one
            // shape for both outcomes.
            if (resultStatus.isSuccess() && (signedInAccount = signInResult.getSignInAccount()) != null) {
                task = Tasks.forResult(signedInAccount);
            } else {
                task = Tasks.forException(new ApiException(resultStatus));
            }
            handleSignInResult(task);
        }
    }

    /**
     * getResult rethrows a stored ApiException, which is printed and shown as a short toast; a
     * successful account goes on to signInWithAccount.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        System.out.println("In handleResult");

        try {
            System.out.println("Requesting account");
            GoogleSignInAccount acc = completedTask.getResult(ApiException.class);
            System.out.println("Received accountback");
            // A null account is only logged and nothing is sent.
            if (acc != null) {
                String message = "account: " + acc;
                System.out.println(message);
                this.signInWithAccount(acc);
            } else {
                System.out.println("account is null");
            }
        } catch (ApiException exception) {
            exception.printStackTrace();
            Toast.makeText(this, exception.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks the id token, prints the profile fields to standard output, then posts them as JSON
     * with the id token and this install's id. Any exception here, including a checked
     * JSONException from put, is rethrown unchanged through sneakyThrow. handleSignInResult
     * catches only ApiException, so these reach its caller.
     */
    public final void signInWithAccount(GoogleSignInAccount account) {
        try {
            String idToken = account.getIdToken();
            // Null and empty tokens are rejected before anything is logged or sent.
            if (idToken == null) {
                throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
            }
            if (idToken.length() == 0) {
                throw new IllegalArgumentException("idToken cannot be empty");
            }
            String email = account.getEmail();
            String displayName = account.getDisplayName();
            String familyName = account.getFamilyName();
            String givenName = account.getGivenName();
            Uri photoUrl = account.getPhotoUrl();
            String message = "email: " + email;
            System.out.println(message);
            message = "displayName: " + displayName;
            System.out.println(message);
            message = "familyName: " + familyName;
            System.out.println(message);
            message = "givenName: " + givenName;
            System.out.println(message);
            message = "photoUrl: " + photoUrl;
            System.out.println(message);
            JSONObject uploadobj = new JSONObject();
            uploadobj.put("displayName", displayName);
            uploadobj.put("familyName", familyName);
            uploadobj.put("givenName", givenName);
            uploadobj.put("email", email);
            uploadobj.put("photoUrl", photoUrl);
            // The server verifies the id token; the profile fields above alone prove nothing
            uploadobj.put("idToken", idToken);
            long installId = InstallPreferences.helper.getInstallId(this);
            // The install id is sent as a decimal string, so 42 becomes "42".
            uploadobj.put("installId", String.valueOf(installId));
            ApiRequest request = new ApiRequest("https://api.backend.example/authentication/firebase-signin", uploadobj, this);
            request.callback = new LoginCallback(this, 0);
            request.send(1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opening with append false empties the file, after the folder is created if needed, so
        // each launch starts with a fresh Error.txt. An IOException here is ignored.
        try {
            File dir = new File(getFilesDir(), "studyhub");
            File logFile = new File(dir, "Error.txt");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileWriter writer = new FileWriter(logFile, false);
            writer.write("");
            writer.flush();
            writer.close();
        } catch (IOException e) {
        }

        File dir = new File(getFilesDir(), "studyhub");

        File logFile = new File(dir, "Error.txt");

        try {
            // logcat -c clears the buffered log first, so the file then receives only timestamped
            // entries from this launch onward. Each exec starts a separate process and neither is
            // waited for.
            Runtime.getRuntime().exec("logcat -c");
            Runtime.getRuntime().exec("logcat -v time -f" + logFile.getAbsolutePath());
        } catch (IOException e) {

            // If either command cannot be started, one marker line is appended to the same file
            // instead, recreating the folder if needed. A failure while writing that line is
            // ignored.
            try {
                File dir2 = new File(getFilesDir(), "studyhub");
                if (!dir2.exists()) {
                    dir2.mkdirs();
                }
                File logFile2 = new File(dir2, "Error.txt");

                BufferedWriter bw = new BufferedWriter(new FileWriter(logFile2, true));
                bw.append("Error in runtime");
                bw.newLine();
                bw.close();
            } catch (IOException ee) {

            }

        }

        // The returned instance is not kept.
        FirebaseAuth.getInstance();
        this.accountPreferences = new LoginPreferences(this);

        this.setContentView(R.layout.welcome);

        WebView webView = this.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Enable zooming
        webView.getSettings().setBuiltInZoomControls(true);

        int currentFontSize = webView.getSettings().getDefaultFontSize();
        // For example, a default of 16 gives a minimum of 64, so no text in the page renders
        // smaller than that.
        webView.getSettings().setMinimumFontSize(currentFontSize * 4); // Increase minimum font size by 4 times

        // With a null base URL the string is loaded as page data with no origin, decoded as UTF-8.
        webView.loadDataWithBaseURL(null, welcomeHtml, "text/html", "UTF-8", null);

        // All four buttons share LoginClickListener and are told apart by the index passed with
        // it: 0, 1, 2 and 3 for the register, login, skip and google views.
        this.findViewById(R.id.register).setOnClickListener(new LoginClickListener(this, 0));
        this.findViewById(R.id.login).setOnClickListener(new LoginClickListener(this, 1));
        this.findViewById(R.id.skip).setOnClickListener(new LoginClickListener(this, 2));
        this.findViewById(R.id.google).setOnClickListener(new LoginClickListener(this, 3));

        // Builds sign-in options from the defaults, requesting an id token for the server client
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // requestIdToken makes the returned account carry the id token that signInWithAccount
        // requires, and requestEmail supplies the email it sends.
        this.googleSignInClient = GoogleSignIn.getClient(this, options);
        FirebaseAuth.getInstance();
        // SyncService is started each time this activity is created.
        RandomUtil.startServiceCompat(this, new Intent(this, SyncService.class));
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased at runtime, and at the
     * call site T is inferred as RuntimeException, so checked exceptions pass through. The method
     * never returns; its return type only lets callers write throw sneakyThrow(...) so the
     * compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
