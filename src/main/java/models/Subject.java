/*
 * A subject of the catalogue, with its id and name in QuestionBase.
 */
package models;

public class Subject extends QuestionBase {
    public String updatedAt;

    public Subject(long id, String name, String updatedAt) {
        this.id = id;
        this.name = name;
        this.updatedAt = updatedAt;
    }
}
