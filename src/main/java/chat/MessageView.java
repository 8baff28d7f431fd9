package chat;

public final class MessageView {

    public Long messageId;
    public Boolean isOnline;
    public Integer rowId;
    public Long viewedAt;

    @Override
    public final String toString() {
        return "id: null, messageId: " + this.messageId + ", viewedAt: null, isOnline: " + this.isOnline;
    }
}
