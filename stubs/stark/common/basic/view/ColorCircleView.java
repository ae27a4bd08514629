// Stand-in for the app SDK's colour swatch: a view filled with the set colour (black at first).
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ColorCircleView extends View {

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(Color.BLACK);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
