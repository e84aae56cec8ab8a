/*
 * Runs a queued session command for one controller request after checking that the request is
 * still connected and the command is allowed. A Tag, when present, is checked as a session
 * command; otherwise the integer code is checked as a player command. Allowed commands go to the
 * result sender together with the sequence number.
 */
package unnamed;

public final class SessionResultTask implements Runnable {
    public final int commandCode;
    public final Tag connectionInfo;
    public final androidx.media3.session.d_2 controller;
    public final Event2 request;
    public final FileDownloadListener2 resultSender;
    public final androidx.media3.session.e_2 sessionStub;
    public final int sequenceNumber;

    public SessionResultTask(androidx.media3.session.e_2 e_2Var, Event2 event2, Tag tag, androidx.media3.session.d_2 d_2Var, int i, int i2, FileDownloadListener2 fileDownloadListener2) {
        this.sessionStub = e_2Var;
        this.request = event2;
        this.connectionInfo = tag;
        this.controller = d_2Var;
        this.sequenceNumber = i;
        this.commandCode = i2;
        this.resultSender = fileDownloadListener2;
    }

    @Override
    public final void run() {
        int unused = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
        // A disconnected request is dropped silently, and no error is sent back.
        if (!this.sessionStub.b_3.isConnected(this.request)) {
            return;
        }
        if (this.connectionInfo != null) {
            if (!this.sessionStub.b_3.isSessionCommandAvailable(this.request, this.connectionInfo)) {
                // A refused command is not run; instead, SessionError(-4) and the request's
                // sequence number are passed to e_2.K1.
                androidx.media3.session.e_2.K1(this.controller, this.request, this.sequenceNumber, new SessionError(-4));
                return;
            }
        } else if (!this.sessionStub.b_3.isPlayerCommandAvailable(this.request, this.commandCode)) {
            androidx.media3.session.e_2.K1(this.controller, this.request, this.sequenceNumber, new SessionError(-4));
            return;
        }
        this.resultSender.execute(this.controller, this.request, this.sequenceNumber);
    }
}
