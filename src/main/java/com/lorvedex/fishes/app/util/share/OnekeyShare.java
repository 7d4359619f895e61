package com.lorvedex.fishes.app.util.share;

/**
 * 其他分享方式: the share popups keep a field of this type for sharing by other means. Every share
 * they start now goes through ShareUtil.share, so the class carries nothing of its own.
 */
public class OnekeyShare {
}
