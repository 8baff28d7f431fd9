package construction;

/**
 * Stand-in for Gson's internal ObjectConstructor, under the name app.questions.ContentLoader
 * implements.
 */
public interface ObjectConstructor {
    Object construct();
}
