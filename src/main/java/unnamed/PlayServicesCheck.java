/*
 * One class backs many small strategy objects, each a shared constant distinguished only by its
 * id. The module-check methods ignore the id and delegate to PlayServicesHelper. zza switches on
 * the id to fetch one configuration value from ConfigFlags, FeatureSwitches or other flag holders,
 * narrowing some results to int before boxing.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesCheck implements ModuleCheck, ValueComputer {
    /**
     * Each id matches a case in zza. Ids 4 and 28 have no constant here and, like any other
     * unlisted id, would reach the default branch.
     */
    public static final PlayServicesCheck VERSION_CHECK = new PlayServicesCheck(0);
    public static final PlayServicesCheck LOCAL_VERSION = new PlayServicesCheck(1);
    public static final PlayServicesCheck SERVICE_STATE = new PlayServicesCheck(2);
    public static final PlayServicesCheck FEATURE_FLAGS = new PlayServicesCheck(3);
    public static final PlayServicesCheck MODULE_A = new PlayServicesCheck(5);
    public static final PlayServicesCheck MODULE_B = new PlayServicesCheck(6);
    public static final PlayServicesCheck MODULE_C = new PlayServicesCheck(7);
    public static final PlayServicesCheck MODULE_D = new PlayServicesCheck(8);
    public static final PlayServicesCheck MODULE_E = new PlayServicesCheck(9);
    public static final PlayServicesCheck MODULE_F = new PlayServicesCheck(10);
    public static final PlayServicesCheck MODULE_G = new PlayServicesCheck(11);
    public static final PlayServicesCheck MODULE_H = new PlayServicesCheck(12);
    public static final PlayServicesCheck MODULE_I = new PlayServicesCheck(13);
    public static final PlayServicesCheck MODULE_J = new PlayServicesCheck(14);
    public static final PlayServicesCheck MODULE_K = new PlayServicesCheck(15);
    public static final PlayServicesCheck MODULE_L = new PlayServicesCheck(16);
    public static final PlayServicesCheck MODULE_M = new PlayServicesCheck(17);
    public static final PlayServicesCheck MODULE_N = new PlayServicesCheck(18);
    public static final PlayServicesCheck MODULE_O = new PlayServicesCheck(19);
    public static final PlayServicesCheck MODULE_P = new PlayServicesCheck(20);
    public static final PlayServicesCheck MODULE_Q = new PlayServicesCheck(21);
    public static final PlayServicesCheck MODULE_R = new PlayServicesCheck(22);
    public static final PlayServicesCheck MODULE_S = new PlayServicesCheck(23);
    public static final PlayServicesCheck MODULE_T = new PlayServicesCheck(24);
    public static final PlayServicesCheck MODULE_U = new PlayServicesCheck(25);
    public static final PlayServicesCheck MODULE_V = new PlayServicesCheck(26);
    public static final PlayServicesCheck MODULE_W = new PlayServicesCheck(27);
    /**
     * MODULE_X uses 29, which matches no case in zza, so its value comes from the default branch.
     */
    public static final PlayServicesCheck MODULE_X = new PlayServicesCheck(29);
    /**
     * Selects the branch of zza; it is fixed at construction.
     */
    public final int id;

    public PlayServicesCheck(int id) {
        this.id = id;
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return PlayServicesHelper.getLocalVersion(context, str);
    }

    @Override
    public int checkVersion(Context context, String str, boolean z) {
        // The boolean is passed straight through; what the returned code means is decided by
        // PlayServicesHelper.
        return PlayServicesHelper.zza(context, str, z);
    }

    @Override
    public Object zza() {
        // Each result is boxed into an Object. Branches with an (int) cast narrow the helper's
        // result first, so callers of those ids receive an Integer regardless of the helper's
        // wider type.
        switch (this.id) {
            case 0:
                return (int) ConfigFlags.zzr();
            case 1:
                return ConfigFlags.zzae();
            case 2:
                return ConfigFlags.zzaa();
            case 3:
                return ConfigFlags.zzac();
            case 5:
                return ConfigFlags.zzl();
            case 6:
                return ConfigFlags.zzF();
            case 7:
                return ConfigFlags.zzay();
            case 8:
                return ConfigFlags.zzm();
            case 9:
                return ConfigFlags.zzad();
            case 10:
                return (int) ConfigFlags.zzat();
            case 11:
                return ConfigFlags.zzab();
            case 12:
                return (int) ConfigFlags.zzY();
            case 13:
                return (int) ConfigFlags.zzZ();
            case 14:
                return (int) ConfigFlags.zzy();
            case 15:
                return (int) ConfigFlags.zzx();
            case 16:
                return ConfigFlags.zzc();
            case 17:
                return ConfigFlags.zzE();
            case 18:
                return (int) ConfigFlags.zzD();
            case 19:
                return ConfigFlags.zzj();
            case 20:
                return ConfigFlags.zzk();
            case 21:
                return (int) ConfigFlags.zzak();
            case 22:
                // Ids 22 to 24 read FeatureSwitches instead of ConfigFlags, and ids 25 to 27 each
                // read a different holder.
                return FeatureSwitches.zzc();
            case 23:
                return FeatureSwitches.zzb();
            case 24:
                return FeatureSwitches.zzd();
            case 25:
                return OptionFlag.zza();
            case 26:
                return FlagSupplier.zzb();
            case 27:
                return ToggleFlag.zza();
            default:
                // Serves MODULE_X and any id without its own case.
                return (int) CachedValueSupplier.zza();
        }
    }
}
