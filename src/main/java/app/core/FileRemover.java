/*
 * Deletes one named file from a Context's private app storage; calls on the same instance run one
 * at a time under its monitor.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class FileRemover {
   public static final HashMap registry = new HashMap();
   public final Context context;
   public final String fileName;

   public FileRemover(Context context, String fileName) {
      this.context = context;
      this.fileName = fileName;
   }

   public final synchronized void deleteFile() {
      context.deleteFile(fileName);
   }
}
