/* Part of the backend stand-in (stubs/server; see StubServer): the app's backend can't be had. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server offers, read from catalogue.json beside this class: banners, photo styles, coomoji and motion
 * styles, pack categories and packs, privileges with their usage limits, subscription products, switches, and the
 * colour of every placeholder media file the items name. Items are kept in the JSON shape the app reads; media
 * fields hold placeholder file names, which {@link #withUrls} turns into URLs on the server.
 */
final class Catalogue {

    static final class Privilege {
        final int id;
        final String name;
        final String description;
        final int taskType;
        final boolean perDay;
        final long maxUsage;
        final long vipMaxUsage;

        Privilege(JsonObject o) {
            id = o.get("privilege_id").getAsInt();
            name = o.get("name").getAsString();
            description = o.get("description").getAsString();
            taskType = o.get("task_type").getAsInt();
            perDay = o.get("per_day").getAsBoolean();
            maxUsage = o.get("max_usage").getAsLong();
            vipMaxUsage = o.get("vip_max_usage").getAsLong();
        }
    }

    static final class Product {
        final int vipLevel;
        final String cycle;
        final int days;

        Product(JsonObject o) {
            vipLevel = o.get("vip_level").getAsInt();
            cycle = o.get("cycle").getAsString();
            days = o.get("days").getAsInt();
        }
    }


    final JsonObject homepage = new JsonObject();
    final JsonObject packHomepage = new JsonObject();
    final JsonObject videoHomepage = new JsonObject();
    final List<JsonObject> styles = new ArrayList<>();
    final List<JsonObject> coomojis = new ArrayList<>();
    final List<JsonObject> motions = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final Map<String, JsonObject> styleByCode = new HashMap<>();
    final Map<Integer, JsonObject> coomojiById = new HashMap<>();
    final Map<Integer, JsonObject> motionById = new HashMap<>();
    final Map<Integer, JsonObject> packById = new HashMap<>();
    final List<Privilege> privileges = new ArrayList<>();
    final Map<String, Product> products = new HashMap<>();
    final Map<Integer, Integer> switchDefaults = new LinkedHashMap<>();
    final Map<String, String> placeholders = new HashMap<>();
    final String subInfo;

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("stubserver/catalogue.json is not on the class path");
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private Catalogue(JsonObject data) {
        subInfo = data.get("sub_info").getAsString();
        for (JsonElement e : data.getAsJsonArray("products")) {
            products.put(e.getAsJsonObject().get("productId").getAsString(), new Product(e.getAsJsonObject()));
        }
        for (JsonElement e : data.getAsJsonArray("privileges")) privileges.add(new Privilege(e.getAsJsonObject()));
        for (JsonElement e : data.getAsJsonArray("switches")) {
            switchDefaults.put(e.getAsJsonObject().get("switch_id").getAsInt(), e.getAsJsonObject().get("state").getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("placeholders").entrySet()) {
            placeholders.put(e.getKey(), e.getValue().getAsString());
        }

        for (JsonElement e : data.getAsJsonArray("styles")) {
            JsonObject style = e.getAsJsonObject();
            styles.add(style);
            styleByCode.put(style.get("style_code").getAsString(), style);
        }
        for (JsonElement e : data.getAsJsonArray("coomoji_styles")) coomojis.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("motion_styles")) motions.add(e.getAsJsonObject());
        // CreateTask finds a coomoji or motion task by style_code and cancels it by String(id): keep them equal.
        for (JsonObject item : coomojis) coomojiById.put(item.get("id").getAsInt(), item);
        for (JsonObject item : motions) motionById.put(item.get("id").getAsInt(), item);
        JsonArray allPacks = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pack_categories")) {
            JsonObject category = e.getAsJsonObject();
            categories.add(category);
            for (JsonElement p : category.getAsJsonArray("style_infos")) {
                JsonObject pack = p.getAsJsonObject();
                pack.add("category_id", category.get("category_id"));
                pack.add("category_name", category.get("category_name"));
                packById.put(pack.get("id").getAsInt(), pack);
                allPacks.add(pack);
            }
        }

        homepage.add("banners", banners(data, "home_banners"));
        homepage.add("middle_banner", data.get("middle_banner"));
        homepage.add("common_styles", data.get("common_styles"));
        homepage.add("coomoji_styles", data.get("coomoji_styles"));
        homepage.add("motion_styles", data.get("motion_styles"));
        homepage.add("pack_styles", allPacks);
        packHomepage.add("banners", banners(data, "pack_banners"));
        packHomepage.add("pack_styles", data.get("pack_categories"));
        videoHomepage.add("banners", banners(data, "video_banners"));
        videoHomepage.add("coomoji_styles", data.get("coomoji_styles"));
        // sic: the app reads the video page's motion list under this key
        videoHomepage.add("montion_styles", data.get("motion_styles"));
    }

    private JsonArray banners(JsonObject data, String key) {
        return data.getAsJsonArray(key);
    }

    /** A deep copy of an item or answer with each placeholder name replaced by its URL under base. */
    JsonElement withUrls(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement child : e.getAsJsonArray()) copy.add(withUrls(child, base));
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                copy.add(child.getKey(), withUrls(child.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && placeholders.containsKey(e.getAsString())) {
            return new JsonPrimitive(base + "media/catalogue/" + e.getAsString());
        }
        return e;
    }
}
