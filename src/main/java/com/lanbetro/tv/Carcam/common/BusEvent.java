/*
 * Wraps one text string, fixed at construction, as an event-bus message.
 */
package com.lanbetro.tv.Carcam.common;

public class BusEvent {
    private String text;

    public BusEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
