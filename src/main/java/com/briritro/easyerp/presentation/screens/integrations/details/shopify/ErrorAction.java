/*
 * Adapts an RxJava Action1 error callback to the Shopify presenter by casting the received object
 * to Throwable and passing it to onError.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.shopify;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final ShopifyDetailsPresenterImpl presenter;

  private ErrorAction(ShopifyDetailsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(ShopifyDetailsPresenterImpl presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    // Null passes this cast unchanged.
    this.presenter.onError((Throwable)throwable);
  }
}
