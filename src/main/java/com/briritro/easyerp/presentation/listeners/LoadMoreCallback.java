package com.briritro.easyerp.presentation.listeners;

/**
 * Returning false leaves the scroll listener free to ask again.
 */
public interface LoadMoreCallback {

    /**
     * @return true if loading was started
     */
    boolean tryLoadMore();

}
