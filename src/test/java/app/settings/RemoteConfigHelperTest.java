/*
 * Checks that RemoteConfigHelper.buildChoices pairs each text with the right flag and picked flag
 * at the same index, keeping the order.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import models.Choice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    // The sound games' option builder: each text keeps its own right and picked flags, in order
    @Test
    public void builtChoicesKeepEachTextsFlags() {
        // Index 1, Kampala, is the right one, and index 0, Nairobi, is picked.
        ArrayList<Choice> choices = RemoteConfigHelper.buildChoices(new String[]{"Nairobi", "Kampala", "Accra"},
                new boolean[]{false, true, false}, new boolean[]{true, false, false});
        assertEquals(3, choices.size());
        String shown = "";
        for (Choice choice : choices) {
            shown += choice.text + ":" + choice.isCorrect + ":" + choice.checked + " ";
        }
        // Each choice reads text:isCorrect:checked, so a shifted flag shows up next to the wrong
        // city.
        assertEquals("Nairobi:false:true Kampala:true:false Accra:false:false ", shown);
    }
}
