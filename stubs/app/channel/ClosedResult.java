package app.channel;

/**
 * Stand-in for kotlinx.coroutines' ChannelResult.Closed (see FailedResult): a send to a closed
 * channel, with the cause it was closed with, if any.
 */
public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
