package unnamed;

/**
 * A LuminanceSource over a cropped region of a luminance byte array.
 */
public final class CroppedLuminanceSource extends LuminanceSource {
  public final byte[] data;
  public final int dataWidth;
  public final int dataHeight;
  public final int left;
  public final int top;

  public CroppedLuminanceSource(byte[] imageData, int dataWidth, int dataHeight, int left,
                                int top, int width, int height, boolean reverseHorizontal) {
    super(width, height);

    if (left + width > dataWidth || top + height > dataHeight) {
      ErrorHelper.throwIllegalArgument("Crop rectangle does not fit within image data.");
      throw null;
    }

    this.data = imageData;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;

    if (reverseHorizontal) {
      // Mirror each cropped row in place.
      int rowStart = top * dataWidth + left;
      for (int y = 0; y < height; y++, rowStart += dataWidth) {
        int middle = rowStart + width / 2;
        for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
          byte temp = imageData[x1];
          imageData[x1] = imageData[x2];
          imageData[x2] = temp;
        }
      }
    }
  }

  @Override
  public final byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= this.height) {
      ErrorHelper.throwIllegalArgument("Requested row is outside the image: " + y);
      return null;
    }
    int width = this.width;
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    int offset = (y + top) * dataWidth + left;
    System.arraycopy(data, offset, row, 0, width);
    return row;
  }

  @Override
  public final byte[] getMatrix() {
    int width = this.width;
    int height = this.height;
    // If the caller asks for the entire underlying image, give them the original data.
    if (width == dataWidth && height == dataHeight) {
      return data;
    }

    int area = width * height;
    byte[] matrix = new byte[area];
    int inputOffset = top * dataWidth + left;

    // If the width matches the full width of the underlying data, perform a single copy.
    if (width == dataWidth) {
      System.arraycopy(data, inputOffset, matrix, 0, area);
      return matrix;
    }

    // Otherwise copy one cropped row at a time.
    for (int y = 0; y < height; y++) {
      int outputOffset = y * width;
      System.arraycopy(data, inputOffset, matrix, outputOffset, width);
      inputOffset += dataWidth;
    }
    return matrix;
  }
}
