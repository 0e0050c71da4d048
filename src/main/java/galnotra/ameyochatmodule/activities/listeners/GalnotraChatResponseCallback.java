package galnotra.ameyochatmodule.activities.listeners;

/**
 * Results of the support chat's login and logout.
 */
public interface GalnotraChatResponseCallback {

    void loginResponse(Response response);

    void logoutResponse(Response response);

    /** The chat SDK's answer: its status code, error text and data, passed on as they came. */
    class Response {
        private final int status;
        private final String error;
        private final Object data;

        public Response(int status, String error, Object data) {
            this.status = status;
            this.error = error;
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public String getError() {
            return error;
        }

        public Object getData() {
            return data;
        }
    }
}
