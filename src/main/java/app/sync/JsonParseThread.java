package app.sync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.MessageHandler;
import models.BrokenPassage;
import models.Passage;
import passages.BrokenPassageParser;
import passages.PassageParser;

public final class JsonParseThread extends Thread {
    public final int mode;

    public final MessageHandler callback;

    /**
     * The source JSON text for the entries to parse.
     */
    public final String json;

    public JsonParseThread(MessageHandler handler, String json, int mode) {
        super();
        this.mode = mode;
        this.callback = handler;
        this.json = json;
    }

    public void run() {
        switch (mode) {
            case 0: {
                try {
                    JSONArray array = new JSONArray(this.json);
                    int length = array.length();

                    // Parse each entry of the array as a broken passage
                    for (int i = 0; i < length; ++i) {
                        // An entry of another subject or choice count is skipped, and the entries after it are still saved
                        try {
                            // Get JSON object
                            JSONObject json = array.getJSONObject(i);
                            String passageJson = json.getString("json");
                            BrokenPassageParser parser = new BrokenPassageParser(passageJson);
                            BrokenPassage passage = parser.parse();


                            // Set the passage ID from JSON
                            passage.brokenId = json.getInt("id");

                            // Set the passage level from JSON
                            passage.level = json.getInt("level");

                            passage.subject = json.getString("subject").trim();

                            if(!(passage.subject.equalsIgnoreCase("Kiswahili") || passage.subject.equalsIgnoreCase("English"))) {
                                throw new IllegalArgumentException("Wrong subject for broken passsage");
                            }

                            int choicesCount = passage.choiceGroups.size();
                            if(choicesCount != 15) {
                                throw new IllegalArgumentException("Wrong count of choices, required 15, has " + choicesCount);
                            }

                            // Save in database
                            ((ContestSession) this.callback.target).database.saveBrokenPassage(passage);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }


                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }

            default:
                try {
                    JSONArray array = new JSONArray(this.json);

                    // Parse each entry of the array as a passage
                    for (int i = 0; i < array.length(); ++i) {
                        // Get JSON object
                        JSONObject entry = array.getJSONObject(i);
                        String passageJson = entry.getString("json");
                        PassageParser parser = new PassageParser(passageJson);
                        Passage passage = parser.parse();
                        // Set the passage ID from JSON
                        passage.passageId = entry.getInt("id");

                        // Set the passage level from JSON
                        passage.level = entry.getInt("level");

                        passage.subject = entry.getString("subject");

                        // Save in database
                        ((ContestSession) this.callback.target).database.savePassage(passage);
                    }


                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
        }


    }
}
