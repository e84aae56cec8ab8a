// Stand-in for the engagement SDK's session-send listener.
package com.pelteno.insider;

interface SessionListener {
    void onStart();

    void onFinish();

    void onError();

    void onCancel();
}
