/*
 * A single shared SaverBase that, when saving, writes only the values of section 0 to the output
 * and names that section "data", leaving the names of all other sections to SaverBase.
 */
package unnamed;

public final class DataSaver extends SaverBase {

    public static final int $stable = 0;
    public static final DataSaver INSTANCE = new DataSaver(0, 1, 1, null);

    @Override
    public void save(SectionModel.Values section, SectionWriter writer, SaveOutput output,
                     SaveDescriptor descriptor, SaveStates states) {

        // Other sections in the values are not written.
        output.write(section.forSection(SectionId.constructor_impl(0)));

    }

    @Override
    public String describe(int section) {
        if(SectionId.equals_impl0(section, SectionId.constructor_impl(0))) {
            return "data";
        }
        return super.describe(section);
    }

    public DataSaver(int id, int count, int mask, eo2 marker) {
        super(id, count, mask, marker);
    }

}
