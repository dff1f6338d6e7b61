/*
 * Stands in for the Umeng share SDK's share-board callback (no registry serves the SDK); share is
 * null for a button added to the board.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share);
}
