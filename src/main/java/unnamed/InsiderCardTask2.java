/*
 * Runnable that hands one JSON payload to one of six static logging methods of InsiderAppCards,
 * chosen by an integer fixed at construction, so the call takes place whenever and wherever the
 * Runnable is run.
 */
package unnamed;

import com.pelteno.insider.InsiderAppCards;

import org.json.JSONObject;

public final class InsiderCardTask2 implements Runnable {

   /**
    * Fixed per instance, so each run() repeats the same call.
    */
   public final int opCode;
   public final JSONObject payload;


	/**
	 * The payload is stored as given, with no null check.
	 */
	public InsiderCardTask2(int opCode, JSONObject payload) {
      this.opCode = opCode;
      this.payload = payload;
   }

   @Override
   public final void run() {
		// opCode picks which InsiderAppCards method receives the payload. Any value outside 0 to 4
		// falls through to runLogCampaignsRequest.
		switch(this.opCode) { case 0:
					InsiderAppCards.runLogCampaignsFailed(this.payload);
					return;
      case 1:
					InsiderAppCards.runLogCampaignsUnexpected(this.payload);
					return;
      case 2:
					InsiderAppCards.runLogDeleteFailed(this.payload);
					return;
      case 3:
					InsiderAppCards.runLogDeleteRequest(this.payload);
					return;
      case 4:
					InsiderAppCards.runLogDeleteSuccess(this.payload);
          return;
		default:
			InsiderAppCards.runLogCampaignsRequest(this.payload);
	}
	}
}
