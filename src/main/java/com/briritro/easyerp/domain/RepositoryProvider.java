package com.briritro.easyerp.domain;

import com.briritro.easyerp.domain.crm.DashboardRepository;

/** Hands each per-module screen the source of its data. */
public final class RepositoryProvider {

    private RepositoryProvider() {
    }

    public static DashboardRepository getDashboardRepository(int moduleId) {
        return new DashboardRepository(moduleId);
    }
}
