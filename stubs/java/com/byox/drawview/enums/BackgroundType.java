// Stand-in for DrawView (com.byox.drawview.enums.BackgroundType): what setBackgroundImage is given.
package com.byox.drawview.enums;

public enum BackgroundType {
    BITMAP
}
