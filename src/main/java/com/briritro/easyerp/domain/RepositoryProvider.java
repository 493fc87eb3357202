/*
 * Hands out one shared DataManager per module id, creating it on first use and caching it in a
 * static map. getRepository returns that same object, cast to whatever type the caller asks for.
 * Dashboard repositories are not cached; a new one is built on each call.
 */
package com.briritro.easyerp.domain;

import com.briritro.easyerp.domain.crm.DashboardRepository;
import com.briritro.easyerp.domain.repository.DataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the data source of a module (its id is the drawer's module id): one DataManager per
 * module, which serves the module's invoices, orders and payments.
 */
public final class RepositoryProvider {

    /**
     * Keyed by module id. It is read and written only inside the synchronized getDataManager,
     * which keeps concurrent first calls from creating two managers for one module.
     */
    private static final Map<Integer, DataManager> MANAGERS = new HashMap<>();

    private RepositoryProvider() {
    }

    /** The module's source, as the type the caller keeps it under (InvoiceRepository or DataManager). */
    @SuppressWarnings("unchecked")
    public static <T> T getRepository(int moduleId) {
        // The cast is unchecked: T is inferred from the caller's assignment, and a type that
        // DataManager does not implement fails with a ClassCastException there.
        return (T) getDataManager(moduleId);
    }

    /**
     * The manager is created on first use; later calls with the same id get that same object. For
     * example, calls for module 3 and then module 3 again make one DataManager.
     */
    public static synchronized DataManager getDataManager(int moduleId) {
        DataManager manager = MANAGERS.get(moduleId);
        if (manager == null) {
            manager = new DataManager(moduleId);
            MANAGERS.put(moduleId, manager);
        }
        return manager;
    }

    /** The module's dashboard: its charts and their data. */
    public static DashboardRepository getDashboardRepository(int moduleId) {
        // A new DashboardRepository on every call. It holds only the module id, so there is no
        // shared state to keep.
        return new DashboardRepository(moduleId);
    }
}
