/*
 * Supplies the app's Room database to Dagger: get pulls a Context from its provider and passes it
 * to provideAppDatabase, which builds a database file named LibraryLocal.db with the registered
 * schema migrations and refuses a null result. Each call to get runs the builder again and returns
 * a new database object.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    /**
     * Resolved on every get call, not when the factory is built.
     */
    public final Provider<Context> contextProvider;

    public AppDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppDatabaseFactory create(Provider<Context> provider) {
        return new AppDatabaseFactory(provider);
    }

    public static AppDatabase provideAppDatabase(Context context) {
        // Both getClass calls only dereference their receivers, so a null context throws
        // NullPointerException here before Room is touched.
        UnitHolder.INSTANCE.getClass();
        context.getClass();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "LibraryLocal.db");
        // Room chains these steps, each moving the stored schema one version forward, to bring an
        // existing file up to the current version.
        builder.addMigrations(Migrations.getMIGRATION_1_2());
        builder.addMigrations(Migrations.getMIGRATION_4_5());
        builder.addMigrations(Migrations.getMIGRATION_5_6());
        builder.addMigrations(Migrations.getMIGRATION_6_7());
        builder.addMigrations(Migrations.getMIGRATION_7_8());
        builder.addMigrations(Migrations.getMIGRATION_8_9());
        builder.addMigrations(Migrations.getMIGRATION_9_10());
        builder.addMigrations(Migrations.getMIGRATION_10_11());
        builder.addMigrations(Migrations.getMIGRATION_11_12());
        builder.addMigrations(Migrations.getMIGRATION_12_13());
        builder.addMigrations(Migrations.getMIGRATION_13_14());
        builder.addMigrations(Migrations.getMIGRATION_14_15());
        builder.addMigrations(Migrations.getMIGRATION_15_16());
        builder.addMigrations(Migrations.getMIGRATION_16_17());
        builder.addMigrations(Migrations.getMIGRATION_17_18());
        builder.s = false;
        builder.t = true;
        return (AppDatabase) Preconditions.checkNotNullFromProvides((AppDatabase) builder.build());
    }

    @Override // javax.inject.Provider
    public AppDatabase get() {
        return provideAppDatabase(this.contextProvider.get());
    }
}
