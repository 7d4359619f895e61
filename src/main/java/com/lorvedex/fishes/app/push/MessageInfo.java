package com.lorvedex.fishes.app.push;

import com.lorvedex.fishes.app.push.model.CustomContent;

import java.io.Serializable;

/**
 * A push message as the notification hands it on: its custom content says which page to open
 * (gotoPageNo). It travels as the "push" extra.
 */
public class MessageInfo implements Serializable {
    private CustomContent customContent;

    public CustomContent getCustomContent() {
        return customContent;
    }

    public void setCustomContent(CustomContent customContent) {
        this.customContent = customContent;
    }
}
