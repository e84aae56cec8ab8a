/*
 * Declares five status constants, from UNRESTRICTED to UNKNOWN, with no fields or behavior.
 */
package unnamed;

public enum ConstraintStatus {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN
}
