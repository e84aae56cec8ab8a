package unnamed;

public interface TrackFactory {
   /**
    * Builds an element list from a format, an int array and a count.
    */
   ImmutableElementList create(Format format, int[] values, int count);
}
