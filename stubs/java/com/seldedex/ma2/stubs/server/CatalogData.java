// Part of the replacement server (StubServer, stubs/): the catalog data (categories, products) read from stubs/data.
package com.seldedex.ma2.stubs.server;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Products (products.json) and the category tree (categories.json), plus the matching rules
 * shared by search and suggest.
 *
 * A category's id is the ":"-joined path of codes from its top-level node, e.g. "001" or
 * "00115:0011501:001150101"; each product names its leaf category by that path. A product's
 * reading (sku_name_kn_hira) is given word by word, one reading word per name word.
 */
final class CatalogData {

    static final class Node {
        String code;
        String name;
        List<Node> children = new ArrayList<>();
        transient String path;
        transient Node parent;

        /** The nodes from the top-level node down to this one. */
        List<Node> lineage() {
            List<Node> list = new ArrayList<>();
            for (Node n = this; n != null; n = n.parent) {
                list.add(0, n);
            }
            return list;
        }
    }

    static final class Product {
        String sku_cd;
        String sku_name;
        String sku_name_kn_hira;
        String category;
        String price;
        String spec;
        String spec_name;
        String web_pr;
        String demerit;
        String piece_size;
        String in_num;
        String unit;
        String assort;
        String origin;
        String model_number;
        @SerializedName("new")
        boolean isNew;
        transient Node node;
        transient String text;   // normalised name, spec, spec name and model number
        transient String kana;   // normalised reading
    }

    final List<Node> roots;
    final List<Product> products;
    private final Map<String, Node> byPath = new HashMap<>();
    private final Map<String, Node> byCode = new HashMap<>();

    private CatalogData(List<Node> roots, List<Product> products) {
        this.roots = roots;
        this.products = products;
    }

    static CatalogData load(Path dir) throws IOException {
        List<Node> roots = StubServer.GSON.fromJson(
                Files.readString(dir.resolve("categories.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Node>>() { }.getType());
        List<Product> products = StubServer.GSON.fromJson(
                Files.readString(dir.resolve("products.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Product>>() { }.getType());
        CatalogData data = new CatalogData(roots, products);
        for (Node root : roots) {
            data.index(root, null);
        }
        for (Product p : products) {
            p.node = data.byPath.get(p.category);
            if (p.node == null || p.sku_cd == null || p.sku_name == null) {
                throw new IOException("products.json: bad product " + p.sku_cd + " / category " + p.category);
            }
            p.text = norm(String.join("\n", p.sku_name, nz(p.spec), nz(p.spec_name), nz(p.model_number)));
            p.kana = hira(norm(nz(p.sku_name_kn_hira)));
        }
        return data;
    }

    private void index(Node node, Node parent) {
        if (node.children == null) {
            node.children = new ArrayList<>();
        }
        node.parent = parent;
        node.path = parent == null ? node.code : parent.path + ":" + node.code;
        byPath.put(node.path, node);
        byCode.putIfAbsent(node.code, node);
        for (Node child : node.children) {
            index(child, node);
        }
    }

    /** A plain code ("0011501") or a ":"-joined path ("00115:0011501"); null when unknown. */
    Node category(String codeOrPath) {
        if (codeOrPath == null || codeOrPath.isEmpty()) {
            return null;
        }
        return codeOrPath.contains(":") ? byPath.get(codeOrPath) : byCode.get(codeOrPath);
    }

    Node byPath(String path) {
        return byPath.get(path);
    }

    static boolean inCategory(Product p, Node cat) {
        return cat == null || p.category.equals(cat.path) || p.category.startsWith(cat.path + ":");
    }

    /** Words of a keyword, split on (half- or full-width) spaces after normalising. */
    static List<String> words(String kw) {
        String n = norm(kw).trim();
        return n.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(n.split("\\s+")));
    }

    /**
     * The sku code a keyword stands for when it is a scanned barcode (12 or 13 digits; 12 digits
     * get a leading zero), else null.
     */
    static String barcode(String kw) {
        String k = norm(kw).trim();
        if (k.matches("\\d{13}")) {
            return k;
        }
        return k.matches("\\d{12}") ? "0" + k : null;
    }

    /**
     * Products matching the keyword (every word in name, reading, spec or model number; or the
     * exact sku code for a barcode), the category and the new-product flag. Products with every
     * word in the name come first; otherwise data-file order.
     */
    List<Product> find(String kw, Node cat, boolean newOnly) {
        List<String> words = words(kw);
        String sku = barcode(kw);
        List<Product> first = new ArrayList<>();
        List<Product> rest = new ArrayList<>();
        for (Product p : products) {
            if (!inCategory(p, cat) || (newOnly && !p.isNew)) {
                continue;
            }
            if (sku != null) {
                if (p.sku_cd.equals(sku)) {
                    first.add(p);
                }
                continue;
            }
            boolean all = true;
            boolean inName = true;
            String name = norm(p.sku_name);
            for (String w : words) {
                if (!p.text.contains(w) && !p.kana.contains(hira(w))) {
                    all = false;
                    break;
                }
                inName &= name.contains(w);
            }
            if (all) {
                (inName ? first : rest).add(p);
            }
        }
        first.addAll(rest);
        return first;
    }

    /** Hit counts per category path over the given products (every level of each product). */
    static Map<String, Integer> countByPath(List<Product> hits) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Product p : hits) {
            for (Node n : p.node.lineage()) {
                counts.merge(n.path, 1, Integer::sum);
            }
        }
        return counts;
    }

    /** NFKC (full-width letters and digits to half-width) and lower case. */
    static String norm(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFKC).toLowerCase(Locale.ROOT);
    }

    /** Katakana to hiragana, so that a katakana word also matches the hiragana reading. */
    static String hira(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            b.append(c >= '\u30A1' && c <= '\u30F6' ? (char) (c - 0x60) : c);
        }
        return b.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
