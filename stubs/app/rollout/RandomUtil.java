package app.rollout;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.channel.MessageChannel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Stand-in for the merged static helpers the library copies call under this name: query is Room's
 * DBUtil.query; newChannel is kotlinx.coroutines' Channel(capacity, onBufferOverflow), where a
 * defaults mask with 2 set takes the default overflow (suspend).
 */
public final class RandomUtil {

    private RandomUtil() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static MessageChannel newChannel(int capacity, BufferOverflow onBufferOverflow, int defaults) {
        return new MessageChannel(ChannelKt.Channel(capacity, (defaults & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null));
    }
}
