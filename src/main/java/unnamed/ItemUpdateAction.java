/*
 * Runs one parameterised SQL UPDATE on the SQLiteConnection passed to invoke and returns Unit,
 * with kind choosing the statement. Kinds 0 to 3 set one itemLibrary column (theme, textAlign,
 * fontFamily or categoriesSlug) to text in the row where itemId is numericValue and userId
 * matches. Any other kind, including the 4 set by the three-argument constructor, writes
 * numericValue and text to achievedStreakCount and lastAchieveDate in streaks. Each statement is
 * closed in a finally block, and any failure is rethrown unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one update statement on the given connection; {@code kind} selects which column or table.
 */
public final class ItemUpdateAction implements Function1 {

    public final String text;
    /**
     * Bound as itemId for kinds 0 to 3 and as achievedStreakCount otherwise.
     */
    public final int numericValue;

    public final int kind;
    public final int userId;

    @Override
    public final Object invoke(Object obj) {
        try {
            final int kind = this.kind;
            int userId = this.userId;
            String text = this.text;
            int numericValue = this.numericValue;
            SQLiteConnection connection = (SQLiteConnection) obj;
            // Example: new ItemUpdateAction("serif", 42, 7, 2) runs UPDATE itemLibrary SET
            // fontFamily = 'serif' WHERE itemId = 42 AND userId = 7.
            switch (kind) {
                case 0: {
                    SQLiteStatement stmt = connection.prepare("UPDATE itemLibrary SET theme = ? WHERE itemId = ? AND userId = ?");
                    try {
                        stmt.bindText(1, text);
                        stmt.bindLong(2, numericValue);
                        stmt.bindLong(3, userId);
                        stmt.step();
                    } finally {
                        // Closing the statement in finally releases it even when binding or step
                        // throws.
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    SQLiteStatement stmt = connection.prepare("UPDATE itemLibrary SET textAlign = ? WHERE itemId = ? AND userId = ?");
                    try {
                        stmt.bindText(1, text);
                        stmt.bindLong(2, numericValue);
                        stmt.bindLong(3, userId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    SQLiteStatement stmt = connection.prepare("UPDATE itemLibrary SET fontFamily = ? WHERE itemId = ? AND userId = ?");
                    try {
                        stmt.bindText(1, text);
                        stmt.bindLong(2, numericValue);
                        stmt.bindLong(3, userId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    SQLiteStatement stmt = connection.prepare("UPDATE itemLibrary SET categoriesSlug = ? WHERE itemId = ? AND userId = ?");
                    try {
                        stmt.bindText(1, text);
                        stmt.bindLong(2, numericValue);
                        stmt.bindLong(3, userId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // The binding order here is the reverse of the itemLibrary updates:
                    // numericValue goes first and text second.
                    SQLiteStatement stmt = connection.prepare("UPDATE streaks SET achievedStreakCount = ?, lastAchieveDate = ? WHERE userId = ?");
                    long streakCount = numericValue;
                    try {
                        stmt.bindLong(1, streakCount);
                        stmt.bindText(2, text);
                        stmt.bindLong(3, userId);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions escape invoke, which declares none, without wrapping them;
            // the throw keyword only tells the compiler that this branch ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes text, numericValue, userId, kind; the streak constructor below takes numericValue
     * before text.
     */
    public ItemUpdateAction(String text, int numericValue, int userId, int kind) {
        this.kind = kind;
        this.text = text;
        this.numericValue = numericValue;
        this.userId = userId;
    }

    public ItemUpdateAction(int numericValue, String text, int userId) {
        this.kind = 4;
        this.numericValue = numericValue;
        this.text = text;
        this.userId = userId;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
