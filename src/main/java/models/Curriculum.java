/*
 * A curriculum: its id and name live in QuestionBase, alongside a full name.
 */
package models;

public class Curriculum extends QuestionBase {
    public String fullName;

    public Curriculum(long id, String name, String fullName) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
    }
}
