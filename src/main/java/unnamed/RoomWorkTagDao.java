/*
 * Room-backed store of work tags that runs each operation as a blocking call on the database.
 * Every method first rejects a null argument through getClass, then passes a query or insert
 * lambda to Closeable.performBlocking. The two reads pass the flags true, false, while the delete
 * and the insert pass false, true.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;

import java.util.List;

public final class RoomWorkTagDao implements WorkTagDao {

   public static final Companion Companion = new Companion(null);

   public final RoomDatabase database;
   public final EntityInsertAdapter tagCache;


   public RoomWorkTagDao(RoomDatabase database) {
      super();
      this.database = database;
      this.tagCache = new EntityInsertAdapter(12);
   }

   @Override
   public final void deleteByWorkSpecId(String workSpecId) {
      workSpecId.getClass();
      // The number given to StringArgQuery selects the statement: 5 for this delete, and 6 and 7
      // for the two lookups below.
      Closeable.performBlocking(
         this.database, false, true, new StringArgQuery(workSpecId, 5)
      );
   }

   @Override
   public final List getTagsForWorkSpecId(String workSpecId) {
      workSpecId.getClass();
      return (List)Closeable.performBlocking(this.database, true, false, new StringArgQuery(workSpecId, 6));
   }

   @Override
   public final List getWorkSpecIdsWithTag(String tag) {
      tag.getClass();
      return (List)Closeable.performBlocking(this.database, true, false, new StringArgQuery(tag, 7));
   }

   @Override
   public final void insert(WorkTag tag) {
      tag.getClass();
      // The lambda receives this DAO and the tag, so it can reach both the database and the insert
      // adapter held in the fields.
      Closeable.performBlocking(this.database, false, true, new SwitchLambda(23, this, tag));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
