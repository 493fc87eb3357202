// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import static stubserver.StubServer.text;

/**
 * Inventory: products (list, details, sales channels, product types, stock per variant, images),
 * goods-out notes, stock corrections, stock returns and transfers (lists and details). Documents
 * name products and warehouses by id (products.json, warehouses.json); the answers embed them.
 */
final class InventoryRoutes {

    private InventoryRoutes() {
    }

    static void register(StubServer server) {
        InventoryRoutes routes = new InventoryRoutes();
        routes.server = server;
        server.route("GET", "/products", routes::products);
        server.route("GET", "/products/stockInventory/:variantId", routes::stockInventory);
        server.route("GET", "/products/:id", routes::productDetails);
        server.route("GET", "/productChannels", request -> routes.salesChannels());
        server.route("GET", "/productTypes", request -> routes.productTypes());
        server.openRoute("GET", "/images/products/:name", request -> image(request.params.get("name")));
        server.route("GET", "/goodsOutNotes", routes::goodsOutNotes);
        server.route("GET", "/goodsOutNotes/:id", request -> routes.goodsOutNoteDetails(request.params.get("id")));
        server.route("GET", "/stockCorrections", routes::stockCorrections);
        server.route("GET", "/stockCorrections/:id", request -> routes.stockCorrectionDetails(request.params.get("id")));
        server.route("GET", "/stockReturns", routes::stockReturns);
        server.route("GET", "/stockReturns/:id", request -> routes.stockReturnDetails(request.params.get("id")));
        server.route("GET", "/stockTransactions", routes::transfers);
        server.route("GET", "/stockTransactions/:id", request -> routes.transferDetails(request.params.get("id")));
        // Each filter offers every record of a collection ("" names the record itself).
        FilterRoutes.provide("Products", s -> {
            JsonArray groups = FilterRoutes.groups(s, "productTypes", new String[][]{{"type", "", "Product Type"}});
            groups.addAll(FilterRoutes.groups(s, "productCategories", new String[][]{{"categories", "", "Category"}}));
            return groups;
        });
        FilterRoutes.provide("goodsOutNotes", s -> FilterRoutes.groups(s, "warehouses", new String[][]{{"warehouse", "", "Warehouse"}}));
        FilterRoutes.provide("stockTransactions", s -> FilterRoutes.groups(s, "warehouses", new String[][]{{"warehouse", "", "Warehouse"}}));
    }

    private StubServer server;

    /** A product image by name: the file images/products/NAME beside the seed; a 404 where there is none. */
    private static byte[] image(String name) {
        try (InputStream in = InventoryRoutes.class.getResourceAsStream("images/products/" + name)) {
            if (in == null) {
                throw new StubServer.HttpError(404, "No such image");
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One page of a list: the page number (from 1), its size, a search text and chosen filters. */
    static final class ListRequest {
        int page = 1;
        int count = 25;
        String search = "";
        JsonObject filter = new JsonObject();

        /** The JSON the app sends in the "filter" query parameter. */
        static ListRequest parse(StubServer.Request request) {
            ListRequest list = new ListRequest();
            String raw = request.query("filter", null);
            if (raw != null) {
                JsonObject json = JsonParser.parseString(raw).getAsJsonObject();
                list.page = json.has("page") ? json.get("page").getAsInt() : 1;
                list.count = json.has("count") ? json.get("count").getAsInt() : 25;
                if (json.has("filter") && json.get("filter").isJsonObject()) {
                    list.filter = json.getAsJsonObject("filter");
                }
                if (json.has("search") && !json.get("search").isJsonNull()) {
                    list.search = json.get("search").getAsString();
                }
            }
            list.page = Math.max(1, request.queryInt("page", list.page));
            list.count = request.queryInt("count", list.count);
            return list;
        }

        /** The ids chosen for one filter key, or null when that filter is not used. */
        List<String> chosen(String key) {
            if (!filter.has(key)) {
                return null;
            }
            List<String> ids = strings(filter.getAsJsonArray(key));
            return ids.isEmpty() ? null : ids;
        }
    }

    /** Records of a collection that pass the search (on name) and each chosen filter. */
    private List<JsonObject> select(String collection, ListRequest list, String nameField, Object... filters) {
        List<JsonObject> found = new ArrayList<>();
        String search = list.search.toLowerCase(Locale.ROOT);
        next:
        for (JsonElement element : server.data(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (!search.isEmpty() && !text(record, nameField).toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            for (int i = 0; i < filters.length; i += 2) {
                List<String> chosen = list.chosen((String) filters[i]);
                @SuppressWarnings("unchecked")
                Function<JsonObject, List<String>> values = (Function<JsonObject, List<String>>) filters[i + 1];
                if (chosen != null && java.util.Collections.disjoint(chosen, values.apply(record))) {
                    continue next;
                }
            }
            found.add(record);
        }
        return found;
    }

    private static List<String> one(String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        return values;
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsString());
        }
        return values;
    }

    private JsonObject named(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", id);
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    private JsonElement warehouse(JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        JsonObject warehouse = server.find("warehouses", id.getAsString()).deepCopy();
        warehouse.addProperty("id", warehouse.get("_id").getAsString());
        return warehouse;
    }

    /** A product as rows embed it: id, name and SKU (that of its first variant). */
    private JsonObject productRef(String id) {
        JsonObject product = server.find("products", id);
        JsonObject ref = named(id, text(product, "name"));
        JsonObject info = new JsonObject();
        info.addProperty("SKU", text(firstVariant(product).getAsJsonObject("info"), "SKU"));
        ref.add("info", info);
        return ref;
    }

    private static JsonObject firstVariant(JsonObject product) {
        return product.getAsJsonArray("variants").get(0).getAsJsonObject();
    }

    private String nameOf(String collection, String id) {
        return text(server.find(collection, id), "name");
    }

    /** Order rows with product and warehouse ids replaced by the records they name. */
    private JsonArray rows(JsonObject document) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : document.getAsJsonArray("orderRows")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.add("product", productRef(row.get("product").getAsString()));
            if (row.has("warehouse")) {
                row.add("warehouse", warehouse(row.get("warehouse")));
            }
            if (row.has("goodsOutNote")) {
                JsonElement note = row.get("goodsOutNote");
                row.add("goodsOutNote", note.isJsonNull() ? note
                        : named(note.getAsString(), nameOf("goodsOutNotes", note.getAsString())));
            }
            rows.add(row);
        }
        return rows;
    }

    private Object products(StubServer.Request request) {
        ListRequest list = ListRequest.parse(request);
        List<JsonObject> found = select("products", list, "name",
                "type", (Function<JsonObject, List<String>>) product -> one(text(product, "type")),
                "categories", (Function<JsonObject, List<String>>) product -> strings(product.getAsJsonArray("categories")));
        return StubServer.page(found, list.page, list.count, product -> {
            JsonObject item = new JsonObject();
            item.addProperty("_id", text(product, "_id"));
            item.addProperty("id", text(product, "_id"));
            item.addProperty("name", text(product, "name"));
            item.addProperty("ProductTypesName", nameOf("productTypes", text(product, "type")));
            JsonObject info = new JsonObject();
            info.addProperty("SKU", text(firstVariant(product).getAsJsonObject("info"), "SKU"));
            item.add("info", info);
            JsonObject variantsCount = new JsonObject();
            variantsCount.addProperty("count", product.getAsJsonArray("variants").size());
            item.add("variantsCount", variantsCount);
            JsonArray categories = new JsonArray();
            for (String category : strings(product.getAsJsonArray("categories"))) {
                categories.add(nameOf("productCategories", category));
            }
            item.add("ProductCategories", categories);
            item.addProperty("imageSrc", text(product, "imageSrc"));
            return item;
        });
    }

    private Object productDetails(StubServer.Request request) {
        JsonObject product = server.find("products", request.params.get("id"));
        JsonObject details = new JsonObject();
        details.addProperty("_id", text(product, "_id"));
        JsonArray variants = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("variants")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject variant = new JsonObject();
            variant.addProperty("id", text(source, "_id"));
            variant.addProperty("name", text(source, "name"));
            variant.addProperty("imageSrc", text(source, "imageSrc"));
            variant.add("canBeSold", source.get("canBeSold"));
            variant.add("canBeExpensed", source.get("canBeExpensed"));
            variant.add("canBePurchased", source.get("canBePurchased"));
            JsonObject info = source.getAsJsonObject("info").deepCopy();
            info.addProperty("productType", text(product, "type"));
            variant.add("info", info);
            JsonArray categories = new JsonArray();
            for (String category : strings(product.getAsJsonArray("categories"))) {
                categories.add(named(category, nameOf("productCategories", category)));
            }
            variant.add("categories", categories);
            JsonArray channels = new JsonArray();
            for (String channel : strings(source.getAsJsonArray("channels"))) {
                channels.add(named(channel, text(server.find("salesChannels", channel), "channelName")));
            }
            variant.add("channels", channels);
            JsonObject inventory = new JsonObject();
            inventory.add("weight", source.get("weight"));
            variant.add("inventory", inventory);
            JsonArray priceList = new JsonArray();
            for (JsonElement prices : source.getAsJsonArray("priceList")) {
                JsonObject entry = new JsonObject();
                entry.add("priceLists", server.find("priceLists", prices.getAsJsonObject().get("priceList").getAsString()));
                entry.add("prices", prices.getAsJsonObject().get("prices"));
                priceList.add(entry);
            }
            variant.add("priceList", priceList);
            JsonArray values = new JsonArray();
            for (String option : strings(source.getAsJsonArray("options"))) {
                JsonObject value = new JsonObject();
                value.addProperty("value", option);
                values.add(value);
            }
            JsonArray groups = new JsonArray();
            groups.add(values);
            variant.add("variants", groups);
            variants.add(variant);
        }
        details.add("variantsArray", variants);
        JsonArray images = new JsonArray();
        for (String image : strings(product.getAsJsonArray("images"))) {
            JsonObject item = new JsonObject();
            item.addProperty("imageSrc", image);
            images.add(item);
        }
        details.add("images", images);
        return details;
    }

    private Object salesChannels() {
        JsonArray result = new JsonArray();
        for (JsonElement element : server.data("salesChannels")) {
            JsonObject channel = element.getAsJsonObject().deepCopy();
            channel.addProperty("id", channel.get("_id").getAsString());
            result.add(channel);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private Object productTypes() {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.data("productTypes")) {
            JsonObject type = element.getAsJsonObject();
            data.add(named(type.get("_id").getAsString(), text(type, "name")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", data.size());
        answer.add("data", data);
        return answer;
    }

    /** Stock of one variant per warehouse location; available is what is on hand and not allocated. */
    private Object stockInventory(StubServer.Request request) {
        String variantId = request.params.get("variantId");
        JsonArray data = new JsonArray();
        for (JsonElement element : server.data("stock")) {
            JsonObject stock = element.getAsJsonObject();
            if (!variantId.equals(text(stock, "variant"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("warehouse", nameOf("warehouses", text(stock, "warehouse")));
            item.addProperty("location", text(stock, "location"));
            int onHand = stock.get("onHand").getAsInt();
            int allocated = stock.get("allocated").getAsInt();
            item.addProperty("onHand", onHand);
            item.addProperty("allocated", allocated);
            item.addProperty("available", onHand - allocated);
            item.add("incoming", stock.get("incoming"));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private Object goodsOutNotes(StubServer.Request request) {
        ListRequest list = ListRequest.parse(request);
        List<JsonObject> found = select("goodsOutNotes", list, "name",
                "warehouse", (Function<JsonObject, List<String>>) note -> one(text(note, "warehouse")));
        return StubServer.page(found, list.page, list.count, note -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(note, "_id"));
            item.addProperty("name", text(note, "name"));
            item.add("workflow", note.get("workflow"));
            for (String flag : new String[]{"printed", "picked", "packed", "shipped"}) {
                item.add(flag, note.get(flag));
            }
            if (!note.get("customer").isJsonNull()) {
                item.add("customer", named(null, text(note, "customer")));
            }
            item.add("createdBy", note.get("createdBy"));
            item.add("warehouse", warehouse(note.get("warehouse")));
            return item;
        });
    }

    private Object goodsOutNoteDetails(String id) {
        JsonObject note = server.find("goodsOutNotes", id);
        JsonObject details = new JsonObject();
        details.addProperty("_id", id);
        details.addProperty("name", text(note, "name"));
        details.addProperty("date", text(note, "date"));
        JsonObject status = note.getAsJsonObject("status").deepCopy();
        for (String flag : new String[]{"printed", "picked", "packed", "shipped"}) {
            status.add(flag, note.get(flag));
        }
        details.add("status", status);
        details.add("order", note.get("order"));
        details.add("shippingMethod", named(null, text(note, "shippingMethod")));
        details.addProperty("reference", text(note, "reference"));
        details.add("warehouse", warehouse(note.get("warehouse")));
        details.add("orderRows", rows(note));
        return details;
    }

    private Object stockCorrections(StubServer.Request request) {
        ListRequest list = ListRequest.parse(request);
        List<JsonObject> found = select("stockCorrections", list, "description");
        return StubServer.page(found, list.page, list.count, correction -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(correction, "_id"));
            item.addProperty("description", text(correction, "description"));
            item.add("warehouse", warehouse(correction.get("warehouse")));
            item.add("createdBy", correction.get("createdBy"));
            return item;
        });
    }

    private Object stockCorrectionDetails(String id) {
        JsonObject correction = server.find("stockCorrections", id);
        JsonObject details = new JsonObject();
        details.addProperty("_id", id);
        details.addProperty("date", text(correction, "date"));
        details.addProperty("description", text(correction, "description"));
        details.add("warehouse", warehouse(correction.get("warehouse")));
        details.add("createdBy", correction.get("createdBy"));
        details.add("orderRows", rows(correction));
        return details;
    }

    /** A plain array: this list's answer carries no total. */
    private Object stockReturns(StubServer.Request request) {
        ListRequest list = ListRequest.parse(request);
        return StubServer.page(select("stockReturns", list, "name"), list.page, list.count, stockReturn -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(stockReturn, "_id"));
            item.addProperty("name", text(stockReturn, "name"));
            item.add("order", stockReturn.get("order"));
            item.add("status", stockReturn.get("status"));
            return item;
        }).get("data");
    }

    private Object stockReturnDetails(String id) {
        JsonObject stockReturn = server.find("stockReturns", id);
        JsonObject details = new JsonObject();
        details.addProperty("_id", id);
        details.addProperty("name", text(stockReturn, "name"));
        details.addProperty("date", text(stockReturn, "date"));
        details.addProperty("description", text(stockReturn, "description"));
        details.add("status", stockReturn.get("status"));
        details.add("order", stockReturn.get("order"));
        details.add("orderRows", rows(stockReturn));
        return details;
    }

    private Object transfers(StubServer.Request request) {
        ListRequest list = ListRequest.parse(request);
        List<JsonObject> found = select("transfers", list, "name",
                "warehouse", (Function<JsonObject, List<String>>) transfer -> one(text(transfer, "warehouse")));
        return StubServer.page(found, list.page, list.count, transfer -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(transfer, "_id"));
            item.addProperty("name", text(transfer, "name"));
            item.addProperty("description", text(transfer, "description"));
            item.add("createdBy", transfer.get("createdBy"));
            item.add("status", transfer.get("status"));
            item.add("warehouse", warehouse(transfer.get("warehouse")));
            item.add("warehouseTo", warehouse(transfer.get("warehouseTo")));
            return item;
        });
    }

    private Object transferDetails(String id) {
        JsonObject transfer = server.find("transfers", id);
        JsonObject details = new JsonObject();
        details.addProperty("_id", id);
        details.addProperty("name", text(transfer, "name"));
        details.addProperty("date", text(transfer, "date"));
        details.add("status", transfer.get("status"));
        details.add("warehouse", warehouse(transfer.get("warehouse")));
        details.add("warehouseTo", warehouse(transfer.get("warehouseTo")));
        details.addProperty("shippingMethod", text(transfer, "shippingMethod"));
        details.addProperty("reference", text(transfer, "reference"));
        details.add("orderRows", rows(transfer));
        details.add("attachments", transfer.get("attachments"));
        return details;
    }
}
