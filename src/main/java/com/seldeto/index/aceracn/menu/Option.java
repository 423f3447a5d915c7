/*
 * Holds one selectable option's key, label, value, extra and mode strings. mode starts as "0" and
 * the other four start null, with no checks on what the setters store.
 */
package com.seldeto.index.aceracn.menu;

public class Option {
    private String key;
    private String label;
    private String value;
    private String extra;
    private String mode;

    public Option() {
        mode = "0";
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Any string replaces the "0" default, null included.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
