// Stand-in for the engagement SDK's mark-as-read callback: null on success, else the error.
package com.pelteno.insider;

public interface AppCardsMarkAsReadCallback {
    void onComplete(AppCardsException error);
}
