package com.solderel.vin.net.beans;

/**
 * The OCR host's answer to the client-credentials token request: the access token and how many
 * seconds it stays valid.
 */
public class TocketBean {

    private String access_token;
    /**
     * Seconds from the moment of issue.
     */
    private Long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }
}
