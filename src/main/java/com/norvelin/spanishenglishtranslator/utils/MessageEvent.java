package com.norvelin.spanishenglishtranslator.utils;

/**
 * Posted on EventBus by Util.sendEvent: a key naming the sender, whether something changed, and a
 * message.
 */
public class MessageEvent {

    private final String key;
    private final boolean statusChanged;
    private final String messsage;

    public MessageEvent(String key, boolean statusChanged, String messsage) {
        this.key = key;
        this.statusChanged = statusChanged;
        this.messsage = messsage;
    }

    public String getKey() {
        return key;
    }

    public boolean isStatusChanged() {
        return statusChanged;
    }

    public String getMesssage() {
        return messsage;
    }
}
