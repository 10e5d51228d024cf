package com.zenvetec.dpboss.model;

/**
 * The server's answer to a profile update.
 */
public class UpdateResponse {
    boolean status;
    String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
