/*
 * Writes server JSON responses for curriculums, levels, subjects and subject-level links into
 * local database tables through one shared GarvaTix handle. Each method reads the response's
 * "result" integer. Only when it equals 1 does the method walk the "details" array, count the
 * existing rows for each item's key with a read query, and then update or insert. The methods
 * share no state but the database handle. Each returns true for result 1 and false otherwise, and
 * lets JSONException escape when a field is missing or mistyped.
 */
package app.sync2;

import android.content.ContentValues;
import android.database.Cursor;

import app.garvatix.GarvaTix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseImporter {

    /**
     * Public so that SyncThread can reach the same database handle, and its context, through the
     * importer.
     */
    public final GarvaTix database;
    public ResponseImporter(GarvaTix database) {
        this.database = database;
    }


    /**
     * Upserts curriculum rows keyed by curriculum_id, using each item's name and fullname. A
     * missing or mistyped "result", "details", "id", "name" or "fullname" throws JSONException.
     * Items handled before the failing one stay written, because each write happens as soon as its
     * item is read.
     */
    public final boolean saveCurriculums(final JSONObject response) throws JSONException {
        final int json_response_result = response.getInt("result");
        if (json_response_result == 1) {
            JSONArray array = response.getJSONArray("details");
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);

                long id = itemObject.getLong("id");
                String name = itemObject.getString("name");
                String fullname = itemObject.getString("fullname");
                // When the writable handle is closed, the item is skipped without notice, yet the
                // method still returns true after the loop.
                if (database.getWritableDb().isOpen()) {
                    Cursor cursor = database.getReadableDb().rawQuery("SELECT * FROM curriculum_table WHERE curriculum_id = " + id, null);
                    int count = cursor.getCount();
                    cursor.close();
                    // One or more matching rows take the update branch, and a count of 0 means
                    // insert. Example: if id 7 is already stored, its name and fullname are
                    // updated; if id 8 is not yet stored, it is inserted.
                    if (count > 0) {
                        ContentValues values = new ContentValues();
                        values.put("curriculum_id", id);
                        values.put("curriculum_name", name);
                        values.put("curriculum_fullname", fullname);
                        database.getWritableDb().update("curriculum_table", values, " curriculum_id = " + id, null);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("curriculum_id", id);
                        values.put("curriculum_name", name);
                        values.put("curriculum_fullname", fullname);
                        database.getWritableDb().insert("curriculum_table", null, values);
                    }
                }
            }
            // True only means the result flag was 1. It says nothing about how many items were
            // actually written.
            return true;
        }
        return false;
    }

    /**
     * Applies the same result check and upsert to level_table, storing the item's "curriculum" as
     * curriculum_id along with the name, numbering and updated_at.
     */
    public final boolean saveLevels(final JSONObject response) throws JSONException {
        final int json_response_result = response.getInt("result");
        if (json_response_result == 1) {

            JSONArray array = response.getJSONArray("details");
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.getJSONObject(i);
                long id = itemObject.getLong("id");
                long curriculum = itemObject.getLong("curriculum");
                String name = itemObject.getString("name");
                int numbering = itemObject.getInt("numbering");
                String updated_at = itemObject.getString("updated_at");
                if (database.getWritableDb().isOpen()) {
                    Cursor cursor = database.getReadableDb().rawQuery("SELECT * FROM  level_table WHERE level_id  = " + id, null);
                    int count = cursor.getCount();
                    cursor.close();
                    if (count > 0) {
                        // The update leaves level_id out of the values because the where clause
                        // already fixes it; only the insert sets it.
                        ContentValues values = new ContentValues();
                        values.put("curriculum_id", curriculum);
                        values.put("level_name", name);
                        values.put("numbering", numbering);
                        values.put("updated_at", updated_at);
                        database.getWritableDb().update("level_table", values, "level_id = " + id, null);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("level_id", id);
                        values.put("curriculum_id", curriculum);
                        values.put("level_name", name);
                        values.put("numbering", numbering);
                        values.put("updated_at", updated_at);
                        database.getWritableDb().insert("level_table", null, values);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Records subject-to-level links keyed by the pair of subject and curri_level. Links are only
     * added: an existing pair is left as it is, and nothing here removes pairs that are absent
     * from the response.
     */
    public final boolean saveSubjectLevels(final JSONObject response) throws JSONException {
        final int json_response_result = response.getInt("result");
        if (json_response_result == 1) {
            JSONArray array = response.getJSONArray("details");

            for (int i = 0; i < array.length(); i++) {
                final JSONObject itemObject = array.getJSONObject(i);
                final long curriculum_level = itemObject.getLong("curri_level");
                final long subject_id = itemObject.getLong("subject");
                final String created_at = itemObject.getString("created_at");
                // Unlike the other methods, this one does not check isOpen before querying or
                // inserting.
                Cursor cursor = database.getReadableDb()
                        .rawQuery("SELECT * FROM subject_level_table WHERE subject_id  = " + subject_id
                                + " AND level_id = " + curriculum_level, null);
                int count = cursor.getCount();
                cursor.close();
                if (count <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("subject_id", subject_id);
                    values.put("level_id", curriculum_level);
                    // The item's created_at value is stored in the updated_at column.
                    values.put("updated_at", created_at);
                    database.getWritableDb().insert("subject_level_table", null, values);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Upserts subject_table rows by subject id, with name and updated_at, following the same
     * result-1 rule as the other methods.
     */
    public final boolean saveSubjects(final JSONObject response) throws JSONException {
        final int json_response_result = response.getInt("result");
        if (json_response_result == 1) {
            JSONArray array = response.getJSONArray("details");
            for (int i = 0; i < array.length(); i++) {
                final JSONObject itemObject = array.getJSONObject(i);
                final long id = itemObject.getLong("id");
                final String name = itemObject.getString("name");
                final String updated_at = itemObject.getString("updated_at");
                if (database.getWritableDb().isOpen()) {
                    Cursor cursor = database.getReadableDb().rawQuery("SELECT * FROM  subject_table WHERE subject_id  = " + id, null);
                    int count = cursor.getCount();
                    cursor.close();
                    if (count > 0) {
                        ContentValues values = new ContentValues();
                        values.put("subject_name", name);
                        values.put("updated_at", updated_at);
                        if (database.getWritableDb().isOpen()) {
                            database.getWritableDb().update("subject_table", values, "subject_id = " + id, null);
                        }
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("subject_id", id);
                        values.put("subject_name", name);
                        values.put("updated_at", updated_at);
                        if (database.getWritableDb().isOpen()) {
                            database.getWritableDb().insert("subject_table", null, values);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
