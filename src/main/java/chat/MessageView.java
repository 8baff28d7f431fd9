package chat;

public final class MessageView {

    public Long messageId;
    public Boolean isOnline;
    public Integer rowId;
    public Long viewedAt;

    @Override
    public final String toString() {
        return "id: " + this.rowId + ", messageId: " + this.messageId + ", viewedAt: " + this.viewedAt + ", isOnline: " + this.isOnline;
    }
}
