/*
 * Sends Google Analytics enhanced-ecommerce hits for product views, clicks, cart changes,
 * checkout, purchases and internal promotion clicks. Each product method builds a Product and a
 * ProductAction from its arguments, adds the current and previous screen names from AppDelegate
 * where present, and hands them to measuringAction. That method wraps them in a screen-view hit,
 * sets the currency on the shared app tracker and sends the hit. Promotion clicks bypass that path
 * and go out as an event hit. Every method catches any exception and only prints it, so a bad
 * argument drops the hit without reaching the caller.
 */
package com.torberio.scoop.component;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.constant.TrackerName;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import org.apache.commons.lang3.math.NumberUtils;

public class EcommerceAnalyticsUtil {

    /**
     * Passes no currency, which measuringAction replaces with the default.
     */
    private static void measuringAction(Product product, ProductAction action){
        measuringAction(product,action,null);
    }

    /**
     * A null or empty currency becomes "IDR". The currency is set on the shared tracker rather
     * than on the hit, so it stays in effect for later hits from that tracker until the next call
     * sets it again.
     */
    private static void measuringAction(Product product, ProductAction action, String currencyCode){
        try{
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                    .addProduct(product)
                    .setProductAction(action);

            if(currencyCode == null || currencyCode.isEmpty()){
                currencyCode = "IDR";
            }

            Tracker tracker = AppDelegate.getTracker(TrackerName.APP_TRACKER);
            tracker.set("&cu", currencyCode);

            tracker.send(builder.build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Product detail view: only the previous screen is sent, as the list source.
     */
    public static void measuringActionDetail(long id, String name, String category, String brand, String price){
        try{
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand);

            // Price is optional here: "15000" is set as 15000.0, while null or non-numeric text
            // leaves the product without a price instead of dropping the hit.
            if(NumberUtils.isNumber(price)){
                product.setPrice(Double.parseDouble(price));
            }

            ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL);
            String srcName = AppDelegate.getLastScreenName();
            if(srcName != null){
                productAction.setProductListSource(srcName);
            }

            measuringAction(product,productAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click on a product: the current screen becomes the action list and the previous screen the
     * source.
     */
    public static void measuringActionClick(long id, String name, String category, String brand, String price){
        try {
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand);

            if(NumberUtils.isNumber(price)){
                product.setPrice(Double.parseDouble(price));
            }

            ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
            String listName = AppDelegate.getCurrentScreenName();
            if(listName != null){
                productAction.setProductActionList(listName);
            }
            String srcName = AppDelegate.getLastScreenName();
            if(srcName != null){
                productAction.setProductListSource(srcName);
            }

            measuringAction(product,productAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds a variant; unlike detail and click, the price is parsed unconditionally, so null or
     * non-numeric text throws and the whole hit is dropped.
     */
    public static void measuringActionAdd(long id, String name, String category, String brand, String variant, String price){
        try{
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand)
                    .setVariant(variant)
                    .setPrice(Double.parseDouble(price));

            ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);
            String listName = AppDelegate.getCurrentScreenName();
            if(listName != null){
                productAction.setProductActionList(listName);
            }
            String srcName = AppDelegate.getLastScreenName();
            if(srcName != null){
                productAction.setProductListSource(srcName);
            }

            measuringAction(product,productAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same fields as the add hit, sent with the remove action.
     */
    public static void measuringActionRemove(long id, String name, String category, String brand, String variant, String price){
        try{
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand)
                    .setVariant(variant)
                    .setPrice(Double.parseDouble(price));

            ProductAction productAction = new ProductAction(ProductAction.ACTION_REMOVE);
            String listName = AppDelegate.getCurrentScreenName();
            if(listName != null){
                productAction.setProductActionList(listName);
            }
            String srcName = AppDelegate.getLastScreenName();
            if(srcName != null){
                productAction.setProductListSource(srcName);
            }

            measuringAction(product,productAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checkout of a single item: quantity is fixed at 1 and checkoutStep is sent as the checkout
     * options text.
     */
    public static void measuringActionCheckout(long id, String name, String category, String brand, String variant, String price, String checkoutStep){
        try{
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand)
                    .setVariant(variant)
                    .setPrice(Double.parseDouble(price))
                    .setQuantity(1);

            ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                    .setCheckoutOptions(checkoutStep);
            String listName = AppDelegate.getCurrentScreenName();
            if(listName != null){
                productAction.setProductActionList(listName);
            }
            String srcName = AppDelegate.getLastScreenName();
            if(srcName != null){
                productAction.setProductListSource(srcName);
            }


            measuringAction(product,productAction);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Purchase of a single item: revenue serves as both product price and transaction revenue, so
     * revenue 50000 gives price 50000 at quantity 1. Screen names are not added, and the given
     * currency is passed on, falling back to the default when null or empty.
     */
    public static void measuringTransaction(long id, String name, String category, String brand, String variant, String trxId, String currencyCode, double revenue, String couponCode){

        try{
            Product product = new Product()
                    .setId(String.valueOf(id))
                    .setName(name)
                    .setCategory(category)
                    .setBrand(brand)
                    .setVariant(variant)
                    .setPrice(revenue)
                    .setQuantity(1);

            ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setTransactionId(trxId)
                    .setTransactionRevenue(revenue)
                    .setTransactionCouponCode(couponCode);

            measuringAction(product,productAction,currencyCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Position joins screen and slot, so screenName "Home" and position "2" give "Home : 2".
     */
    public static void promotionClicks(String id, String name, String creative, String position, String screenName){

        try{
            Promotion promotion = new Promotion()
                    .setId(id)
                    .setName(name)
                    .setCreative(creative)
                    .setPosition(String.format("%s : %s", screenName, position));

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .addPromotion(promotion)
                    .setPromotionAction("click")
                    .setCategory("Internal Promotions")
                    .setLabel(name);

            // Sent as an event without touching the tracker's currency.
            AppDelegate.getTracker(TrackerName.APP_TRACKER).send(builder.build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
