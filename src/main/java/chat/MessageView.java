package chat;

public final class MessageView {

    public Long messageId;
    public Boolean isOnline;
    public Integer rowId;
    public Long viewerId;

    @Override
    public final String toString() {
        return "id: " + this.rowId + ", messageId: " + this.messageId + ", viewerId: " + this.viewerId + ", isOnline: " + this.isOnline;
    }
}
