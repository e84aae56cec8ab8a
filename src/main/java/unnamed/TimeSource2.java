/*
 * Time range with start, end, a step and a value conversion.
 */
package unnamed;

public interface TimeSource2 extends mca {
    long getStartTime();

    long getEndTime();

    long convert(long t);


    int getStep();
}
