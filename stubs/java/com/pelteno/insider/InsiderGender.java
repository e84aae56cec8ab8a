// Stand-in for the engagement SDK's gender values used by the profile screen.
package com.pelteno.insider;

public enum InsiderGender {
    MALE,
    FEMALE,
    OTHER
}
