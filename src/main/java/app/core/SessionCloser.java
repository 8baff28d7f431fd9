/*
 * Marks a Session closed while holding the session's lock, then calls update() after releasing it.
 */
package app.core;

public final class SessionCloser {
   public final Session session;

   public SessionCloser(Session session) {
      this.session = session;
   }

   public final void close() {
      Session current = session;
      synchronized (current) {
         current.closed = true;
      }

      session.update();
   }
}
