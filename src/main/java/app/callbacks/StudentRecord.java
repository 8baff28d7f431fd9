/*
 * Plain mutable holder for a student's name, id and class level.
 */
package app.callbacks;

public final class StudentRecord {

    public String name = "";
    public long studentId;
    public String classLevel = "";

}
