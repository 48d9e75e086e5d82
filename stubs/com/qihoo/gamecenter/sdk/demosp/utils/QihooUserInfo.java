// Stand-in for the 360 game-center SDK: a signed-in user.
package com.qihoo.gamecenter.sdk.demosp.utils;

public class QihooUserInfo {
    private String id;

    public QihooUserInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
