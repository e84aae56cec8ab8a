// Stand-in for the engagement SDK's delete callback: null on success, else the error.
package com.pelteno.insider;

public interface AppCardsDeleteCallback {
    void onComplete(AppCardsException error);
}
