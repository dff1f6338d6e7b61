/*
 * Stands in for the Umeng share SDK's platform list (no registry serves the SDK).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    /** The platform's name on the share board. */
    public String getShowWord() {
        return showWord;
    }

    /** The package of the platform's app, which does the sharing. */
    public String getPackageName() {
        return packageName;
    }
}
