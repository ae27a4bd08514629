package model;

/**
 * One saved image in the My works gallery: its file path and whether it is a drawing (else a puzzle).
 */
public class DrawItem {

    public String path;

    public boolean isDraw;

    public DrawItem(String path, boolean isDraw) {
        this.path = path;
        this.isDraw = isDraw;
    }
}
