/*
 * Stands in for the Hyphenate (Easemob) chat SDK's checked exception (no registry serves the SDK).
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
