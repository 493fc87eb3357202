/*
 * Builds the drawer's menu once, when the class is first loaded: the static block registers each
 * module, then appends its screens, and the lookups below only read the resulting lists. Module
 * rows live in MODULES in registration order; screen rows live in ITEMS_BY_MODULE under their
 * module id. Both collections and their rows are shared static instances, so every caller sees the
 * same objects and the same selected flags.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.models;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.presentation.BaseApplication;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.screens.employeelist.EmployeesListFragment;
import com.briritro.easyerp.presentation.screens.hr.attendance.AttendanceListFragment;
import com.briritro.easyerp.presentation.screens.hr.birthdays.BirthdaysFragment;
import com.briritro.easyerp.presentation.screens.integrations.ChannelListFragment;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsFragment;
import com.briritro.easyerp.presentation.screens.reports.general.GeneralCategoryListFragment_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawer's modules and, under each, its screens. A module's index is its module id (the
 * moduleId that per-module screens take); a screen's index is its place in its module.
 * <p>
 * A screen joins the drawer with one line in the static block below:
 * {@code item(CRM, R.string.drawer_crm_leads, args -> LeadListFragment.newInstance());}
 * (titles are in res/values/strings_home.xml). Rows show in the order of the lines.
 */
public final class DrawerMenuTitles {

    /**
     * Each id keys ITEMS_BY_MODULE and is matched by findItem, so ids must stay distinct; a repeat
     * would let findItem reach only the first module row.
     */
    public static final int CRM = 1;
    public static final int HR = 2;
    public static final int INVENTORY = 3;
    public static final int INTEGRATIONS = 4;
    public static final int REPORTS = 5;

    /** Item picked when the header is tapped: the module's first screen. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Public and mutable, so anything added or removed here changes the drawer for every caller.
     */
    public static final List<DrawerMenuItem> MODULES = new ArrayList<>();
    /**
     * A key exists only for modules registered through module(), so a get for any other id returns
     * null.
     */
    public static final Map<Integer, List<DrawerMenuItem>> ITEMS_BY_MODULE = new HashMap<>();

    /** A screen row's icon by its place in its module (nine at most): each colour once in a module. */
    private static final int[] ROW_ICONS = {R.drawable.ic_drawer_row_1, R.drawable.ic_drawer_row_2,
            R.drawable.ic_drawer_row_3, R.drawable.ic_drawer_row_4, R.drawable.ic_drawer_row_5, R.drawable.ic_drawer_row_6,
            R.drawable.ic_drawer_row_7, R.drawable.ic_drawer_row_8, R.drawable.ic_drawer_row_9};

    static {
        // Modules must be registered before any of their screens, since item() takes the list that
        // module() puts in ITEMS_BY_MODULE and fails on a missing one.
        module(CRM, R.string.drawer_module_crm, R.drawable.ic_drawer_module_crm);
        module(HR, R.string.drawer_module_hr, R.drawable.ic_drawer_module_hr);
        module(INVENTORY, R.string.drawer_module_inventory, R.drawable.ic_drawer_module_inventory);
        module(INTEGRATIONS, R.string.drawer_module_integrations, R.drawable.ic_drawer_module_integrations);
        module(REPORTS, R.string.drawer_module_reports, R.drawable.ic_drawer_module_reports);

        // Screens, one line each, in drawer order (CRM's first one is the screen home opens with).
        // CRM
        item(CRM, R.string.drawer_crm_dashboard, args -> com.briritro.easyerp.presentation.screens.dashboard.DashboardFragment.tryLoadMore().setModuleId(CRM).build());
        // Each line appends one row whose place is the count of rows already in the module, so
        // this second CRM line gets index 1 and ROW_ICONS[1].
        item(CRM, R.string.drawer_crm_dashboard_month, args -> com.briritro.easyerp.presentation.screens.dashboard.detail.DashboardFragment.builder().withModuleId(CRM).build());
        item(CRM, R.string.drawer_crm_leads, args -> com.briritro.easyerp.presentation.screens.leads.LeadListFragment.newFactory().build());
        item(CRM, R.string.drawer_crm_opportunities, args -> com.briritro.easyerp.presentation.screens.crm.opportunities.OpportunityListFragment.builder().buildFragment());
        item(CRM, R.string.drawer_crm_persons, args -> com.briritro.easyerp.presentation.screens.persons.list.PersonListFragment.newFactory().createFragment());
        item(CRM, R.string.drawer_crm_companies, args -> com.briritro.easyerp.presentation.screens.companies.list.CompanyListFragment.builder().build());
        item(CRM, R.string.drawer_crm_invoices, args -> com.briritro.easyerp.presentation.screens.invoicelist.InvoiceListFragment.newBuilder().setModuleId(CRM).create());
        item(CRM, R.string.drawer_crm_orders, args -> com.briritro.easyerp.presentation.screens.orderlist.OrderListFragment.newBuilder().withModuleId(CRM).createFragment());
        // The ninth CRM row takes index 8, the last slot of ROW_ICONS, so CRM has no room for
        // another screen.
        item(CRM, R.string.drawer_crm_payments, args -> com.briritro.easyerp.presentation.screens.payments.list.PaymentListFragment.newBuilder().setModuleId(CRM).build());

        // HR
        item(HR, R.string.drawer_hr_employees, args -> EmployeesListFragment.getCreator().build());
        item(HR, R.string.drawer_hr_birthdays, args -> BirthdaysFragment.factory().createFragment());
        item(HR, R.string.drawer_hr_attendance, args -> AttendanceListFragment.factory().build());
        item(HR, R.string.drawer_hr_vacations, args -> com.briritro.easyerp.presentation.screens.hr.vacation.VacationsFragment.builder().build());
        item(HR, R.string.drawer_hr_job_positions, args -> JobPositionsFragment.factory().newFragment());
        item(HR, R.string.drawer_hr_applications, args -> com.briritro.easyerp.presentation.screens.applications.ApplicationsFragment.newFactory().build());

        // Inventory
        item(INVENTORY, R.string.drawer_inventory_products, args -> com.briritro.easyerp.presentation.screens.inventory.products.ProductsListFragment.newBuilder().build());
        item(INVENTORY, R.string.drawer_inventory_goods_out_notes, args -> com.briritro.easyerp.presentation.screens.goodsoutnotes.list.GoodsOutNotesFragment.newBuilder().build());
        item(INVENTORY, R.string.drawer_inventory_stock_corrections, args -> com.briritro.easyerp.presentation.screens.stockcorrection.StockCorrectionListFragment.newInstance().build());
        item(INVENTORY, R.string.drawer_inventory_stock_returns, args -> com.briritro.easyerp.presentation.screens.stockreturns.list.StockReturnsListScreen.builder().build());
        item(INVENTORY, R.string.drawer_inventory_transfers, args -> com.briritro.easyerp.presentation.screens.transfers.list.TransfersListFragment.newInstance().build());

        // Integrations and reports
        item(INTEGRATIONS, R.string.drawer_integrations_woo, args -> ChannelListFragment.builder().setChannelType(ChannelType.WOO).setItemLabel("Woo").build());
        // Woo, Magento, Shopify and Etsy share one fragment, told apart only by the channel type
        // and label given to its builder.
        item(INTEGRATIONS, R.string.drawer_integrations_magento, args -> ChannelListFragment.builder().setChannelType(ChannelType.MAGENTO).setItemLabel("Magento").build());
        item(INTEGRATIONS, R.string.drawer_integrations_shopify, args -> ChannelListFragment.builder().setChannelType(ChannelType.SHOPIFY).setItemLabel("Shopify").build());
        item(INTEGRATIONS, R.string.drawer_integrations_etsy, args -> ChannelListFragment.builder().setChannelType(ChannelType.ETSY).setItemLabel("Etsy").build());
        // Reports has a single screen at index 0, which is also DEFAULT_INDEX for it.
        item(REPORTS, R.string.drawer_reports_categories, args -> GeneralCategoryListFragment_.builder().build());
    }

    /**
     * Private constructor: the class only holds static data and lookups.
     */
    private DrawerMenuTitles() {
    }

    private static void module(int moduleId, int label, int icon) {
        // Module rows carry no screen, which is what sets them apart from the screen rows built in
        // item().
        MODULES.add(new DrawerMenuItem(moduleId, label, icon, null));
        // Starts the module's empty screen list; calling module() again with the same id would
        // replace the list and drop its screens.
        ITEMS_BY_MODULE.put(moduleId, new ArrayList<DrawerMenuItem>());
    }

    private static void item(int moduleId, int label, ArgsFactory screen) {
        // Null when moduleId was never registered, and the add below then throws during class
        // initialisation.
        List<DrawerMenuItem> items = ITEMS_BY_MODULE.get(moduleId);
        // items.size() is read before the add, so it is the new row's 0-based place; a tenth row
        // in one module reads past ROW_ICONS and throws ArrayIndexOutOfBoundsException.
        items.add(new DrawerMenuItem(items.size(), label, ROW_ICONS[items.size()], screen));
    }

    /** The module row of the given module id, or null. */
    public static DrawerMenuItem findItem(int moduleId) {
        // Linear scan by index, which equals the module id on module rows; with five modules that
        // is at most five checks.
        for (DrawerMenuItem module : MODULES) {
            if (module.getIndex() == moduleId) {
                return module;
            }
        }
        return null;
    }

    /** The screen row at itemIndex of the module, or null. */
    public static DrawerMenuItem findItem(int moduleId, int itemIndex) {
        List<DrawerMenuItem> items = ITEMS_BY_MODULE.get(moduleId);
        // A negative or too large itemIndex and an unknown module all give null rather than an
        // exception; for example, findItem(REPORTS, 1) is null, as Reports has only index 0.
        return items == null || itemIndex < 0 || itemIndex >= items.size() ? null : items.get(itemIndex);
    }

    public static String getModuleTitle(int moduleId) {
        DrawerMenuItem module = findItem(moduleId);
        // An unknown module id gives an empty string; otherwise the label resource is resolved
        // through the application instance.
        return module == null ? "" : BaseApplication.getInstance().getString(module.getLabel());
    }
}
