package unnamed;

import java.util.Arrays;

public class ModuleMatrix {
  public final CharSequence source;

  public final int width, height;

  // One byte per module; -1 marks a module that has not been set.
  public final byte matrix[];

  public ModuleMatrix(CharSequence source, int width, int height) {
    this.source = source;
    this.width = width;
    this.height = height;
    matrix = new byte[width * height];
    Arrays.fill(matrix, (byte) -1);
  }

  public final void setModule(int row, int column, int codeWord, int bit) {
    // A negative row wraps around to the bottom, shifting the column.
    if (row < 0) {
      row += height;
      column += 4 - ((height + 4) % 8);
    }

    // A negative column wraps around to the right, shifting the row.
    if (column < 0) {
      column += width;
      row += 4 - ((width + 4) % 8);
    }

    // Bit 1 is the most significant bit of the codeword.
    byte bitVal = (byte) ((source.charAt(codeWord) & (1 << (8 - bit))) == 0 ? 0 : 1);
    matrix[row * width + column] = bitVal;
  }

  public final void setSurroundingBits(int row, int col, int block) {
    // Places the eight bits of one codeword in the modules ending at (row, col).
    setModule(row - 2, col - 2, block, 1);
    setModule(row - 2, col - 1, block, 2);
    setModule(row - 1, col - 2, block, 3);
    setModule(row - 1, col - 1, block, 4);
    setModule(row - 1, col - 0, block, 5);
    setModule(row - 0, col - 2, block, 6);
    setModule(row - 0, col - 1, block, 7);
    setModule(row - 0, col - 0, block, 8);
  }
}
