// Stand-in for the engagement SDK's app-card action: a typed action that a card or button runs.
package com.pelteno.insider;

public abstract class InsiderAppCardAction extends AppCardModel {

    public abstract String getType();

    public abstract void runAction();
}
