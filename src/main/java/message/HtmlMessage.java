package message;

/**
 * One HTML message of the message table, shown to the user in an HtmlDialog.
 */
public final class HtmlMessage {
    public int id;
    public String html;
}
