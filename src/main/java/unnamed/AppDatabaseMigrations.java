/*
 * Exposes a fixed set of schema migration objects, one per version step, each built with its start
 * and end version numbers: 1 to 2, then each consecutive step from 4 to 5 through 17 to 18. Every
 * instance is created once when the class loads and then shared. A caller gets the same object
 * whether it reads the public field or calls the matching getter.
 */
package unnamed;

public abstract class AppDatabaseMigrations {

   public static final HighlightMigration MIGRATION_1_2 = new HighlightMigration(1,2);


   public static final Migration4To5 MIGRATION_4_5 = new Migration4To5(4,5);

   /**
    * This step uses the base Migration type directly instead of a dedicated subclass, so its
    * upgrade behaviour comes from that class alone.
    */
   public static final Migration MIGRATION_5_6 = new Migration(5,6);

   public static final Migration6To7 MIGRATION_6_7 = new Migration6To7(6,7);

   public static final Migration7To8 MIGRATION_7_8 = new Migration7To8(7,8);

   public static final Migration8To9 MIGRATION_8_9 = new Migration8To9(8,9);

   public static final Migration9To10 MIGRATION_9_10 = new Migration9To10(9,10);

   public static final Migration10To11 MIGRATION_10_11 = new Migration10To11(10,11);

   public static final Migration11To12 MIGRATION_11_12 = new Migration11To12(11,12);

   public static final Migration12To13 MIGRATION_12_13 = new Migration12To13(12,13);

   public static final Migration13To14 MIGRATION_13_14 = new Migration13To14(13,14);

   public static final AddOpenPageColumnMigration MIGRATION_14_15 = new AddOpenPageColumnMigration(14, 15);

   public static final Migration15To16 MIGRATION_15_16 = new Migration15To16(15, 16);

   public static final Migration16To17 MIGRATION_16_17 = new Migration16To17(16, 17);

   public static final Migration17To18 MIGRATION_17_18 = new Migration17To18(17, 18);

   /**
    * Each getter returns its shared instance widened to DatabaseMigration. Code that registers
    * migrations therefore sees only the common type, not the concrete step class.
    */
   public static final DatabaseMigration getMIGRATION_1_2() {
      return MIGRATION_1_2;
   }

   public static final DatabaseMigration getMIGRATION_4_5() {
      return MIGRATION_4_5;
   }

   public static final DatabaseMigration getMIGRATION_5_6() {
      return MIGRATION_5_6;
   }

   public static final DatabaseMigration getMIGRATION_6_7() {
      return MIGRATION_6_7;
   }

   public static final DatabaseMigration getMIGRATION_7_8() {
      return MIGRATION_7_8;
   }

   public static final DatabaseMigration getMIGRATION_8_9() {
      return MIGRATION_8_9;
   }

   public static final DatabaseMigration getMIGRATION_9_10() {
      return MIGRATION_9_10;
   }


   public static final DatabaseMigration getMIGRATION_10_11() {
      return MIGRATION_10_11;
   }

   public static final DatabaseMigration getMIGRATION_11_12() {
      return MIGRATION_11_12;
   }

   public static final DatabaseMigration getMIGRATION_12_13() {
      return MIGRATION_12_13;
   }

   public static final DatabaseMigration getMIGRATION_13_14() {
      return MIGRATION_13_14;
   }

   public static final DatabaseMigration getMIGRATION_14_15() {
      return MIGRATION_14_15;
   }

   public static final DatabaseMigration getMIGRATION_15_16() {
      return MIGRATION_15_16;
   }

   public static final DatabaseMigration getMIGRATION_16_17() {
      return MIGRATION_16_17;
   }

   public static final DatabaseMigration getMIGRATION_17_18() {
      return MIGRATION_17_18;
   }
}
