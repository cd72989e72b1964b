package com.sylelin.zweber.rolltrackeras.a;

/**
 * One row of the Games table: the count of each dice sum from 2 to 12, the date the game was
 * started and its name.
 */
public class Game {
    public int gameId;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
    public int count6;
    public int count7;
    public int count8;
    public int count9;
    public int count10;
    public int count11;
    public int count12;
    public String gameDate;
    public String gameName;
}
