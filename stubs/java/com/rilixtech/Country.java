// Stand-in for the com.rilixtech CountryCodePicker library (not served by any registry), written
// for this project's callers (PhoneNumberActivity, AddCreditCardActivity): one country with its
// ISO code and international dialling code.
package com.rilixtech;

import java.util.Locale;

public class Country {

    private final String nameCode;
    private final String phoneCode;

    public Country(String nameCode, String phoneCode) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
    }

    /** ISO 3166 code, e.g. "ID". */
    public String getNameCode() {
        return nameCode;
    }

    /** Dialling code without the plus, e.g. "62". */
    public String getPhoneCode() {
        return phoneCode;
    }

    /** The country's name in the device language. */
    public String getName() {
        return new Locale("", nameCode).getDisplayCountry();
    }
}
