/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * ApiError: a refused request (wrong password/OTP/PIN, unknown token, short balance, bad input).
 * The server turns it into the error reply the calling screen reads (BackendServer.error).
 */
package stub.backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** text: what the screen shows (its "message" or "notification"). */
    ApiError(String text) {
        super(text, null, false, false);
    }
}
