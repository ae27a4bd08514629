/*
 * Pairs a ShapeBrush from the drawingview library with an icon resource id and a name, all fixed
 * at construction, plus a selection flag that starts false and is the only field a caller can
 * change.
 */
package flc.ast.bean;

import com.vilyever.drawingview.brush.drawing.ShapeBrush;

public class PolygonBean {
    private final ShapeBrush shapeBrush;
    private final int iconRes;
    private final String name;
    private boolean selected;

    public PolygonBean(ShapeBrush shapeBrush, int iconRes, String name) {
        this.shapeBrush = shapeBrush;
        this.iconRes = iconRes;
        this.name = name;
    }

    public ShapeBrush getShapeBrush() {
        return shapeBrush;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
