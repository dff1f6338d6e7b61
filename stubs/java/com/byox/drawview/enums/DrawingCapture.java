// Stand-in for DrawView (com.byox.drawview.enums.DrawingCapture): the form createCapture answers in.
package com.byox.drawview.enums;

public enum DrawingCapture {
    BITMAP
}
