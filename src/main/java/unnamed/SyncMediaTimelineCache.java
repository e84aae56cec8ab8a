/*
 * Maps between positions on a sync-media audio timeline and items of a publication's navigation
 * tree. The constructor keeps per-collection-type lists of item positions and also merges them
 * into allPositions. For each requested collection type, getNavigationItemReferences finds the
 * item at or just before a position and returns it with its neighbours as references to navigation
 * nodes. getTimelinePosition goes the other way, from an item to its recorded position. Navigation
 * data from another publication yields empty lists or an error.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import com.telnetro.core.io.TelnetroResult;
import com.telnetro.core.io.ResourceProvider;
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException;
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions;
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesResult;
import com.telnetro.readingsystem.base.NavigationCollectionType;
import com.telnetro.readingsystem.base.ReaderPublicationNavigation;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItemReference;
import com.telnetro.readingsystem.base.SyncMediaObjectData;
import com.telnetro.readingsystem.base.SyncMediaSegmentData;
import com.telnetro.readingsystem.base.SyncMediaTimelineData;
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SyncMediaTimelineCache extends ResourceAudioTimeline {
   public final SyncMediaTimelineData timeline;
   /**
    * Timeline positions of navigation items for each collection type; the lookup uses the order of
    * each list to decide which items are neighbours.
    */
   public final Map<NavigationCollectionType, ? extends List<NavigationItemTimelinePosition>> itemsByType;
   public final String publicationId;
   /**
    * All positions from itemsByType in one list, in the map's value order; getTimelinePosition
    * searches it across every collection type.
    */
   public final List<NavigationItemTimelinePosition> allPositions;

   public SyncMediaTimelineCache(int version, List<SyncMediaSegmentData> segments, List<SyncMediaObjectData> mediaObjects, ResourceProvider resourceProvider, SyncMediaTimelineData timeline, Map<NavigationCollectionType, ? extends List<NavigationItemTimelinePosition>> itemsByType, String publicationId) {
      super(version, segments, mediaObjects, resourceProvider, publicationId);
      this.timeline = timeline;
      this.itemsByType = itemsByType;
      this.publicationId = publicationId;
      this.allPositions = CollectionTransforms.flatten(itemsByType.values());
   }

   /**
    * Depth-first pre-order walk in which each node comes before its descendants, so A with
    * children B (which has child D) and C yields A, B, D, C. Recursion depth follows the tree
    * depth.
    */
   public static ArrayList flattenItems(List nodes) {
      ArrayList result = new ArrayList<>();

      for (NavigationNode node : (List<NavigationNode>) nodes) {
         result.add(node);
         result.addAll(flattenItems(node.children));
      }

      return result;
   }

   @Override
   public final FetchNavigationItemReferencesResult getNavigationItemReferences(SyncMediaTimelinePositionData position, ReaderPublicationNavigation navigation, FetchNavigationItemReferencesOptions options) {
      // A navigation of another class, or one for a different publication, gets three empty lists
      // rather than an error.
      if (navigation instanceof TimelineNavigation) {
         TimelineNavigation timelineNavigation = (TimelineNavigation) navigation;
         if (Equality.areEqual(timelineNavigation.publicationId, this.publicationId)) {
            ArrayList<ReaderPublicationNavigationItemReference> itemsAfter = new ArrayList<>();
            ArrayList<ReaderPublicationNavigationItemReference> itemsBefore = new ArrayList<>();
            ArrayList<ReaderPublicationNavigationItemReference> itemsInRange = new ArrayList<>();
            List<NavigationCollectionType> collectionTypes = options.getCollectionTypes();

            // When no collection types are requested, the loop below does nothing and three empty
            // lists come back.
            if (collectionTypes == null) {
               collectionTypes = CollectionsKt.emptyList();
            }

            // Results from every requested type are appended into the same three lists, so a type
            // listed twice contributes its references twice.
            for (NavigationCollectionType type : collectionTypes) {
               Iterator collectionIterator = timelineNavigation.collections.iterator();

               Object found;
               // Finds the first collection of the requested type, or null when the navigation has
               // none.
               do {
                  if (!collectionIterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = collectionIterator.next();
               } while (((NavigationCollection) found).type != type);

               NavigationCollection collection = (NavigationCollection) found;
               // A type missing from the navigation or from itemsByType is skipped without
               // affecting the others.
               if (collection != null) {
                  List<NavigationItemTimelinePosition> items = this.itemsByType.get(type);
                  if (items == null) {
                     continue;
                  }

                  boolean greedy = options.getGreedy();
                  // Nodes are flattened so that items nested anywhere in the collection tree can
                  // be matched by id below.
                  ArrayList nodes = flattenItems(collection.nodes);
                  FetchNavigationItemReferencesResult result;
                  if (!items.isEmpty()) {
                     boolean includeCurrent = false;
                     int currentIndex = -1;
                     int index = 0;

                     // An exact position match wins, and currentIndex stays -1 when no item sits
                     // exactly at the position.
                     for (NavigationItemTimelinePosition itemPosition : items) {
                        if (Equality.areEqual(position, itemPosition.position)) {
                           currentIndex = index;
                           break;
                        }

                        index++;
                     }

                     if (currentIndex < 0) {
                        // No exact match: take the last item that does not start after the position.
                        index = 0;

                        // The scan stops at the first item starting after the position, so it
                        // gives the intended item only when items are in ascending order. With
                        // items at p1 < p2 < p3, a position between p2 and p3 gives currentIndex
                        // 1. A position before p1 gives -1, and one after p3 gives 2.
                        for (NavigationItemTimelinePosition itemPosition : items) {
                           if (TimelinePositionOrder.compareTimelinePositions(position, itemPosition.position) < 0) {
                              currentIndex = index - 1;
                              break;
                           }

                           currentIndex = index;
                           index++;
                        }

                        // Greedy mode reports the item the position falls inside as in range;
                        // otherwise that item is reported as the one before.
                        if (greedy) {
                           includeCurrent = true;
                        }
                     } else {
                        includeCurrent = true;
                     }

                     List includedItems;
                     // When the position comes before the first item, nothing is in range, even in
                     // greedy mode.
                     if (includeCurrent && currentIndex >= 0) {
                        includedItems = SingletonLists.listOf(items.get(currentIndex));
                     } else {
                        includedItems = CollectionsKt.emptyList();
                     }

                     // The after list holds just the next item when one exists. With currentIndex
                     // -1 that is the first item, and at the last index the list is empty.
                     List afterItems = currentIndex < CollectionsKt.getLastIndex(items) ? SingletonLists.listOf(items.get(currentIndex + 1)) : CollectionsKt.emptyList();
                     List beforeItems;
                     // An exact match at index 2 gives in range 2, before 1 and after 3. A
                     // non-greedy fallback to index 2 gives before 2, after 3 and nothing in
                     // range.
                     if (!includeCurrent) {
                        if (currentIndex >= 0) {
                           beforeItems = SingletonLists.listOf(items.get(currentIndex));
                        } else {
                           beforeItems = CollectionsKt.emptyList();
                        }
                     } else if (currentIndex > 0) {
                        beforeItems = SingletonLists.listOf(items.get(currentIndex - 1));
                     } else {
                        beforeItems = CollectionsKt.emptyList();
                     }

                     ArrayList<ReaderPublicationNavigationItemReference> inRangeReferences = new ArrayList<>(CollectionTransforms.collectionSizeOrDefault(includedItems, 10));

                     includedLoop:
                     for (Object entry : includedItems) {
                        NavigationItemTimelinePosition itemPosition = (NavigationItemTimelinePosition) entry;
                        int spineIndex = itemPosition.readerDocumentIndexInSpine;

                        // Each selected position is resolved to the navigation node with the same
                        // item id and paired with its spine index and the collection. A position
                        // whose id has no node ends in ExceptionThrower.throwNoSuchElement.
                        for (Object node : nodes) {
                           if (((NavigationNode) node).id == itemPosition.itemId) {
                              inRangeReferences.add(new ReaderPublicationNavigationItemReference(spineIndex, (ReaderPublicationNavigationItem) node, collection));
                              continue includedLoop;
                           }
                        }

                        ExceptionThrower.throwNoSuchElement("Collection contains no element matching the predicate.");
                        return null;
                     }

                     ArrayList<ReaderPublicationNavigationItemReference> beforeReferences = new ArrayList<>(CollectionTransforms.collectionSizeOrDefault(beforeItems, 10));

                     beforeLoop:
                     for (Object entry : beforeItems) {
                        NavigationItemTimelinePosition itemPosition = (NavigationItemTimelinePosition) entry;
                        int spineIndex = itemPosition.readerDocumentIndexInSpine;

                        // Same id lookup as for the in-range items.
                        for (Object node : nodes) {
                           if (((NavigationNode) node).id == itemPosition.itemId) {
                              beforeReferences.add(new ReaderPublicationNavigationItemReference(spineIndex, (ReaderPublicationNavigationItem) node, collection));
                              continue beforeLoop;
                           }
                        }

                        ExceptionThrower.throwNoSuchElement("Collection contains no element matching the predicate.");
                        return null;
                     }

                     ArrayList<ReaderPublicationNavigationItemReference> afterReferences = new ArrayList<>(CollectionTransforms.collectionSizeOrDefault(afterItems, 10));

                     afterLoop:
                     for (Object entry : afterItems) {
                        NavigationItemTimelinePosition itemPosition = (NavigationItemTimelinePosition) entry;
                        int spineIndex = itemPosition.readerDocumentIndexInSpine;

                        for (Object node : nodes) {
                           if (((NavigationNode) node).id == itemPosition.itemId) {
                              afterReferences.add(new ReaderPublicationNavigationItemReference(spineIndex, (ReaderPublicationNavigationItem) node, collection));
                              continue afterLoop;
                           }
                        }

                        ExceptionThrower.throwNoSuchElement("Collection contains no element matching the predicate.");
                        return null;
                     }

                     // The constructor takes its arguments in the order after, before, in range.
                     result = new FetchNavigationItemReferencesResult(afterReferences, beforeReferences, inRangeReferences);
                  } else {
                     result = new FetchNavigationItemReferencesResult(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
                  }

                  itemsAfter.addAll(result.getItemsAfter());
                  itemsBefore.addAll(result.getItemsBefore());
                  itemsInRange.addAll(result.getItemsInRange());
               }
            }

            return new FetchNavigationItemReferencesResult(itemsAfter, itemsBefore, itemsInRange);
         }
      }

      return new FetchNavigationItemReferencesResult(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
   }

   @Override
   public final SyncMediaTimelineData getTimeline() {
      return this.timeline;
   }

   @Override
   public final TelnetroResult getTimelinePosition(ReaderPublicationNavigationItem item) {
      // An item that is not a NavigationNode, or one that belongs to another publication, produces
      // its own error result instead of a lookup.
      NavigationNode node = item instanceof NavigationNode ? (NavigationNode) item : null;
      if (node == null) {
         return new TelnetroResult.Error(new TelnetroAudioPlayerException.InvalidNavigationItemType("The provided ReaderPublicationNavigationItem implementation was not created by the Telnetro library"));
      } else if (!Equality.areEqual(node.publicationId, this.publicationId)) {
         return new TelnetroResult.Error(new TelnetroAudioPlayerException.IncorrectNavigationItemPublication("The provided ReaderPublicationNavigationItem does not refer to the same publication as this timeline"));
      } else {
         NavigationItemTimelinePosition positionForItem = null;
         // Searches the positions of all collection types and takes the first entry with the
         // item's id, so later entries with the same id are ignored.
         Iterator positionIterator = this.allPositions.iterator();

         while (positionIterator.hasNext()) {
            NavigationItemTimelinePosition candidate = (NavigationItemTimelinePosition) positionIterator.next();
            if (candidate.itemId == item.getId()) {
               positionForItem = candidate;
               break;
            }
         }

         if (positionForItem != null) {
            SyncMediaTimelinePositionData timelinePosition = positionForItem.position;
            // An item found without a position is treated the same as one missing from the
            // timeline.
            if (timelinePosition != null) {
               return new TelnetroResult.Success<>(timelinePosition);
            }
         }

         return new TelnetroResult.Error(new TelnetroAudioPlayerException.NavigationItemOutsideTimeline("The provided ReaderPublicationNavigationItem refers to a position in the publication which is outside this timeline"));
      }
   }
}
