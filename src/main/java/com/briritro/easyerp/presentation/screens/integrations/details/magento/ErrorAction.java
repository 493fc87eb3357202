/*
 * Adapts an RxJava Action1 error callback to the Magento presenter by casting the received object
 * to Throwable and passing it to onError.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final MagentoDetailsPresenterImpl presenter;

  private ErrorAction(MagentoDetailsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(MagentoDetailsPresenterImpl presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    // Null passes this cast unchanged.
    this.presenter.onError((Throwable)throwable);
  }
}
