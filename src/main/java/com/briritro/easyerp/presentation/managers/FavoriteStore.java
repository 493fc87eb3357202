/*
 * Records and reports a favorite flag per report type id.
 */
package com.briritro.easyerp.presentation.managers;

/**
 * Which report types the user has chosen to filter by.
 */
public interface FavoriteStore {

    void setFavorite(String id, boolean favorite);

    boolean isFavorite(String id);
}
