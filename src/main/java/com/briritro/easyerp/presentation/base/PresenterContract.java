package com.briritro.easyerp.presentation.base;

public interface PresenterContract<T> {

    String getScreenName();

    /**
     * The view should be set before loadData is called.
     */
    default void setView(T view) { setPresenter(view); }

    /* setView under the name most screens implement; a screen implements one of the two. */
    default void setPresenter(T presenter) { setView(presenter); }

    default void initPresenter() { }

    void loadData();

}
