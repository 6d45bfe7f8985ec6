// Part of the replacement server (StubServer, stubs/): the catalog search.
package com.seldedex.ma2.stubs.server;

import com.seldedex.ma2.stubs.server.CatalogData.Node;
import com.seldedex.ma2.stubs.server.CatalogData.Product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * GET /catalog/?facet=category[&kw=..][&fq.category_code=..][&page=1][&rows=20][&fq.new_sku_flag=1]
 *
 * Answers {responseHeader{status, QTime, reqID, fallback?, errorMessage?},
 * response{numFound, docs, page}, facet{category: tree of {id, name, count, children}}}.
 * With rows=0 and no kw this is the category tree the app stores at start.
 */
final class CatalogSearch implements Handler {

    static final int MAX_ROWS = 100;
    static final int INVALID_REQUEST_PARAMS = 101;
    static final String INVALID_REQUEST_PARAMS_MESSAGE = "リクエストパラメータの指定が不正です";
    static final int INVALID_DATA_FORMAT = 102;
    static final String INVALID_DATA_FORMAT_MESSAGE = "データフォーマットの指定が不正です";

    private final CatalogData data;
    private final AtomicLong requests = new AtomicLong();

    CatalogSearch(CatalogData data) {
        this.data = data;
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> q, String body) {
        if (!path.equals("/catalog") && !path.equals("/catalog/")) {
            return StubServer.notFound(path);
        }
        long start = System.nanoTime();
        String wt = q.getOrDefault("wt", "json");
        if (!wt.equals("json")) {
            return error(start, INVALID_DATA_FORMAT, INVALID_DATA_FORMAT_MESSAGE + " (wt=" + wt + ")", 1);
        }
        Integer page = intParam(q, "page", 1);
        if (page == null || page < 1) {
            return error(start, INVALID_REQUEST_PARAMS, INVALID_REQUEST_PARAMS_MESSAGE + " (page=" + q.get("page") + ")", 1);
        }
        Integer rows = intParam(q, "rows", 20);
        if (rows == null || rows < 0 || rows > MAX_ROWS) {
            return error(start, INVALID_REQUEST_PARAMS, INVALID_REQUEST_PARAMS_MESSAGE + " (rows=" + q.get("rows") + ", 0.." + MAX_ROWS + ")", page);
        }
        String flag = q.getOrDefault("fq.new_sku_flag", "");
        if (!flag.isEmpty() && !flag.equals("1")) {
            return error(start, INVALID_REQUEST_PARAMS, INVALID_REQUEST_PARAMS_MESSAGE + " (fq.new_sku_flag=" + flag + ")", page);
        }
        String code = q.getOrDefault("fq.category_code", "");
        Node cat = data.category(code);
        if (!code.isEmpty() && cat == null) {
            return error(start, INVALID_REQUEST_PARAMS, INVALID_REQUEST_PARAMS_MESSAGE + " (unknown fq.category_code=" + code + ")", page);
        }
        boolean newOnly = flag.equals("1");
        String kw = q.getOrDefault("kw", "").trim();

        List<Product> hits = data.find(kw, cat, newOnly);
        Map<String, Object> fallback = null;
        if (hits.isEmpty() && !kw.isEmpty()) {
            // Relax the query: first one word of several, then without the category, then both.
            List<String> words = CatalogData.words(kw);
            String word = firstWordWithHits(words, cat, newOnly);
            if (word != null) {
                hits = data.find(word, cat, newOnly);
                fallback = fallback("keyword", null, word);
            } else if (cat != null) {
                hits = data.find(kw, null, newOnly);
                if (!hits.isEmpty()) {
                    fallback = fallback("category", cat.path, null);
                } else {
                    word = firstWordWithHits(words, null, newOnly);
                    if (word != null) {
                        hits = data.find(word, null, newOnly);
                        fallback = fallback("keyword_category", cat.path, word);
                    }
                }
            }
        }

        List<Map<String, Object>> docs = new ArrayList<>();
        int from = (int) Math.min((long) (page - 1) * rows, hits.size());
        int to = Math.min(from + rows, hits.size());
        for (Product p : hits.subList(from, to)) {
            docs.add(doc(p));
        }
        Map<String, Object> header = header(start, 0);
        if (fallback != null) {
            header.put("fallback", fallback);
        }
        boolean facet = q.getOrDefault("facet", "").equals("category");
        return Handler.Reply.ok(answer(header, hits.size(), docs, page,
                facet ? facetTree(data.roots, CatalogData.countByPath(hits)) : new ArrayList<>()));
    }

    /** The first of several words that finds something on its own, else null. */
    private String firstWordWithHits(List<String> words, Node cat, boolean newOnly) {
        if (words.size() < 2) {
            return null;
        }
        for (String w : words) {
            if (!data.find(w, cat, newOnly).isEmpty()) {
                return w;
            }
        }
        return null;
    }

    /**
     * type: "keyword" (searched for one word only), "category" (category filter dropped) or
     * "keyword_category" (both); category: the dropped category id; keyword: the word used.
     */
    private static Map<String, Object> fallback(String type, String droppedCategory, String word) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("category", droppedCategory);
        f.put("keyword", word);
        return f;
    }

    static Map<String, Object> doc(Product p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sku_cd", p.sku_cd);
        d.put("sku_name", p.sku_name);
        d.put("sku_name_kn_hira", p.sku_name_kn_hira);
        d.put("spec_name", p.spec_name);
        d.put("spec", p.spec);
        d.put("web_pr", p.web_pr);
        d.put("demerit", p.demerit);
        d.put("piece_size", p.piece_size);
        d.put("store_in_num", p.in_num);
        d.put("sales_unit", p.unit);
        d.put("assort_content", p.assort);
        d.put("price", p.price);
        d.put("price_wi_tax", priceWithTax(p.price));
        d.put("country_of_origin_name", p.origin);
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Node n : p.node.lineage()) {
            codes.add(n.path);
            names.add(n.name);
        }
        d.put("category_code", codes);
        d.put("category_name", names);
        d.put("image_url", new ArrayList<String>());
        d.put("new_sku_flag", p.isNew ? "1" : "0");
        d.put("model_number", p.model_number);
        return d;
    }

    /** 10 % consumption tax, rounded down. */
    static String priceWithTax(String price) {
        try {
            return String.valueOf(Long.parseLong(price) * 110 / 100);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The tree restricted to categories with at least one hit, each with its count. */
    static List<Map<String, Object>> facetTree(List<Node> nodes, Map<String, Integer> counts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Node n : nodes) {
            Integer count = counts.get(n.path);
            if (count == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.path);
            m.put("name", n.name);
            m.put("count", count);
            m.put("children", facetTree(n.children, counts));
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> header(long start, int status) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("status", status);
        h.put("QTime", String.valueOf((System.nanoTime() - start) / 1_000_000));
        h.put("reqID", String.format("local-%06d", requests.incrementAndGet()));
        return h;
    }

    private static Map<String, Object> answer(Map<String, Object> header, int numFound,
                                              List<Map<String, Object>> docs, int page,
                                              List<Map<String, Object>> categories) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("numFound", numFound);
        response.put("docs", docs);
        response.put("page", page);
        Map<String, Object> facet = new LinkedHashMap<>();
        facet.put("category", categories);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("responseHeader", header);
        out.put("response", response);
        out.put("facet", facet);
        return out;
    }

    /** An error still carries an empty response and facet, so the app can read the code. */
    private Reply error(long start, int status, String message, int page) {
        Map<String, Object> header = header(start, status);
        header.put("errorMessage", message);
        return Handler.Reply.ok(answer(header, 0, new ArrayList<>(), page, new ArrayList<>()));
    }

    /** The parameter as an int, the default when absent or empty, null when not a number. */
    static Integer intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
