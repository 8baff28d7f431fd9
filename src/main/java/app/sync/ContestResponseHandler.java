/*
 * Handles the replies to the two contest sync requests that ContestService sends: mode 0 stores
 * invited contests, and mode 1 marks sent score attempts as online. Whatever the outcome, each
 * path sets its own flag on the shared service and then calls tryFinish, so a failed request still
 * lets the sync finish.
 */
package app.sync;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.Contest;
import app.garvatix.ContestDatabase;
import app.settings.DatabaseProvider;
import parsers.ContestParser;
import text.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ContestResponseHandler implements ResponseHandler {
    /**
     * 0 selects the invites reply; any other value is treated as the scores reply.
     */
    public final int mode;

    public final ContestService service;

    public ContestResponseHandler(ContestService contestService, int mode) {
        this.mode = mode;
        service = contestService;
    }

    @Override
    public void onError(VolleyError errorResponse) {
        // A failed request is not retried; marking its part done keeps the service from waiting
        // for a reply that will not come.
        switch (mode) {
            case 0: {
                service.invitesSynced = true;
                service.tryFinish();
                break;
            }
            default: {
                System.out.println(errorResponse);
                service.scoresSynced = true;
                service.tryFinish();
                break;
            }
        }

    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "response");
                ContestDatabase database = ContestDatabase.provider.getInstance(service.context);
                int status = response.getInt("statusCode");
                // Only statuses below 400 count as success. For example, 200 stores the entities,
                // while 404 stores nothing but still marks invites as synced.
                if (status < 400) {
                    int i = 0;
                    JSONArray array = response.getJSONArray("entity");
                    int size = array.length();
                    // Only one notification is shown per reply, and it is built from the first
                    // contest, so three new invites give one notification naming the first
                    // creator.
                    boolean notified = false;
                    while (i < size) {
                        JSONObject object = array.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(object, "array.getJSONObject(i)");
                        Contest contest = ContestParser.parse(object);
                        database.insertContest(contest);
                        if (!notified) {
                            notified = true;
                            String topic = contest.subjectId + " Contest";
                            String message = StringFormat.concat(contest.creator, " invited you");
                            DatabaseProvider.showNotification(service.context, topic, message);
                        }

                        i++;
                    }

                }
                service.invitesSynced = true;
                service.tryFinish();
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(response, "response");
                ContestDatabase database = ContestDatabase.provider.getInstance(service.context);
                int status = response.getInt("statusCode");
                if (status < 400) {
                    System.out.println("Scores updated");
                    // The sent attempts are on the server now and are not sent again
                    database.getWritableDatabase().execSQL("UPDATE contest_student_scores_table SET isOnline = 1 WHERE attempted = 1 AND isOnline = 0");
                }

                // This is set even when the status is 400 or more, so unmarked attempts keep
                // isOnline at 0 and are selected again on the next run.
                service.scoresSynced = true;
                service.tryFinish();
                break;
            }
        }

    }
}
