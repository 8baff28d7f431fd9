/*
 * Shows one question's answer choices as a row of radio buttons and marks them. The constructor
 * makes one button per choice but attaches none. shuffleChoices may then reorder the choice list,
 * and addButtons labels and attaches the buttons, so the shuffle must come first for the labels to
 * match. checkAnswers later freezes the group, colours the correct choices and copies each
 * button's checked state back into its choice. The choice list and the radioButtons array are
 * shared state, matched by position.
 */
package quiz2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import models.Choice;

import java.util.ArrayList;
import java.util.Iterator;

import validation.RandomUtil;

public final class ChoiceGroup extends RadioGroup {
   /**
    * Choice objects matched to radioButtons by index. shuffleChoices reorders this list in place,
    * and the other methods read it in that order.
    */
   public ArrayList choices;
   /**
    * Layout parameters used by addButtons for every button. Replace them through setParams before
    * addButtons runs, or they have no effect on the buttons.
    */
   public LayoutParams params;
   /**
    * One button per choice, sized once in the constructor. Every loop that indexes it runs to
    * choices.size(), so the list must not grow after construction.
    */
   public RadioButton[] radioButtons;
   public final Context context;

   /**
    * Marks the group after an answer. Each correct choice turns green, every button is disabled,
    * and each checked button sets its choice's checked flag. Returns how many correct choices are
    * checked: for [A wrong, B correct, C wrong] with B checked, B turns green, correct becomes 1
    * and 1 is returned.
    */
   public final int checkAnswers() {
      int correct = 0;
      int i = 0;

      for(int count = this.choices.size(); i < count; ++i) {
          RadioButton button;

         if (((Choice)this.choices.get(i)).isCorrect) {
            button = this.radioButtons[i];
            Intrinsics.checkNotNull(button);
            button.setTextColor(Color.parseColor("#006400"));
            button = this.radioButtons[i];
            Intrinsics.checkNotNull(button);
            if (button.isChecked()) {
               ++correct;
               System.out.println("Found correct checked");
               Object choice = this.choices.get(i);
               System.out.println(choice);
            }
         }

         // Runs for every choice, right or wrong, so no answer can be changed after marking.
         button = this.radioButtons[i];
         Intrinsics.checkNotNull(button);
         button.setEnabled(false);
         button = this.radioButtons[i];
         Intrinsics.checkNotNull(button);
         // addButtons restores a button's state from this flag, so a marked answer shows again
         // when the buttons are rebuilt.
         if (button.isChecked()) {
            ((Choice)this.choices.get(i)).checked = true;
            System.out.println("");
         }
      }

      this.setClickable(false);
      this.setEnabled(false);
      return correct;
   }

   /**
    * Walks the whole list and counts the choices flagged correct, giving zero for an empty list.
    * getCorrectId and getCorrect use it to return early when there are none.
    */
   public final int countCorrect() {
       Iterator iterator = this.choices.iterator();
       int correct = 0;

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Choice c = (Choice)element;
         Intrinsics.checkNotNull(c);
         if (c.isCorrect) {
            ++correct;
         }
      }

      return correct;
   }

   /**
    * Labels each prebuilt button with the text of its choice at the same position, styles it,
    * restores its checked flag and attaches it with the current params. It reads the choices in
    * their current order, so it must run after shuffleChoices and setParams. It must run only
    * once, because adding a view that already has a parent throws.
    */
   public final void addButtons() {
      int i = 0;

      for(int count = this.choices.size(); i < count; ++i) {
          RadioButton button = this.radioButtons[i];
          Intrinsics.checkNotNull(button);
          button.setText(((Choice)this.choices.get(i)).text);
          button = this.radioButtons[i];
          Intrinsics.checkNotNull(button);
          button.setTextColor(Color.BLACK);
          button = this.radioButtons[i];
          Intrinsics.checkNotNull(button);
          button.setTextSize(17.0F);
          button = this.radioButtons[i];
          Intrinsics.checkNotNull(button);
          button.setChecked(((Choice)this.choices.get(i)).checked);
          this.addView(this.radioButtons[i], this.params);
      }

   }

   /**
    * Randomly reorders the choices in place. The outer loop repeats a full pass size times, and
    * each pass swaps every position j with a randomly drawn index. Lists of zero or one choice
    * come out unchanged.
    */
   public final void shuffleChoices() {

      int i = 0;

      for(int size = this.choices.size(); i < size; ++i) {

         // swap each position with a randomly chosen one
         int j = 0;
         for(int count = this.choices.size(); j < count; ) {
             int index = RandomUtil.randomBetween(0, this.choices.size() - 1);
             Object element = this.choices.get(j);
             Intrinsics.checkNotNullExpressionValue(element, "choices[i]");
             Choice temp = (Choice)element;
             ArrayList list = this.choices;
             Intrinsics.checkNotNull(list);
             // Swaps by insert and remove, so the size never changes. For [A, B, C] with j = 0 and
             // index = 2, inserting C at 0 and removing the old A (now at 1) gives [C, B, C].
             // Inserting A at 2 and removing the C after it then gives [C, B, A].
             list.add(j, list.get(index));
             list = this.choices;
             ++j;
             list.remove(j);
             this.choices.add(index, temp);
             this.choices.remove(index + 1);
         }
      }

   }

   /**
    * Collects the texts of every wrong choice, in list order, into an exactly sized array: one
    * pass counts them and a second fills them. With no wrong choices it returns an empty array.
    */
   public final String[] getWrongs() {
      int wrongCount = 0;
      Iterator iterator = this.choices.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Choice c = (Choice)element;
         Intrinsics.checkNotNull(c);
         if (!c.isCorrect) {
            ++wrongCount;
         }
      }

      String[] wrongs = new String[wrongCount];

      int i = 0;

      for(int j = 0; j < this.choices.size(); ++j) {
          Choice choice = (Choice)this.choices.get(j);
          Intrinsics.checkNotNull(choice);
          if (!choice.isCorrect) {
             choice = (Choice)this.choices.get(j);
             Intrinsics.checkNotNull(choice);
             wrongs[i] = choice.text;
             ++i;
          }
      }

      return wrongs;
   }

   /**
    * Returns the id of the first choice flagged correct in the current order, or 0 when no choice
    * is correct.
    */
   public final long getCorrectId() {
       int correctCount = this.countCorrect();
       Choice choice;
      if (correctCount == 0) {
         return 0L;
      } else {
         int i = 0;

         while(true) {
            if (i >= this.choices.size()) {
               return 0L;
            }

            choice = (Choice)this.choices.get(i);
            Intrinsics.checkNotNull(choice);
            if (choice.isCorrect) {
               choice = (Choice)this.choices.get(i);
               Intrinsics.checkNotNull(choice);
               return choice.id;
            }

            ++i;
         }
      }
   }

   /**
    * Returns the text of the first correct choice, or an empty string when there is none. With
    * several correct choices, only the earliest in the current order is given.
    */
   public final String getCorrect() {
       String result = "";

       int correctCount = this.countCorrect();

      if (correctCount == 0) {
         return "";
      } else {

         for(int i = 0; i < this.choices.size(); ++i) {
             Choice choice = (Choice)this.choices.get(i);
             Intrinsics.checkNotNull(choice);
             if (choice.isCorrect) {
                choice = (Choice)this.choices.get(i);
                Intrinsics.checkNotNull(choice);
                result = choice.text;
                break;
             }
         }

         return result;
      }
   }

   public final void setBackGroundColor(int color) {
      this.setBackgroundColor(color);
   }

   public final ArrayList<Choice> getChoices() {
      return this.choices;
   }

   public final ArrayList<Choice> getChoicesFun() {
      return this.choices;
   }

   public final void setChoices( ArrayList<Choice> choices  ) {
      Intrinsics.checkNotNullParameter(choices, "<set-?>");
      this.choices = choices;
   }

   public final void setParams(RadioGroup.LayoutParams params) {
      this.params = params;
   }

   /**
    * Builds one white-backed RadioButton per choice but attaches none; addButtons does that. The
    * default params fill the width and wrap the height, with right and bottom margins of 20 and 15
    * pixels.
    */
   public ChoiceGroup(Context context, ArrayList choices) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(choices, "choices");
      this.context = context;
      this.choices = choices;
      this.params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      this.params.rightMargin = 20;
      this.params.bottomMargin = 15;
      this.radioButtons = new RadioButton[this.choices.size()];
      int i = 0;

      for(int count = this.choices.size(); i < count; ++i) {
          RadioButton[] buttons = this.radioButtons;
          if (buttons == null) {
              Intrinsics.throwUninitializedPropertyAccessException("radioButtons");
          }

         buttons[i] = new RadioButton(this.context);
         buttons = this.radioButtons;
         if (buttons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioButtons");
         }

         View button = buttons[i];
         Intrinsics.checkNotNull(button);
         button.setBackgroundColor(Color.WHITE);
      }

   }
}
