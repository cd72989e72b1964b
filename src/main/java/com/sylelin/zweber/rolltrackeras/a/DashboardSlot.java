package com.sylelin.zweber.rolltrackeras.a;

/**
 * A row of the DashboardSettings table as a tile shows it: the setting's id, its name and its
 * description.
 */
public class DashboardSlot {
    public int id;
    public String label;
    public String description;
}
