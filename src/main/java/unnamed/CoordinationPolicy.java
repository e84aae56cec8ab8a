/*
 * Policy type exposing a default companion and an uncoordinated instance as shared constants.
 */
package unnamed;

public interface CoordinationPolicy {

    CoordinationPolicyCompanion Companion = CoordinationPolicyCompanion.DEFAULT;

    CoordinationPolicy UNCOORDINATED = new UncoordinatedPolicy();
}
