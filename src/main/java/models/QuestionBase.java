package models;

/**
 * What the question bank shows by id and text: questions and choices carry their wording in
 * text, the catalogue (curriculums, levels, subjects, topics) carries its name in name.
 */
public class QuestionBase {
    public long id;
    public String name;
    public String text;
}
