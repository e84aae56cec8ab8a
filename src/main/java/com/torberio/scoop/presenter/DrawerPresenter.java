/*
 * Fills the drawer header through DrawerView. A logged-in user gets an icon chosen by the stored
 * gender plus their email, while a guest gets the male icon and a general header text.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.view.DrawerView;

/**
 * Introductory presenter class for {@link DrawerView},
 * defining all presenter object fulfilling all the respective tasks.
 */
public class DrawerPresenter {

    private TokenManager tokenManager;
    private DrawerView view;

    public DrawerPresenter(DrawerView view) {
        this.view = view;
        this.tokenManager = TokenManager.getInstance();
    }

    /**
     * Method for initialize profile data
     */
    public void initProfile(){
        if(tokenManager.isLogin()){
            // Any gender value other than 2, including an unset one, falls back to the male icon.
            int gender = tokenManager.getGender();
            // gender 2 is female
            int genderDrawable =  gender == 2 ? R.drawable.ic_user_woman:  R.drawable.ic_user_man ;

            view.setProfileImage(genderDrawable);
            view.setEmail(tokenManager.getEmail());
        }else{
            view.setProfileImage(R.drawable.ic_user_man);
            // The guest text is read from the current activity's resources rather than from the
            // application context used elsewhere.
            String headerInfo = AppDelegate.getCurrentActivity().getResources().
                    getString(R.string.scoop_general_header_drawer_text);
            view.setEmail(headerInfo);
        }
    }
}
