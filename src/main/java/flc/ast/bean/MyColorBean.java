/*
 * Holds a colour string fixed at construction and a selection flag whose starting value the caller
 * chooses; only the flag changes later.
 */
package flc.ast.bean;

public class MyColorBean {
    private final String color;
    private boolean select;

    public MyColorBean(String color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
