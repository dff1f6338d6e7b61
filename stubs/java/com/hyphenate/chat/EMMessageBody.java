/*
 * Stands in for the Hyphenate (Easemob) chat SDK's message body type (no registry serves the SDK).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
