package unnamed;

import java.util.zip.Deflater;

/**
 * Output stream that compresses the data written to it and passes the compressed bytes on to the
 * underlying stream.
 */
public class DeflatingOutputStream extends WrappedOutputStream {

  public final Deflater deflater;
  public final byte[] buffer;

  /**
   * Constructs a DeflatingOutputStream that compresses all the data written to it into the
   * underlying outputStream.
   *
   * @param outputStream underlying destination of compressed data
   * @param compressionLevel compression level to use
   * @param compressionBufferSize size of internal buffer to use while compressing
   */
  public DeflatingOutputStream(
      final EncryptedOutputStream outputStream,
      final CompressionOptions compressionLevel,
      final int compressionBufferSize) {
    super(outputStream);

    // nowrap: raw deflate output without zlib header or checksum
    this.deflater = new Deflater(compressionLevel.getLevel(), true);

    this.buffer = new byte[compressionBufferSize];
  }

  @Override
  public final void markFinished() {
    if (!deflater.finished()) {
      deflater.finish();
      while (!deflater.finished()) {
        int bytesWritten = deflater.deflate(buffer, 0, buffer.length);
        if (bytesWritten > 0) {
          super.write(buffer, 0, bytesWritten);
        }
      }
    }
    deflater.end();

    super.markFinished();
  }

  /**
   * Writes bytes compressed to the underlying outputStream.
   *
   * @param b values to compress and write
   * @param off offset in b to start from
   * @param len number of values in b to compress
   */
  @Override
  public final void write(byte[] b, int off, int len) {
    deflater.setInput(b, off, len);

    // Read data from deflater and write to output:
    while (!deflater.needsInput()) {
      int bytesWritten = deflater.deflate(buffer, 0, buffer.length);
      if (bytesWritten > 0) {
        super.write(buffer, 0, bytesWritten);
      }
    }
  }

  @Override
  public final void write(int b) {
    write(new byte[] {(byte) b}, 0, 1);
  }

  @Override
  public final void write(byte[] b) {
    write(b, 0, b.length);
  }
}
