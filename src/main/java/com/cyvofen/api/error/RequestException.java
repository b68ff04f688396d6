package com.cyvofen.api.error;

/**
 * A request the server turned down. message is the text shown to the user.
 */
public class RequestException extends Exception {
    public final String message;

    public RequestException(String message) {
        super(message);
        this.message = message;
    }
}
