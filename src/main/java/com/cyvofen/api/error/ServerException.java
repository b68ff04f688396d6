package com.cyvofen.api.error;

/**
 * A failure on the server side. message is the text shown to the user.
 */
public class ServerException extends Exception {
    public final String message;

    public ServerException(String message) {
        super(message);
        this.message = message;
    }
}
