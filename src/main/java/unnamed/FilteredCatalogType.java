/*
 * Wraps a PlayerControl through PlayerWrapper and overrides which commands are available. Commands
 * 7 and 9 always report disabled and 11 and 12 always report enabled, while other commands ask the
 * wrapped player. The enabled set also has 6 and 8 removed.
 */
package unnamed;

public final class FilteredCatalogType extends PlayerWrapper {

    public FilteredCatalogType(PlayerControl control) {
        super(control);
    }

    @Override
    public final boolean isCommandEnabled(int enabledCommands) {
        if (enabledCommands == 7 || enabledCommands == 9) {
            return false;
        } else if(enabledCommands == 11 || enabledCommands == 12) {
            return true;
        }
        return player.isCommandEnabled(enabledCommands);
    }

    @Override
    public final IntSet getEnabledCommands() {
        IntSet commands = this.player.getEnabledCommands();
        IntSetBuilder builder = new IntSetBuilder(commands);
        FlagsBuilder flags = builder.flags;
        flags.remove(9);
        flags.remove(7);
        flags.remove(8);
        flags.remove(6);
        flags.add(11);
        flags.add(12);
        return builder.build();
    }
}
