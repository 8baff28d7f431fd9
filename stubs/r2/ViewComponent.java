package r2;

/**
 * Stand-in for the library interface app.layout.BaseConstraintLayout declares; nothing calls
 * a member of it.
 */
public interface ViewComponent {
}
