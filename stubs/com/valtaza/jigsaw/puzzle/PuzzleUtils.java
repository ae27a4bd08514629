// Stand-in for the jigsaw puzzle library's PuzzleUtils: the layouts offered for a number of pieces.
package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    // Themes for 1..9 pieces: 'R' (bands are rows) or 'C' (columns), then each band's piece count.
    private static final String[] THEMES = ("R1,R2 C2,R3 C3 R12 C12,R22 R13 C13 R4,R23 R32 C23 C32,"
        + "R33 R222 C222 R123,R34 R43 R223 C223,R44 R233 C233,R333 R234 C234").split(",");

    public static String[] themes(int count) {
        if (count <= THEMES.length) return THEMES[count - 1].split(" ");
        int bands = (int) Math.ceil(Math.sqrt(count));
        String spec = "";
        for (int b = 0; b < bands; b++) spec += (char) ('0' + count / bands + (b < count % bands ? 1 : 0));
        return new String[]{"R" + spec, "C" + spec};
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int n = themes(count).length;
        for (int i = 0; i < n; i++) layouts.add(new NumberStraightLayout(count, i));
        for (int i = 0; count > 1 && i < n; i++) layouts.add(new NumberSlantLayout(count, i));
        return layouts;
    }

    /** type 0 slant, 1 straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }
}
