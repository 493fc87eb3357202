package com.briritro.easyerp.presentation.base;

public interface PresenterContract<T extends ProgressView> {

    String getScreenName();

    /**
     * The view should be set before loadData is called.
     */
    void setView(T view);

    void loadData();

}
