package com.cydenex.Fragments;

import java.util.HashMap;
import java.util.Map;

/**
 * A message between pages over EventBus, from one class name to another; a receiver handles
 * only the messages whose getTo() is its own class name.
 */
public class EventMessage {
    private final String to;
    private final Map<String, Object> values = new HashMap<>();

    public EventMessage(String from, String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
