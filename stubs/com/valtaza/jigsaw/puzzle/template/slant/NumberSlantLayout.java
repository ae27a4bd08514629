// Stand-in for the jigsaw puzzle library's slant layouts: a theme's cells parted by leaning lines.
package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    public NumberSlantLayout(int count, int theme) {
        super(count, theme, 0.06f);
    }
}
