// Stand-in for DrawView (com.byox.drawview.enums.BackgroundScale): how the background image fits
// the view. CENTER_CROP fills the view, cutting off what overflows on the longer side.
package com.byox.drawview.enums;

public enum BackgroundScale {
    CENTER_CROP
}
