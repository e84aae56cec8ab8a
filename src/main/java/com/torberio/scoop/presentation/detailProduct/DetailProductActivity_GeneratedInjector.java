/*
 * Declares one method that injects dependencies into a given DetailProductActivity.
 */
package com.torberio.scoop.presentation.detailProduct;

public interface DetailProductActivity_GeneratedInjector {
  void injectDetailProductActivity(DetailProductActivity detailProductActivity);
}
