/*
 * Declares everything an item detail screen renders: metadata, cover, description, price, offers,
 * payment and related content, plus error and no-connection states. Most methods take values
 * already formatted as String or Spannable, so the implementer only displays them. Offer handling
 * is split into single-offer, multiple-offer and payment-method dialog setup.
 */
package com.torberio.scoop.view;

import android.text.Spannable;
import android.view.View;

import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.item.StoreItem;
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway;
import com.torberio.scoop.data.remote.model.payment.Offers;

public interface DetailView {

  void updateButtonText(int messageId);

  void updateButtonEnabled(boolean enable);

  void showPageCount(String pageCount);

  void showAuthorsLabel(String message);

  void showAuthors(String authors);

  void showPublisher(String publisher);

  void showImageCover(String imageUrl);

  void showDetail(Detail detail);

  void hideNoConnectionView();

  void showNoConnectionView(int buttonTitle, String errorMessage);

  void showErrorDialog(String error);

  void showLanguage(String language);

  void showDescription(Spannable description);

  void showPriceType(String bookPriceType);

  void showCountries(String countries);

  /**
   * The normal price, the discount percentage and the discount price arrive as separate strings.
   */
  void showPrice(String normalPrice, String discountPercentage, String discountPrice);

  /**
   * Takes the same Detail as setupSingleOfferDialog; choosing between the two is left to the
   * caller, not the interface.
   */
  void setupMultipleOfferDialog(Detail detail);

  void setupSingleOfferDialog(Detail detail);

  void showLoginActivity();

  void showContainerPrice(boolean enable);

  /**
   * Receives styled text together with the View passed as link.
   */
  void showPurchasePlan(Spannable spannable, View link);

  /**
   * Same Offers and ListPaymentGateway as setupPaymentMethodDialog, plus the View that triggered
   * it.
   */
  void showPaymentMethod(View view, Offers offers, ListPaymentGateway listPaymentGateway);

  void hidePurchasePlan();

  void showPromo();

  void showProperties();

  void showPreviousIssues(StoreItem item);

  void showRelatedItems(StoreItem item);

  void showPulseDiscovery(View v);

  void setupPaymentMethodDialog(Offers offers, ListPaymentGateway listPaymentGateway);
}
