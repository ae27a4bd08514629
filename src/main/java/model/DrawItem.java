/*
 * Holds a path and an isDraw flag, both public and mutable.
 */
package model;

public class DrawItem {

    public String path;

    public boolean isDraw;

    public DrawItem(String path, boolean isDraw) {
        this.path = path;
        this.isDraw = isDraw;
    }
}
