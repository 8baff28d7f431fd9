package models;

import java.util.ArrayList;

/**
 * A saved quiz loaded again for review: its subject, its questions with the picked choices, its score and number of questions.
 */
public class QuizResult {
    public Long subjectId;
    public ArrayList questions;
    public int score;
    public int overall;
}
