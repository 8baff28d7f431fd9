package models;

/**
 * A student. id is the server's id (column student_id, 0 until the server has it); inid is the
 * local row id of this device's own students (column inid of StudentDatabase).
 */
public class Student {
    public long id;
    public long inid;
    public String name;
    public String schoolName;
    public long classLevel;
    public long curriculum;
    public int totalScore;
    public int scoreUnsynced;
    public long senderId;
    public String studentImage;
    public long installId;

    @Override
    public String toString() {
        return "Student(id=" + id + ", inid=" + inid + ", name=" + name + ", classLevel=" + classLevel + ")";
    }
}
