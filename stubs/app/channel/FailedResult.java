package app.channel;

/**
 * Stand-in for kotlinx.coroutines' ChannelResult.Failed, which Java can't reach through trySend
 * (ChannelResult is a value class): a send that failed.
 */
public class FailedResult {
}
