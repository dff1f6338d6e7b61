// Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library.ILoadingLayout):
// the pull header/footer as the list's owner sees it.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Text shown under the pull status, e.g. when the list was last refreshed. */
    void setLastUpdatedLabel(CharSequence label);
}
