package unnamed;

public interface Constants {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
}
