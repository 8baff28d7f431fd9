/*
 * Holds one chat group and orders groups by the time of their newest message.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatGroup implements Comparable<ChatGroup>{
    public long id;
    public ChatMessage latestMessage;
    public String name;
    public String description;
    public String type;
    /**
     * Fixed to true for every group.
     */
    public final Boolean isTwoMember = true;

    // Orders groups by the time of their latest message
    @Override
    public int compareTo(ChatGroup group) {
        Intrinsics.checkNotNullParameter(group, "other");
        // A group without a latest message sorts before one that has one, and two such groups are
        // equal; with times 100 and 200 the first returns -1, so sorting is ascending by time.
        if (latestMessage != null) {
            if (group.latestMessage != null) {
                if (latestMessage.time < group.latestMessage.time) {
                    return -1;
                } else if (latestMessage.time == group.latestMessage.time) {
                    return 0;
                }
            }
            return 1;
        }
        return group.latestMessage == null ? 0 : -1;
    }
    @Override
    public String toString() {
        // senderOrGroup, newmessages and biggestMemberId are fixed text, not read from any field.
        return  "CGroup(" +
                "senderOrGroup=null" +
                ", newmessages=0" +
                ", id=" + id +
                ", latestChatMessage=" + latestMessage +
                ", biggestMemberId=-1" +
                ", name=" + name + ", description=" + description +
                ", isTwoMember=" + isTwoMember +
                ", type=" + type + ")";
    }
}
