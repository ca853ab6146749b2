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
import java.util.regex.Pattern;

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

    private static final Pattern COLOUR = Pattern.compile("#[0-9A-Fa-f]{6}");
    private static final Pattern MEDIA_NAME = Pattern.compile("[a-z0-9-]+\\.(png|gif|mp4)");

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
            check(MEDIA_NAME.matcher(e.getKey()).matches(), "placeholder name " + e.getKey());
            check(COLOUR.matcher(e.getValue().getAsString()).matches(), "colour of " + e.getKey());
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
        for (JsonObject item : coomojis) coomojiById.put(idOf(item), item);
        for (JsonObject item : motions) motionById.put(idOf(item), item);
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
        for (JsonElement e : data.getAsJsonArray("common_styles")) {
            check(styleByCode.containsKey(e.getAsJsonObject().get("style_code").getAsString()), "popular style " + e);
        }

        homepage.add("banners", banners(data, "home_banners"));
        homepage.add("middle_banner", data.get("middle_banner"));
        homepage.add("common_styles", data.get("common_styles"));
        homepage.add("coomoji_styles", data.get("coomoji_styles"));
        homepage.add("motion_styles", data.get("motion_styles"));
        homepage.add("pack_styles", allPacks);
        checkBanner(data.getAsJsonObject("middle_banner"));
        packHomepage.add("banners", banners(data, "pack_banners"));
        packHomepage.add("pack_styles", data.get("pack_categories"));
        videoHomepage.add("banners", banners(data, "video_banners"));
        videoHomepage.add("coomoji_styles", data.get("coomoji_styles"));
        // sic: the app reads the video page's motion list under this key
        videoHomepage.add("montion_styles", data.get("motion_styles"));
        checkMedia(data);
    }

    private int idOf(JsonObject item) {
        int id = item.get("id").getAsInt();
        check(String.valueOf(id).equals(item.get("style_code").getAsString()), "style_code of item " + id);
        check(item.get("cover_image").getAsString().endsWith(".gif"), "cover_image of item " + id + " must be a GIF");
        return id;
    }

    private JsonArray banners(JsonObject data, String key) {
        JsonArray banners = data.getAsJsonArray(key);
        check(banners.size() > 0, key + " must not be empty");
        for (JsonElement e : banners) checkBanner(e.getAsJsonObject());
        return banners;
    }

    /** A banner's click leads to a style code (1000), a motion (1003), a coomoji (1004) or a pack (1005) by id. */
    private void checkBanner(JsonObject banner) {
        int id = banner.get("id").getAsInt();
        int type = banner.get("task_type").getAsInt();
        if (type == 1000) check(styleByCode.containsKey(banner.get("style_code").getAsString()), "style of banner " + id);
        if (type == 1003) check(motionById.containsKey(id), "banner " + id + " names no motion");
        if (type == 1004) check(coomojiById.containsKey(id), "banner " + id + " names no coomoji");
        if (type == 1005) check(packById.containsKey(id), "banner " + id + " names no pack");
        // the app takes every banner's cover_video as a URL ("" = none): it must be present
        check(banner.has("cover_video"), "cover_video of banner " + id);
        JsonObject button = banner.getAsJsonObject("button_style");
        check(COLOUR.matcher(button.get("font_color").getAsString()).matches(), "font_color of banner " + id);
        for (JsonElement c : button.getAsJsonArray("button_colors")) {
            check(COLOUR.matcher(c.getAsString()).matches(), "button_colors of banner " + id);
        }
    }

    /** Every media file name an item gives must have a placeholder colour. */
    private void checkMedia(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) checkMedia(child);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                if (!child.getKey().equals("placeholders")) checkMedia(child.getValue());
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (MEDIA_NAME.matcher(s).matches()) check(placeholders.containsKey(s), "no placeholder colour for " + s);
        }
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

    private static void check(boolean ok, String what) {
        if (!ok) throw new IllegalStateException("catalogue.json: " + what);
    }
}
