/*
 * Coroutine body that uploads one StudySubscription to a web endpoint. It puts the subscription's
 * fields, its formatted dates and the device install id into a JSON object and adds a Volley POST
 * to a shared request queue. The outcome reaches an UploadResultCallback through
 * SubscriptionCallback as true or false.
 */
package app.subscription;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;



import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import app.prefs.InstallPreferences;

import ia.RequestQueueHolder;

public final class SubscriptionUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // One request queue for the uploads, made at the first upload
    public static RequestQueue uploadQueue;

    public final StudySubscription subscription;
    public final SubscriptionInserter context;

    public SubscriptionUploadJob(SubscriptionInserter compositeRequest, StudySubscription studySubscription, Continuation continuation) {
        // Arity 2: the lambda takes a coroutine scope and a continuation.
        super(2, continuation);
        this.context = compositeRequest;
        this.subscription = studySubscription;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubscriptionUploadJob(this.context, this.subscription, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh job through create and runs its body at once; the body never
        // suspends, so Unit comes back as soon as the request is queued.
        SubscriptionUploadJob job = (SubscriptionUploadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the value passed in carries a failure.
            ResultKt.throwOnFailure(obj);
            Context context = this.context.getInsert();
            UploadResultCallback callback = new UploadResultCallback(this.subscription, this.context);
            // Default-locale pattern; replacing the space with T joins the date and time with a T.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            JSONObject json = new JSONObject();
            json.put("payAmount", subscription.payAmount);
            json.put("numberOfDays", subscription.numberOfDays);
            json.put("transactionCode", subscription.transactionCode);
            json.put("emailAddress", subscription.emailAddress);
            json.put("subscriptionType", subscription.subscriptionType);
            json.put("paymentProcessor", subscription.paymentProcessor);
            // The id is sent under the key inid.
            json.put("inid", subscription.subscriptionId);
            String startDate = sdf.format(subscription.startDate);
            json.put("startDate", startDate.replace(" ", "T"));
            String endDate = sdf.format(subscription.endDate);
            json.put("endDate", endDate.replace(" ", "T"));
            json.put("installId", InstallPreferences.helper.getInstallId(context));
            String url = "https://api.example/subscriptions";
            System.out.println(url);
            System.out.println(json);
            // Method 1 is Volley's POST; two SubscriptionCallback wrappers around the same
            // callback act as the success and error listeners.
            JsonObjectRequest request = new JsonObjectRequest(1, url, json, new SubscriptionCallback(callback), new SubscriptionCallback(callback));
            RequestQueue queue = uploadQueue;
            // Later jobs reuse the queue stored here instead of asking RequestQueueHolder again.
            if (queue == null) {
                queue = RequestQueueHolder.get(context);
                uploadQueue = queue;
            }
            queue.add(request);
            // Returns without waiting; the network reply arrives later through the callback.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable propagates as it is, without a wrapping RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
