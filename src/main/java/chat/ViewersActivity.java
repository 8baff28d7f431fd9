/*
 * Lists the viewers of one chat message with the time of each view, oldest first, in a scrolling
 * vertical list built in code. Each row inflates R.layout.viewer and fills its name and scored
 * fields from the join of message_viewer with personTable.
 */
package chat;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import ke.co.myfuture.R;

/** Who has viewed one chat message (its id in the extra "messageId") and when, from message_viewer. */
public final class ViewersActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // LEFT JOIN keeps a view whose viewer has no personTable row, whose name then reads as
        // null; a missing extra queries messageId -1.
        Cursor cursor = ChatDatabase.getInstance(this).readDb.rawQuery("SELECT personName, viewed_at FROM message_viewer"
                + " LEFT JOIN personTable USING (personId) WHERE messageId = ? ORDER BY viewed_at",
                new String[]{String.valueOf(getIntent().getLongExtra("messageId", -1))});
        while (cursor.moveToNext()) {
            // viewed_at is stored in seconds, so it is multiplied by 1000 for Date, e.g.
            // 1700000000 becomes 1700000000000 ms.
            View viewer = LayoutInflater.from(this).inflate(R.layout.viewer, layout, false);
            ((TextView) viewer.findViewById(R.id.name)).setText(cursor.getString(0));
            ((TextView) viewer.findViewById(R.id.scored)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(new Date(cursor.getLong(1) * 1000)));
            layout.addView(viewer);
        }
        // getCount is read before close, because the cursor can't be used after closing.
        if (cursor.getCount() == 0) {
            TextView none = new TextView(this);
            none.setText("No one has viewed this message yet");
            layout.addView(none);
        }
        cursor.close();
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }
}
