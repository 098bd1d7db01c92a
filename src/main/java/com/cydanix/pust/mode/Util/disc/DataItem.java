package com.cydanix.pust.mode.Util.disc;

/**
 * One slice of a DiscView: its size, the text shown for it (e.g. "45.5%"), its name (e.g. "业主")
 * and its color.
 */
public class DataItem {

    private float value;
    private String text;
    private String label;
    private int color;

    public DataItem(float value, String text, String label, int color) {
        this.value = value;
        this.text = text;
        this.label = label;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
