/*
 * Fills an update-profile screen from the profile values held by TokenManager and sends edits back
 * through it. Each setup method reads one stored field and hands the view a display string plus a
 * flag that is true when the stored value counts as unset: a first name of "-", gender 0, or an
 * empty phone number or birthdate. submit splits the typed full name into first and last name,
 * then updateProfile passes everything to TokenManager. TokenManager's callback routes the result
 * to the view as a success or an error dialog.
 */
package com.torberio.scoop.presenter;

import android.widget.ArrayAdapter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.profile.Gender;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.manager.TokenManagerCallback;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.util.Iso8601Converter;
import com.torberio.scoop.view.UpdateProfileView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UpdateProfilePresenter {

    /* PRIVATE VARIABLE */
    private UpdateProfileView view;
    private TokenManager tokenManager;

    /* CONSTRUCTOR */
    public UpdateProfilePresenter(UpdateProfileView view ) {
        this.view = view;
        this.tokenManager = TokenManager.getInstance();
    }

    /* PUBLIC METHOD */
    public void setupFullName() {
        // A stored first name of "-" means no name, so the view gets an empty string and the unset
        // flag instead of "- lastname".
        if (tokenManager.getFirstName().equals("-")) {
            view.setupFullname("", true);
        } else {
            String fullname = String.format("%s %s", tokenManager.getFirstName(), tokenManager.getLastName());
            view.setupFullname(fullname, false);
        }
    }

    public void setupGender() {
        // Gender 0 is the placeholder entry built by getGenderAdapter, so it is flagged as unset.
        view.setupGender(tokenManager.getGender(), tokenManager.getGender() == 0);
    }

    public void setupPhoneNumber() {
        view.setupPhoneNumber(tokenManager.getPhoneNumber(), tokenManager.getPhoneNumber().isEmpty());
    }

    public void setupBirthdate() {
        String iso8601 = tokenManager.getBirthdate();

        if (!iso8601.isEmpty()) {
            // The birthdate is stored as an ISO 8601 string and shown in the day, short month,
            // year pattern.
            String jodaDateString = Iso8601Converter.jodaDateStringFromStringWithFormat(iso8601, "dd MMM yyyy");
            view.setupBirthdate(jodaDateString, false);
        } else {
            view.setupBirthdate("", true);
        }
    }

    public ArrayAdapter<Gender> getGenderAdapter() {
        /* Set Gender */
        List<Gender> genderList = new ArrayList<>();
        // Each id equals its list position (0, 1, 2), so a stored gender code can be used directly
        // as the spinner position.
        genderList.add(new Gender(0, AppDelegate.getContext().getString(R.string.scoop_profile_gender)));
        genderList.add(new Gender(1, AppDelegate.getContext().getString(R.string.scoop_profile_gender_male)));
        genderList.add(new Gender(2, AppDelegate.getContext().getString(R.string.scoop_profile_gender_female)));

        return new ArrayAdapter<>(AppDelegate.getCurrentActivity(), android.R.layout.simple_spinner_dropdown_item, genderList);
    }

    public void onBirthdateSet(String birthdate) {
        String jodaDateString = Iso8601Converter.jodaDateStringFromStringWithFormat(birthdate, "dd MMM yyyy");
        // Unlike setupBirthdate, a freshly picked date always passes true as the flag.
        view.setupBirthdate(jodaDateString, true);
    }

    public boolean isDataComplete(String fullname, Gender gender, String phonenumber) {
        // Trimming makes whitespace-only input count as empty; the birthdate is not checked here.
        return !fullname.trim().isEmpty() && gender != null && !phonenumber.trim().isEmpty();
    }

    public void submit(String fullname, int gender, String phonenumber, String birthdate){
        view.showLoadingDialog();

        // The last space-separated word becomes the last name. For "Ana Maria Cruz", lastIndexOf("
        // Cruz") is 9, so the first name is "Ana Maria" and the last name is "Cruz". A single word
        // such as "Ana" keeps lastName as "".
        String[] splitFullname = fullname.split(" ");
        String lastName = "";
        if (splitFullname.length > 1) {
            fullname = fullname.substring(0, fullname.lastIndexOf(String.format(" %s", splitFullname[splitFullname.length -1])));
            lastName = splitFullname[splitFullname.length -1];
        }

        this.updateProfile(fullname, lastName, gender, phonenumber, birthdate);
    }

    /** PRIVATE METHOD */
    private void updateProfile(String firstName, String lastName, int gender, String phoneNumber, String birthdate) {

        // The gender code is sent as its decimal string, so 2 becomes "2".
        tokenManager.updateProfile(firstName, lastName, String.valueOf(gender), phoneNumber, birthdate, new TokenManagerCallback() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponseSuccess(int statuscode, String content) {

                view.onUpdateSuccess();
            }

            @Override
            public void onResponseFailure(int statuscode, String content, ApiFailureMessage errorMessage) {
                // An HTTP error shows the server-supplied user message.
                view.showErrorDialog(errorMessage.userMessage);
            }

            @Override
            public void onFailure(String content, Call<?> call, Throwable t) {
                // A transport failure, where there is no HTTP response, shows the exception's own
                // message.
                view.showErrorDialog(t.getMessage());
            }
        });
    }
}
