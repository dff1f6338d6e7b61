/*
 * Stands in for the Umeng share SDK's share-board entry (no registry serves the SDK): the name
 * shown and the key of a platform or of a button added to the board.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public final String mShowWord;
    public final String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
