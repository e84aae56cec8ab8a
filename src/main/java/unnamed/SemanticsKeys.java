/*
 * Singleton holding three SemanticsKey constants, each with a name, a boolean flag and a
 * KeyMergePolicy built from an int. Only accessibilityClassName sets the flag to true.
 */
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKeys INSTANCE = new SemanticsKeys();
    public static final SemanticsKey testTagsAsResourceId = new SemanticsKey("TestTagsAsResourceId", false, new KeyMergePolicy(24), null, 8, null);
    public static final SemanticsKey accessibilityClassName;
    public static final SemanticsKey credentialRequest;
    public static final int $stable;

    static {
        // testTagsAsResourceId is set in its declaration before this block runs; the other two
        // keys are created here.
        KeyMergePolicy mergePolicy = new KeyMergePolicy(16);
        accessibilityClassName = new SemanticsKey("AccessibilityClassName", true, mergePolicy, null, 8, null);
        credentialRequest = new SemanticsKey("CredentialRequest", false, new KeyMergePolicy(25), null, 8, null);
        $stable = 8;
    }
}
