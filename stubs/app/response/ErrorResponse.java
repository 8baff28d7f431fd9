package app.response;

/**
 * Stand-in for the error response a failed call carries, kept with its message by
 * app.core2.MultiRoleHolder kind 7 (only its type is used).
 */
public final class ErrorResponse {
}
