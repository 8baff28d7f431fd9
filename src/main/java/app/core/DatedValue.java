/*
 * Holds an int value and a Date in final fields; the constructor's third argument is not kept.
 */
package app.core;

import java.util.Date;

public final class DatedValue {
   public final int value;
   public final Date date;

   public DatedValue(int value, Date date, int extra) {
      this.value = value;
      this.date = date;
   }
}
