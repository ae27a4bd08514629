/*
 * Holds a colour string fixed at construction and a selection flag that starts false and is the
 * only mutable state.
 */
package flc.ast.bean;

public class FrameBean {
    private final String frameColor;
    private boolean selected;

    public FrameBean(String frameColor) {
        this.frameColor = frameColor;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
