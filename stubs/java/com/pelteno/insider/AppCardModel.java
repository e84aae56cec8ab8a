// Stand-in for the engagement SDK's base of the app-card models (cards, buttons, images, content,
// campaign responses); the models carry their own data.
package com.pelteno.insider;

public abstract class AppCardModel {
}
