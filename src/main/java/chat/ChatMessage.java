package chat;

public final class ChatMessage {
    
    public String message = "";
    public String replyToMessage = "";

    public long senderId;
    public long messageId = -1;
    public long inId;
    public long replyToId;
    public long time;
    public long groupId;

    public Person sender;

    @Override
    public final String toString() {
        return "ChatMessage(senderid=" + this.senderId + ", message='" + this.message + "', replyToMessage='" + this.replyToMessage + "', id=" + this.messageId + ", inid=" + this.inId + ", replyToId=" + this.replyToId + ", time=" + this.time + ", groupId=" + this.groupId + ", lastView=" + 0 + ", sender=" + this.sender + ")";
    }
}
