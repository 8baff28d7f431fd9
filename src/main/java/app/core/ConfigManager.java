/*
 * Holds two configuration sources, an executor and a listener set, and provides boolean-string
 * patterns plus a helper that gathers a source's top-level keys. Listener registration locks on
 * the set.
 */
package app.core;

import app.events.Listener;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class ConfigManager {
   static {
      Charset.forName("UTF-8");
   }

   /**
    * Matches the whole string, ignoring case, so "Yes" matches but "yes please" does not.
    */
   public static final Pattern TRUE_PATTERN =
      Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
   /**
    * The trailing empty alternative makes an empty string count as false.
    */
   public static final Pattern FALSE_PATTERN =
      Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
   public final ConfigSource primaryConfig;
   public final ConfigSource secondaryConfig;
   public final Executor executor;
   public final HashSet listeners = new HashSet();

   public ConfigManager(
      ScheduledExecutorService executor,
      ConfigSource primaryConfig,
      ConfigSource secondaryConfig
   ) {
      this.executor = executor;
      this.primaryConfig = primaryConfig;
      this.secondaryConfig = secondaryConfig;
   }

   /**
    * Builds a new set on each call; a null config yields an empty set, and each key is cast to
    * String.
    */
   public static HashSet collectKeys(ConfigSource source) {
      HashSet keys = new HashSet();
      JsonConfig config = source.getConfig();
      if (config == null) {
         return keys;
      } else {
         Iterator iterator = config.json.keys();

         while (iterator.hasNext()) {
            keys.add((String)iterator.next());
         }

         return keys;
      }
   }

   public final void addListener(Listener listener) {
      // HashSet is not thread-safe, so adds lock on the set itself; a listener already present is
      // not added twice.
      synchronized (listeners) {
         listeners.add(listener);
      }
   }
}
