// Stand-in for the com.rilixtech CountryCodePicker library (not served by any registry), written
// for this project's callers (PhoneNumberActivity, AddCreditCardActivity and their bindings): shows
// the selected country's flag and dialling code; a tap opens a list to choose another country.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    /** Called after the user picks a country. */
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /** ISO code and dialling code pairs. */
    private static final String DIAL_CODES = "AF93 AL355 DZ213 AD376 AO244 AR54 AM374 AU61 AT43 AZ994 BH973 BD880 "
            + "BY375 BE32 BZ501 BJ229 BT975 BO591 BA387 BW267 BR55 BN673 BG359 BF226 BI257 KH855 CM237 CA1 "
            + "CF236 TD235 CL56 CN86 CO57 CR506 HR385 CU53 CY357 CZ420 DK45 DJ253 EC593 EG20 SV503 EE372 "
            + "ET251 FJ679 FI358 FR33 GA241 GE995 DE49 GH233 GR30 GT502 GN224 HT509 HN504 HK852 HU36 IS354 "
            + "IN91 ID62 IR98 IQ964 IE353 IL972 IT39 JP81 JO962 KZ7 KE254 KW965 KG996 LA856 LV371 LB961 "
            + "LY218 LT370 LU352 MO853 MG261 MW265 MY60 MV960 ML223 MT356 MX52 MD373 MC377 MN976 ME382 "
            + "MA212 MZ258 MM95 NA264 NP977 NL31 NZ64 NI505 NE227 NG234 KP850 MK389 NO47 OM968 PK92 PS970 "
            + "PA507 PG675 PY595 PE51 PH63 PL48 PT351 QA974 RO40 RU7 RW250 SA966 SN221 RS381 SG65 SK421 "
            + "SI386 SO252 ZA27 KR82 SS211 ES34 LK94 SD249 SE46 CH41 SY963 TW886 TJ992 TZ255 TH66 TL670 "
            + "TG228 TN216 TR90 TM993 UG256 UA380 AE971 GB44 US1 UY598 UZ998 VE58 VN84 YE967 ZM260 ZW263";
    private static final String DEFAULT_COUNTRY = "ID";

    private final List<Country> countries = new ArrayList<>();
    private Country selected;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed only to the text view, so this stub reads none of the picker's own
     * layout attributes, such as the library's ccp_defaultNameCode for the starting country; here
     * the start is always the device locale's country, or "ID" when that country is not in the
     * list.
     */
    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (String entry : DIAL_CODES.split(" ")) {
            countries.add(new Country(entry.substring(0, 2), entry.substring(2)));
        }
        Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(a.getName(), b.getName()));
        String localCountry = Locale.getDefault().getCountry();
        selected = find(localCountry);
        if (selected == null) {
            selected = find(DEFAULT_COUNTRY);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        showSelected();
        setOnClickListener(v -> showChooser());
    }

    private Country find(String nameCode) {
        for (Country country : countries) {
            if (country.getNameCode().equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    /** The flag emoji made of the two regional-indicator letters of the ISO code. */
    private static String flag(String nameCode) {
        int first = Character.codePointAt(nameCode, 0) - 'A' + 0x1F1E6;
        int second = Character.codePointAt(nameCode, 1) - 'A' + 0x1F1E6;
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }

    private void showSelected() {
        setText(flag(selected.getNameCode()) + " +" + selected.getPhoneCode() + " \u25BE");
    }

    private void showChooser() {
        CharSequence[] labels = new CharSequence[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            labels[i] = flag(country.getNameCode()) + "  " + country.getName() + " (+" + country.getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> {
                    selected = countries.get(which);
                    showSelected();
                    if (listener != null) {
                        listener.onCountrySelected(selected);
                    }
                })
                .show();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** The selected dialling code with a leading plus, e.g. "+62". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.getPhoneCode();
    }
}
