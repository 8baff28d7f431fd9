/*
 * Lays out a vertical list of numbered rows, one per group of answer choices, each holding a
 * horizontal ChoiceGroup. The constructor first drops repeated choice texts within each group,
 * then builds the rows in order. For each row a ChoiceGroup is made, shuffled and filled with
 * buttons, and its resulting order is written back into choices. Rows alternate between two tinted
 * backgrounds and are separated by thin gap and line views.
 */
package quiz2;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import models.Choice;
import models.ChoiceGroupList;

import java.util.ArrayList;

public final class QuestionsLayout extends LinearLayout {

   public final Context context;
   /**
    * One list of Choice per row, in the order shown once construction ends.
    */
   public ArrayList choices ;

   public final int total = 15;

    /**
     * The number shown on the next row. The constructor increments it once per row.
     */
    public int questionNumber = 1;

    public int score = 0;

    public final ArrayList<ArrayList<Choice>> getChoices() {
      return this.choices ;
   }

   public final void setChoices( ArrayList<ArrayList<Choice>> choices  ) {
      this.choices = choices;
   }

   public ChoiceGroup[] rows;

   /**
    * The number of choice groups after construction, which also sizes rows.
    */
   public final int groupCount;

    public final int getScore() {
        return this.score;
    }


    public final int getTotal() {
        return this.groupCount; // a row per choice group, each one mark
    }

    /**
     * Rows are numbered inside the constructor, so a number set here changes no label already
     * built.
     */
    public final void setStartNum(int number) {
        this.questionNumber = number;
    }

    public QuestionsLayout(FragmentActivity activity, ArrayList choices) {
       super(activity);
       super.setOrientation(VERTICAL);
       this.context = activity;
       this.choices = new ArrayList();

       int i ;
       // Every input group yields one row, even an empty one.
       for(i = 0; i < choices.size(); ++i) {
          // keep only the first choice with each text
          ArrayList taken = new ArrayList();
          ChoiceGroupList group ;
          group = new ChoiceGroupList();

          // Compares each choice's text with those already kept. For texts "2", "4", "2", the
          // group keeps the first "2" and the "4".
          for(int j = 0; j < ((ArrayList)choices.get(i)).size(); ++j) {
             boolean skip = false;

             for(int k = 0; k < taken.size(); ++k) {
                if (((Choice)((ArrayList)choices.get(i)).get(j)).text.contentEquals((CharSequence)taken.get(k)) ) {
                   skip = true;
                }
             }

             if (!skip) {
                group.add((Choice)((ArrayList)choices.get(i)).get(j));
                taken.add(((Choice)((ArrayList)choices.get(i)).get(j)).text);
             }

          }

          this.choices.add(group);


       }

       this.groupCount = this.choices.size();

      this.rows = new ChoiceGroup[this.groupCount];


       for(i = 0; i < this.groupCount; ++i) {
          this.choices.set(i, this.choices.get(i));
       }

       for(i = 0; i < this.groupCount; ++i) {
          Context context = this.context;
          LinearLayout linearLayout = new LinearLayout(context);
          linearLayout.setOrientation(HORIZONTAL);
          LinearLayout row = new LinearLayout(context);
          row.setOrientation(HORIZONTAL);
          byte alpha = 80;
          // Even rows get a pale red tint and odd rows a pale green, both at alpha 80 of 255.
          int colour = i % 2 == 0 ? Color.argb(alpha, 255, 240, 240) : Color.argb(alpha, 200, 255, 200);
          row.setBackgroundColor(colour);
          this.rows[i] = new ChoiceGroup( context, (ArrayList) this.choices.get(i));
          int buttonHeight = 30;
          // Buttons wrap their width and are 30 pixels tall. These params must be set before
          // addButtons reads them.
          this.rows[i].setParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight));
          // The shuffle must come before addButtons so the button labels follow the shuffled
          // order.
          this.rows[i].shuffleChoices();
          this.rows[i].addButtons();
          this.rows[i].setOrientation(HORIZONTAL);
          // Stores the group's list back, so callers of getChoices see the choices in the order
          // shown.
          this.choices.set(i, this.rows[i].getChoices());
          linearLayout.addView(this.rows[i]);
          TextView separator = new TextView(context);
          separator.setBackgroundColor(Color.BLACK);
          TextView questionNumberView = new TextView(context);
          // Uses the current number, then increments it for the next row.
          String questionNumberText = " " + this.questionNumber++ + ".";
          questionNumberView.setText(questionNumberText);
          questionNumberView.setTextColor(Color.WHITE);
          questionNumberView.setBackgroundColor(Color.BLACK);
          int padding = 12;
          row.setPadding(padding, padding, padding, padding);
          row.addView(questionNumberView);
          row.addView(linearLayout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
          this.addView(row);
          // Each row is followed by a 2-pixel gap, a 1-pixel black line and a 4-pixel gap.
          this.addView(new TextView(context), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 2));
          this.addView(separator, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1));
          this.addView(new TextView(context), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 4));
       }

    }

}
