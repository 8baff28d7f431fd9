package room;

import androidx.room.RoomDatabase;

/** Stand-in for Room's RoomDatabase under the name app.core2.TaggedHolder uses: Room does the work. */
public abstract class Database extends RoomDatabase {
}
