package unnamed;

public class AlternatingWrapper
   extends ReaderWrapper
{
  /**
   * Starts true, so the first call returns the inverted source.
   */
  public boolean flip = true;
  
  public AlternatingWrapper(Reader2 delegate)
  {
     super(delegate);
  }
  
  // Alternates between the inverted and the plain source on successive calls.
  @Override
  public final BinaryBitmap transform(CroppedLuminanceSource source)
  {
     // The toggle relies on call order on this instance; every second call gets the same kind of
     // bitmap.
     if (this.flip) {
        this.flip = false;
        return new BinaryBitmap(new SourceBinarizer(new InvertedSource(source)));
     }
     
     this.flip = true;
     return new BinaryBitmap(new SourceBinarizer(source));
  }
}
