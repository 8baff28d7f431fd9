/*
 * Carries a chat fragment so a click listener can start activities.
 */
package chat;

public final class ChatHolder {
    public final ChatFragment host;
    public ChatHolder(ChatFragment fragment) {
        host = fragment;
    }
}
