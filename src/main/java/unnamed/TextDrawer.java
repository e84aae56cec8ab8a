/*
 * Draws a count of int-coded characters at supplied positions, given the canvas size and measured
 * padding.
 */
package unnamed;

public interface TextDrawer extends BaseDrawer {
    void draw(
            int measuredHorizontalPadding,
            int measuredVerticalPadding,
            int canvasWidth,
            int canvasHeight,
            int[] charactersToDraw,
            int numberOfCharactersToDraw,
            int[] characterPositions
    );
}
