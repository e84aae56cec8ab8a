/*
 * Converts a player snapshot to and from a Bundle. fromBundle first looks for a PlayerInfoBinder
 * under the stub key and, when one is present, returns the instance it holds without decoding
 * anything. Otherwise it rebuilds each field, using empty lists, EMPTY sets or bundles and a
 * DEFAULT state for absent keys. toBundle writes the same keys, skips empty lists and a null token
 * so that fromBundle's defaults restore them, and passes its version argument into the item
 * bundlers and the state conversion.
 */
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public class PlayerInfo {

    /**
     * Each key is made from its int, so renumbering a field changes its key, and bundles written
     * with the old key no longer match.
     */
    public static final String FIELD_PLAYER_ID = Bytes.intToStringMaxRadix(0);
    public static final String FIELD_SESSION_BINDER = Bytes.intToStringMaxRadix(1);
    public static final String FIELD_SESSION_ACTIVITY = Bytes.intToStringMaxRadix(2);
    public static final String FIELD_SESSION_COMMANDS = Bytes.intToStringMaxRadix(3);
    public static final String FIELD_AVAILABLE_COMMANDS = Bytes.intToStringMaxRadix(4);
    public static final String FIELD_PERMITTED_COMMANDS = Bytes.intToStringMaxRadix(5);
    public static final String FIELD_SESSION_EXTRAS = Bytes.intToStringMaxRadix(6);

    public static final String FIELD_PLAYER_STATE = Bytes.intToStringMaxRadix(7);
    public static final String FIELD_VERSION = Bytes.intToStringMaxRadix(8);
    public static final String FIELD_PLAYLIST = Bytes.intToStringMaxRadix(9);
    public static final String FIELD_SESSION_STUB = Bytes.intToStringMaxRadix(10);
    public static final String FIELD_PLAYER_EXTRAS = Bytes.intToStringMaxRadix(11);

    public static final String FIELD_SESSION_TOKEN = Bytes.intToStringMaxRadix(12);
    public static final String FIELD_COMMAND_BUTTONS = Bytes.intToStringMaxRadix(13);
    public static final String FIELD_CUSTOM_LAYOUT = Bytes.intToStringMaxRadix(14);

    public final int playerId;

    public final int sessionVersion;

    public final SessionCallbackStub sessionInterface;

    public final PendingIntent sessionActivity;

    public final ImmutableElementList playlist;

    public final ImmutableElementList commandButtons;

    public final ImmutableElementList mediaButtonPreferences;

    public final SessionCommands sessionCommands;

    public final IntSet availableCommands;

    public final IntSet permittedCommands;

    public final Bundle sessionExtras;

    public final Bundle playerExtras;

    public final androidx.media3.session.g sessionState;

    public final MediaSession.Token sessionToken;

    /**
     * Parameter order puts mediaButtonPreferences before commandButtons, unlike the field order,
     * and fromBundle passes them in this order.
     */
    public PlayerInfo(int playerId, int sessionVersion, SessionCallbackStub sessionInterface, PendingIntent sessionActivity, ImmutableElementList playlist, ImmutableElementList mediaButtonPreferences, ImmutableElementList commandButtons, SessionCommands sessionCommands, IntSet availableCommands, IntSet permittedCommands, Bundle sessionExtras, Bundle playerExtras, androidx.media3.session.g sessionState, MediaSession.Token sessionToken) {
        this.playerId = playerId;
        this.sessionVersion = sessionVersion;
        this.sessionInterface = sessionInterface;
        this.sessionActivity = sessionActivity;
        this.playlist = playlist;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.commandButtons = commandButtons;
        this.sessionCommands = sessionCommands;
        this.availableCommands = availableCommands;
        this.permittedCommands = permittedCommands;
        this.sessionExtras = sessionExtras;
        this.playerExtras = playerExtras;
        this.sessionState = sessionState;
        this.sessionToken = sessionToken;
    }

    public static PlayerInfo fromBundle(Bundle bundle) {
        // When the stub holds a PlayerInfoBinder, its object is returned as is and no other key is
        // read.
        IBinder sessionBinder = bundle.getBinder(FIELD_SESSION_STUB);

        if (sessionBinder instanceof PlayerInfoBinder) {
            return ((PlayerInfoBinder)sessionBinder).playerInfo;
        }

        int playerId = bundle.getInt(FIELD_PLAYER_ID, 0);
        int sessionVersion = bundle.getInt(FIELD_VERSION, 0);
        // Unlike the other keys, the session binder has no fallback and goes through checkNotNull
        // before anything else is decoded.
        IBinder playerStateBinder = BinderBundles.getBinder(bundle, FIELD_SESSION_BINDER);
        Preconditions4.checkNotNull(playerStateBinder);

        PendingIntent sessionActivity = bundle.getParcelable(FIELD_SESSION_ACTIVITY);

        ImmutableElementList playlist;

        // An absent list key yields an empty list. The second ItemBundler argument differs per
        // list (0, 1 and 2 here), and the stored sessionVersion is passed as the first.
        ArrayList<Bundle> items = bundle.getParcelableArrayList(FIELD_PLAYLIST);
        if (items != null)
            playlist = ParcelableLists.fromBundleList(new ItemBundler(sessionVersion, 0), items);
        else
            playlist = ImmutableElementList.of();

        ImmutableElementList mediaButtonPreferences;

        ArrayList<Bundle> items2 = bundle.getParcelableArrayList(FIELD_CUSTOM_LAYOUT);

        if (items2 != null)
            mediaButtonPreferences = ParcelableLists.fromBundleList(new ItemBundler(sessionVersion, 1), items2);
        else
            mediaButtonPreferences = ImmutableElementList.of();

        ImmutableElementList commandButtons;

        ArrayList<Bundle> items3 = bundle.getParcelableArrayList(FIELD_COMMAND_BUTTONS);
        if (items3 != null)
            commandButtons = ParcelableLists.fromBundleList(new ItemBundler(sessionVersion, 2), items3);
        else
            commandButtons = ImmutableElementList.of();

        Bundle input = bundle.getBundle(FIELD_SESSION_COMMANDS);

        SessionCommands sessionCommands;

        if (input == null)
            sessionCommands = SessionCommands.EMPTY;
        else
            sessionCommands = SessionCommands.fromBundle(input);

        Bundle commands = bundle.getBundle(FIELD_PERMITTED_COMMANDS);

        IntSet permittedCommands;

        if (commands == null)
            permittedCommands = IntSet.EMPTY;
        else
            permittedCommands = IntSet.fromBundle(commands);

        Bundle commands2 = bundle.getBundle(FIELD_AVAILABLE_COMMANDS);

        IntSet availableCommands;

        if (commands2 == null)
            availableCommands = IntSet.EMPTY;
        else
            availableCommands = IntSet.fromBundle(commands2);

        // Both extras pass through convertToNullIfInvalid, and a null result is replaced with
        // Bundle.EMPTY below, so neither extras field is null after decoding.
        Bundle input2 = Bytes.convertToNullIfInvalid(bundle.getBundle(FIELD_SESSION_EXTRAS));
        Bundle input3 = Bytes.convertToNullIfInvalid(bundle.getBundle(FIELD_PLAYER_EXTRAS));

        Bundle playerStateBundle = bundle.getBundle(FIELD_PLAYER_STATE);
        androidx.media3.session.g sessionState;
        // Without a state bundle the DEFAULT state is used; otherwise the bundle is decoded with
        // sessionVersion.
        if (playerStateBundle == null) {
            sessionState = androidx.media3.session.g.DEFAULT;
        } else {
            sessionState = androidx.media3.session.g.fromBundle(playerStateBundle, sessionVersion);
        }

        // The token stays null when the key is absent, which matches toBundle omitting a null
        // token.
        MediaSession.Token sessionToken = bundle.getParcelable(FIELD_SESSION_TOKEN);

        return new PlayerInfo(
                playerId,
                sessionVersion,
                SessionCallbackProxy.asInterface(playerStateBinder),
                sessionActivity,
                playlist,
                mediaButtonPreferences,
                commandButtons,
                sessionCommands,
                availableCommands,
                permittedCommands,
                input2 == null ? Bundle.EMPTY : input2,
                input3 == null ? Bundle.EMPTY : input3,
                sessionState,
                sessionToken
                );
    }
    public final Bundle toBundle(int version) {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_PLAYER_ID, this.playerId);
        // sessionInterface must be non-null here or asBinder throws; fromBundle always supplies
        // one built from the checked binder.
        IBinder sessionBinder = this.sessionInterface.asBinder();
        BinderBundles.putBinder(bundle, FIELD_SESSION_BINDER, sessionBinder);
        bundle.putParcelable(FIELD_SESSION_ACTIVITY, this.sessionActivity);
        AbstractCollection playlist = this.playlist;
        boolean empty = playlist.isEmpty();
        ArrayList list;
        // Empty lists are left out rather than written empty, and fromBundle turns a missing key
        // back into an empty list.
        if (!empty) {
            list = ParcelableLists.toBundleArrayList(playlist, new ItemBundler(version, 3));
            bundle.putParcelableArrayList(FIELD_PLAYLIST, list);
        }

        ImmutableElementList mediaButtonPreferences = this.mediaButtonPreferences;
        if (mediaButtonPreferences.isEmpty()) {
            // do nothing, nothing in the list
        } else if (version >= 7) {
            list = ParcelableLists.toBundleArrayList(mediaButtonPreferences, new ItemBundler(version, 4));
            bundle.putParcelableArrayList(FIELD_CUSTOM_LAYOUT, list);
        } else {
            list = ParcelableLists.toBundleArrayList(ListHelper.limitTo(true, mediaButtonPreferences, 9, true), new ItemBundler(version, 5));
            bundle.putParcelableArrayList(FIELD_CUSTOM_LAYOUT, list);
        }

        AbstractCollection commandButtons = this.commandButtons;
        empty = commandButtons.isEmpty();
        if (!empty) {
            ArrayList buttonList = ParcelableLists.toBundleArrayList(commandButtons, new ItemBundler(version, 6));
            bundle.putParcelableArrayList(FIELD_COMMAND_BUTTONS, buttonList);
        }

        SessionCommands sessionCommands = this.sessionCommands;
        // Session commands are always written, even when empty, as a list of each Tag's bundle
        // under SessionCommands.KEY_COMMANDS.
        Bundle commandsBundle = new Bundle();

        ArrayList commandBundles = new ArrayList();

        Iterator iterator = sessionCommands.commands.iterator();
        while (iterator.hasNext()) {
            Tag tag = (Tag) iterator.next();
            commandBundles.add(tag.toBundle());
        }

        commandsBundle.putParcelableArrayList(SessionCommands.KEY_COMMANDS, commandBundles);

        bundle.putBundle(FIELD_SESSION_COMMANDS, commandsBundle);

        IntSet availableCommands = this.availableCommands;
        // Both command sets and both extras bundles are written unconditionally, so fromBundle's
        // EMPTY fallbacks only matter for bundles that lack these keys.
        bundle.putBundle(FIELD_AVAILABLE_COMMANDS, availableCommands.toBundle());

        IntSet permittedCommands = this.permittedCommands;
        bundle.putBundle(FIELD_PERMITTED_COMMANDS, permittedCommands.toBundle());

        bundle.putBundle(FIELD_SESSION_EXTRAS, this.sessionExtras);
        bundle.putBundle(FIELD_PLAYER_EXTRAS, this.playerExtras);

        // The set returned by intersect over availableCommands and permittedCommands goes to
        // sessionState.g with two false flags, and i(version) on the result gives the state
        // bundle.
        IntSet commonCommands = androidx.media3.session.f.intersect(availableCommands, permittedCommands);

        Bundle playerStateBundle = this.sessionState.g(commonCommands, false, false).i(version);

        bundle.putBundle(FIELD_PLAYER_STATE, playerStateBundle);
        // This stores the field, not the version argument, and it is what fromBundle later passes
        // to the item bundlers and the state decoder.
        bundle.putInt(FIELD_VERSION, this.sessionVersion);

        MediaSession.Token token = this.sessionToken;
        if (token != null) {
            bundle.putParcelable(FIELD_SESSION_TOKEN, token);
        }

        return bundle;
    }
}
