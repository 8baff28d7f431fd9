package app.rollout;

import app.channel.MessageChannel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Stand-in for the kotlinx.coroutines factories the merged library copies call under this name:
 * newChannel is Channel(capacity, onBufferOverflow); a defaults mask with 2 set takes the default
 * overflow (suspend).
 */
public final class RandomUtil {
    private RandomUtil() {
    }

    public static MessageChannel newChannel(int capacity, BufferOverflow onBufferOverflow, int defaults) {
        return new MessageChannel(ChannelKt.Channel(capacity, (defaults & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null));
    }
}
