/*
 * Deferred session command that applies a playlist or seek change to a wrapped player. It passes
 * the stored base index through the session's G1 method and uses the result as the position. The
 * same kind value steers both dispatch methods.
 */
package unnamed;

import java.util.List;

public final class SessionResultSender implements ListSessionTask, SessionTask {

    public final androidx.media3.session.e_2 session;
    public final int sequenceBase;
    /**
     * For example, kind 1 adds items in dispatchLists and seeks in dispatchResult, so one instance
     * stands for one pair of actions.
     */
    public final int kind;

    public SessionResultSender(androidx.media3.session.e_2 session,
                               int index,
                               int kind) {

        this.kind = kind;
        this.session = session;
        this.sequenceBase = index;
    }

    @Override
    public void dispatchLists(WrappedPlayer item, RemoteController remote, List data) {

        int sequenceExt;

        // Case 1 and the default both add the whole list at the position from G1; only case 2
        // differs.
        switch (kind) {
            case 1: {
                sequenceExt = this.sequenceBase;

                int unknownSequence;
                androidx.media3.session.e_2 session1;

                session1 = this.session;
                unknownSequence = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;

                item.addItems(session1.G1(remote, item, sequenceExt), data);
                break;
            }
            case 2: {
                sequenceExt = this.sequenceBase;

                int unknownSequence;
                androidx.media3.session.e_2 session1;
                int sequenceNumber;

                session1 = this.session;
                unknownSequence = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;

                // A single element is replaced at one position. Otherwise, for base 3, the range
                // from G1 of 3 to G1 of 4 is replaced by the whole list.
                if (data.size() == 1) {
                    sequenceNumber = session1.G1(remote, item, sequenceExt);

                    // The lone element is cast to BundleSerializer, so any other type throws
                    // ClassCastException.
                    BundleSerializer metadata = (BundleSerializer) data.get(0);

                    item.replaceItem(metadata, sequenceNumber);
                } else {

                    item.replaceItems(
                            session1.G1(remote, item, sequenceExt),
                            session1.G1(remote, item, sequenceExt + 1),
                            data
                    );
                }

                break;
            }
            default: {
                sequenceExt = this.sequenceBase;

                androidx.media3.session.e_2 session1;
                int unknownSequence;

                session1 = this.session;
                unknownSequence = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;

                item.addItems(session1.G1(remote, item, sequenceExt), data);
                break;
            }
        }
    }

    @Override
    public void dispatchResult(WrappedPlayer item,
                               RemoteController remote) {
        androidx.media3.session.e_2 session1;
        int sequenceNumber;
        int seq;

        int sequence;

        switch (kind) {
            // Kind 0 removes the item at the position from G1; any other kind seeks to it.
            case 0: {
                sequence = this.sequenceBase;

                int expectedSeq = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;

                session1 = this.session;

                sequenceNumber = session1.G1(remote, item, sequence);

                item.removeItem(sequenceNumber);
                break;
            }
            default: {
                sequence = this.sequenceBase;

                sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;

                session1 = this.session;

                seq = session1.G1(remote, item, sequence);

                item.seekToItem(seq);
                break;
            }
        }
    }
}
