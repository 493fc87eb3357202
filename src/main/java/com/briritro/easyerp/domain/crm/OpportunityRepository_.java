/*
 * Keeps one OpportunityRepository_ in a static field and creates it lazily inside a synchronized
 * getter. The private constructor makes getInstance_ the only way to get one.
 */
package com.briritro.easyerp.domain.crm;

import android.content.Context;

/** Hands out the one OpportunityRepository, in the style of a generated singleton bean. */
public final class OpportunityRepository_ extends OpportunityRepository {

    /**
     * Set on the first getInstance_ call and never cleared.
     */
    private static OpportunityRepository_ instance_;

    private OpportunityRepository_() {
    }

    /**
     * Synchronized, so concurrent first calls still yield one object. The context is not used.
     */
    public static synchronized OpportunityRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new OpportunityRepository_();
        }
        return instance_;
    }
}
