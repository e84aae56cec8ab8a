/*
 * Gives every screen built on the audio book player activity a shared set of behaviours. In
 * onCreate it fetches the token, client and purchase manager singletons and inflates a custom
 * dialog layout. It asks for a client version check unless the activity AppDelegate currently
 * tracks is the splash screen, and it listens for a local logout broadcast. The dialog helpers
 * reuse that layout and one tracked Dialog field, so each new dialog first dismisses the one
 * before it. Other helpers build shared-element transition bundles, store a chosen server in
 * preferences, open store or app pages, and send analytics screen views.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.constant.TrackerName;
import com.torberio.scoop.listener.GlobalClickListener;
import com.torberio.scoop.manager.ClientManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.audioBookPlayer.AudioBookPlayerActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.splashScreen.SplashScreenActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AudioBookPlayerActivity {


    /**
     * Guards displayUnauthorizedDialog. It is cleared in onCreate and set once that dialog has
     * been shown.
     */
    private boolean isUnauthorizedDialogShowing;
    /**
     * Holds the last dialog created by displayUnauthorizedDialog or showDialogAction. Both dismiss
     * it before replacing it, so only one of them is on screen at a time.
     */
    private Dialog dialog;

    protected TokenManager tokenManager;
    protected ClientManager clientManager;
    private PurchaseManager purchaseManager;


    private MaterialDialog.Builder materialDialogBuilder;

    /**
     * Custom dialog body used by showDialogAction, together with the three text views below.
     * removeChildView inflates it again before each use.
     */
    private View dialogContent;
    private TextView txtTitle;
    private TextView txtMessage;
    private TextView txtOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUnauthorizedDialogShowing = false;
        tokenManager = TokenManager.getInstance();
        clientManager = ClientManager.getInstance();
        purchaseManager = PurchaseManager.getInstance();

        // Inflated with a null parent so it can later become the view of an AlertDialog.
        dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        txtTitle = dialogContent.findViewById(R.id.txt_title);
        txtMessage = dialogContent.findViewById(R.id.txt_message);
        txtOk = dialogContent.findViewById(R.id.txt_ok);

        // getCurrentActivity returns the activity last recorded by AppDelegate's lifecycle
        // callbacks. The version check runs unless that activity is the splash screen.
        if(AppDelegate.getCurrentActivity().getClass() != SplashScreenActivity.class) {
            clientManager.processClientVersionChecking();
        }

        // Each instance registers its own receiver for the whole of its life, and onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(userDidLogout, new IntentFilter("notificationLogoutFinished"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with processClientVersionChecking in onCreate. The reset runs every time this
        // activity stops.
        clientManager.resetClientVersionChecking();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate. Without it the broadcast manager would keep this
        // destroyed activity reachable through the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userDidLogout);
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable session-expired dialog on whatever activity AppDelegate currently
     * tracks, which need not be this one. OK starts the received broadcast Intent itself as the
     * next screen and finishes this activity. Nothing is shown when no activity is tracked.
     */
    private BroadcastReceiver userDidLogout = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (AppDelegate.getCurrentActivity() != null) {
                new MaterialDialog.Builder(AppDelegate.getCurrentActivity())
                        .cancelable(false)
                        .title(context.getString(R.string.scoop_dialog_force_logout_title))
                        .content(context.getString(R.string.scoop_dialog_session_expired))
                        .positiveText(context.getString(R.string.scoop_general_ok_text))
                        .positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                startActivity(intent);
                                finish();
                            }
                        })
                        .show();
            }
        }
    };

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever the request code, to the purchase manager after the
        // normal handling.
        purchaseManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null below Lollipop. Otherwise it builds scene transition options that share the
     * system bar backgrounds and the given image view under sharedKey.
     */
    public Bundle transitionBundleFromImageViewWithKey(ImageView sharedView, String sharedKey) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return null;

        // Each bar view is added only if it is found. With a null sharedView the bundle still
        // carries the bar pairs, and with none of the three found it carries an empty set.
        View statusBar = findViewById(android.R.id.statusBarBackground);
        View navigationBar = findViewById(android.R.id.navigationBarBackground);

        List<Pair<View, String>> pairs = new ArrayList<>();
        if (statusBar != null)
            pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        if (navigationBar != null)
            pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));

        if (sharedView != null)
            pairs.add(Pair.create(sharedView, sharedKey));

        ActivityOptionsCompat options;
        // The array is sized to the list, for example two bars plus the image give three pairs.
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs.toArray(new Pair[pairs.size()]));
        return options.toBundle();
    }

    /**
     * The flag is set after the first show and reset only in onCreate, so each activity instance
     * shows this dialog at most once; OK clears the stored user information and opens the login
     * screen.
     */
    protected void displayUnauthorizedDialog(final Activity activity) {
        // removeChildView gives the layout a fresh inflation, and any earlier tracked dialog is
        // dismissed before the new one is built.
        if (!isUnauthorizedDialogShowing) {
            removeChildView();
            if (dialog != null) {
                dialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.eperpus_title_unauthorized));
            builder.setMessage(getString(R.string.eperpus_message_please_login));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.eperpus_btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tokenManager.clearUserInformation();
                    // Login is started from the activity passed in, which may differ from this
                    // one. This activity is not finished here.
                    LoginActivity.start(activity);
                }
            });
            dialog = builder.create();
            dialog.show();
            isUnauthorizedDialogShowing = true;
        }
    }

    /**
     * Each call builds a new dialog that is not stored in the dialog field, so the other helpers
     * never dismiss it. A null or empty title or message is left out, so with both empty only the
     * OK button shows.
     */
    protected void showBasicDialog(String title, String message) {
        materialDialogBuilder = new MaterialDialog.Builder(this)
                .cancelable(false)
                .positiveText(getString(R.string.eperpus_btn_ok))
                .positiveColor(ContextCompat.getColor(this, R.color.general_blue));

        if( title != null && !title.isEmpty()) {
            materialDialogBuilder.title(title);
        }
        if( message != null && !message.isEmpty()) {
            materialDialogBuilder.content(message);
        }
        materialDialogBuilder.show();
    }

    protected void showDialogAction(String title, String message, String okText, GlobalClickListener listener) {

        // Gives this dialog a freshly inflated layout, because the previous layout may still be
        // attached to the last dialog.
        removeChildView();

        if (dialog != null) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        txtMessage.setText(message);
        txtTitle.setText(title);

        // okText must not be null. An empty string keeps the button text that the layout defines.
        if(!okText.equals("")) {
            txtOk.setText(okText);
        }

        // The listener receives a null view. Tapping does not dismiss the dialog here, so a
        // listener that needs that can use getDialog.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickView(null);
            }
        });

        builder.setView(dialogContent);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns null until one of the two tracked dialog helpers has run.
     */
    protected Dialog getDialog() {
        return dialog;
    }

    public void showServerList() {
    }

    /**
     * Stores the chosen list index as the server id, clears the stored user and finishes every
     * activity in this task. Returning true reports the choice as handled.
     */
    private boolean onServerChosen(MaterialDialog dialog, View view, int which, CharSequence text) {
        saveChoiceServer(which);
        tokenManager.clearUserInformation();
        finishAffinity();

        return true;

    }

    public void saveChoiceServer(int serverId) {
        // Uses the same private preferences file in which AppDelegate keeps screen names and the
        // version. apply writes in the background.
        SharedPreferences preferences = getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);

        //save the server Id
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Prefs.Filter.Server", serverId);
        editor.apply();

    }

    /**
     * Empties the group that holds the OK text, then reinflates the layout and rebinds the three
     * text fields through initContent.
     */
    private void removeChildView() {
        if( txtOk.getParent() != null) {
            ((ViewGroup) txtOk.getParent()).removeAllViews();
        }

        initContent();
    }

    private void initContent() {
        dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        txtTitle = dialogContent.findViewById(R.id.txt_title);
        txtMessage = dialogContent.findViewById(R.id.txt_message);
        txtOk = dialogContent.findViewById(R.id.txt_ok);
    }

    protected void goToPlayStore() {
        String packageName = "com.torberio.scoop";
        // The package name is appended directly to the market link string.
        String url = getString(R.string.googleplay_market_link) + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    protected void goToPlayStoreWithApplicationId(String packageName) {
        PackageManager manager = getPackageManager();
        // Opens the installed app in a new task when it has a launch intent. Otherwise it falls
        // back to the app's store page.
        Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
        if(launchIntent == null) {
            launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse(getString(R.string.googleplay_market_link) + packageName));
        } else {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(launchIntent);
    }

    protected void sendAnalyticScreen(String screenName) {
        // getTracker creates and caches the tracker on first use. Each call sends one screen view
        // hit under the given name.
        Tracker tracker = AppDelegate.getTracker(TrackerName.APP_TRACKER);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
