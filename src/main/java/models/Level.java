/*
 * A class level inside one curriculum; the constructor maps levelId and levelName onto
 * QuestionBase's id and name.
 */
package models;

public class Level extends QuestionBase {
    public long curriculumId;
    public String updatedAt;

    public Level(long levelId, long curriculumId, String levelName, String updatedAt) {
        this.id = levelId;
        this.curriculumId = curriculumId;
        this.name = levelName;
        this.updatedAt = updatedAt;
    }
}
