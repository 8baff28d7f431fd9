package app.subscription;

import android.content.Context;

import c5.n_2;

import app.core.q_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import jc.i_2;

import lc.a0_2;

import ob.k_2;

import org.json.JSONObject;

import p.s_2;

public final class SubscriptionUploadJob extends ub.h_2 implements ac.e_2 {
    public final StudySubscription subscription;
    public final CompositeRequest context;

    public SubscriptionUploadJob(CompositeRequest compositeRequest, StudySubscription studySubscription, sb.d_2 continuation) {
        super(2, continuation);
        this.context = compositeRequest;
        this.subscription = studySubscription;
    }

    @Override
    public final sb.d_2 create(Object obj, sb.d_2 continuation) {
        return new SubscriptionUploadJob(this.context, this.subscription, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionUploadJob job = (SubscriptionUploadJob) create((a0_2) obj, (sb.d_2) obj2);
        k_2 unit = k_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
            l6.h_2.d0(obj);
            Context context = this.context.a;
            s_2 callback = new s_2(16, this.subscription, this.context);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            JSONObject json = new JSONObject();
            json.put("payAmount", subscription.payAmount);
            json.put("numberOfDays", subscription.numberOfDays);
            json.put("transactionCode", subscription.transactionCode);
            json.put("emailAddress", subscription.emailAddress);
            json.put("subscriptionType", subscription.subscriptionType);
            json.put("paymentProcessor", subscription.paymentProcessor);
            json.put("inid", subscription.subscriptionId);
            String startDate = sdf.format(subscription.startDate);
            json.put("startDate", i_2.b1(startDate, " ", "T"));
            String endDate = sdf.format(subscription.endDate);
            json.put("endDate", i_2.b1(endDate, " ", "T"));
            json.put("installId", ib.c_2.b.h(context));
            String url = "https://api.example/subscriptions";
            System.out.println(url);
            System.out.println(json);
            d5.g_2 request = new d5.g_2(1, url, json, new SubscriptionCallback(callback), new SubscriptionCallback(callback));
            n_2 queue = androidx.activity.result.d_2.a;
            if (queue == null) {
                queue = q_2.k0(context);
                androidx.activity.result.d_2.a = queue;
            }
            queue.a(request);
            return k_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
