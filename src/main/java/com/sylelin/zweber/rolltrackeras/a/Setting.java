package com.sylelin.zweber.rolltrackeras.a;

/**
 * A row of the Settings table. A chart setting's value is "0" for a bar chart and "1" for a pie
 * chart.
 */
public class Setting {
    public int id;
    public String name;
    public String value;
    public String description;

    public Setting(int id, String name, String value, String description) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.description = description;
    }
}
