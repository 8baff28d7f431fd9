package app.storage;

/**
 * Stand-in for WorkManager's WorkDatabase under this name; only its type is used.
 */
public class Database {
}
