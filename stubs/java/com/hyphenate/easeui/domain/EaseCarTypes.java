/*
 * Stands in for the EaseUI kit's car-type model (the chat UI kit is not served by any registry).
 * PictureText only holds a list of these; no member is used.
 */
package com.hyphenate.easeui.domain;

public class EaseCarTypes {
}
