package androidx.appcompat.widget;

/**
 * Stand-in for the follow-up Runnable Volley's ExecutorDelivery.postResponse runs after a response,
 * under the obfuscated name app.compat2.CompatHolder passes.
 */
public interface j_2 extends Runnable {
}
