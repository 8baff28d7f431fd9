package books;

/**
 * One book of book_table that questions can be taken from: its name, content type, id and the
 * model value that is stored as the preferred book.
 */
public final class BookRecord {
    public final String name;
    public final String contentType;
    public final Long id;
    public final String value;

    public BookRecord(String name, String contentType, Long id, String value) {
        this.name = name;
        this.contentType = contentType;
        this.id = id;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "BookRecord(name=" + name + ", contentType=" + contentType + ", id=" + id + ", value=" + value + ")";
    }
}
